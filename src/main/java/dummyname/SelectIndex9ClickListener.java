/*
 * Passes index 9 to the activity's hideSticker on each click; sibling classes cover indexes 0
 * through 8.
 */
package dummyname;

import android.view.View;

import com.velmerex.reflection.photoeditor.EditorMainActivity;

public final class SelectIndex9ClickListener implements View.OnClickListener {
    private EditorMainActivity activity;

    public SelectIndex9ClickListener(EditorMainActivity editorMainActivity) {
        activity = editorMainActivity;
    }

    final public void onClick(View view) {
        activity.hideSticker(9);
    }
}
