/*
 * Click handler that locks the editor's crop window to a widescreen shape through the activity's
 * cropView field.
 */
package dummyname;

import android.view.View;

import com.velmerex.reflection.photoeditor.EditorMainActivity;

public final class CropAspectFiveClickListener implements View.OnClickListener {
    private EditorMainActivity activity;

    public CropAspectFiveClickListener(EditorMainActivity editorMainActivity) {
        activity = editorMainActivity;
    }

    /**
     * Fixes the crop window at 16:9, with guidelines shown while it is moved.
     */
    final public void onClick(View view) {
        // Width 16 to height 9: a window 1600 wide is 900 high.
        activity.cropView.setAspectRatio(16, 9);
        activity.cropView.setFixedAspectRatio(true);
        activity.cropView.setGuidelines(1);
    }
}
