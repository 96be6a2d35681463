/*
 * Calls the activity's showSticker with 0 for both arguments on each click; sibling classes pass
 * (1, 1) and (4, 4).
 */
package dummyname;

import android.view.View;

import com.velmerex.reflection.photoeditor.EditorMainActivity;

public final class SelectPair00ClickListener implements View.OnClickListener {
    private EditorMainActivity activity;

    public SelectPair00ClickListener(EditorMainActivity editorMainActivity) {
        activity = editorMainActivity;
    }

    final public void onClick(View view) {
        activity.showSticker(0, 0);
    }
}
