/*
 * Calls the activity's showSticker with 4 for both arguments on each click; sibling classes pass
 * (0, 0) and (1, 1).
 */
package dummyname;

import android.view.View;

import com.velmerex.reflection.photoeditor.EditorMainActivity;

public final class SelectPair44ClickListener implements View.OnClickListener {
    private EditorMainActivity activity;

    public SelectPair44ClickListener(EditorMainActivity editorMainActivity) {
        activity = editorMainActivity;
    }

    final public void onClick(View view) {
        activity.showSticker(4, 4);
    }
}
