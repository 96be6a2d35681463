/*
 * Passes index 1 to the activity's hideSticker on each click; sibling classes cover indexes 0 and
 * 2 through 9.
 */
package dummyname;

import android.view.View;

import com.velmerex.reflection.photoeditor.EditorMainActivity;

public final class SelectIndex1ClickListener implements View.OnClickListener {
    private EditorMainActivity activity;

    public SelectIndex1ClickListener(EditorMainActivity editorMainActivity) {
        activity = editorMainActivity;
    }

    final public void onClick(View view) {
        activity.hideSticker(1);
    }
}
