/*
 * Passes index 4 to the activity's hideSticker on each click; sibling classes cover the other
 * indexes from 0 to 9.
 */
package dummyname;

import android.view.View;

import com.velmerex.reflection.photoeditor.EditorMainActivity;

public final class SelectIndex4ClickListener implements View.OnClickListener {
    private EditorMainActivity activity;

    public SelectIndex4ClickListener(EditorMainActivity editorMainActivity) {
        activity = editorMainActivity;
    }

    final public void onClick(View view) {
        activity.hideSticker(4);
    }
}
