/*
 * Click handler that locks the editor's crop window to a 4:3 shape through the activity's cropView
 * field.
 */
package dummyname;

import android.view.View;

import com.velmerex.reflection.photoeditor.EditorMainActivity;

public final class CropAspectFourClickListener implements View.OnClickListener {
    private EditorMainActivity activity;

    public CropAspectFourClickListener(EditorMainActivity editorMainActivity) {
        activity = editorMainActivity;
    }

    /**
     * Fixes the crop window at 4:3, with guidelines shown while it is moved.
     */
    final public void onClick(View view) {
        // Width 4 to height 3: a window 1200 wide is 900 high.
        activity.cropView.setAspectRatio(4, 3);
        activity.cropView.setFixedAspectRatio(true);
        activity.cropView.setGuidelines(1);
    }
}
