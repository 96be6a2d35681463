/*
 * Calls the activity's showSticker with 1 for both arguments on each click; sibling classes pass
 * (0, 0) and (4, 4).
 */
package dummyname;

import android.view.View;

import com.velmerex.reflection.photoeditor.EditorMainActivity;

public final class SelectPair11ClickListener implements View.OnClickListener {
    private EditorMainActivity activity;

    public SelectPair11ClickListener(EditorMainActivity editorMainActivity) {
        activity = editorMainActivity;
    }

    final public void onClick(View view) {
        activity.showSticker(1, 1);
    }
}
