/*
 * Click handler that locks the editor's crop window to a 3:2 shape through the activity's cropView
 * field.
 */
package dummyname;

import android.view.View;

import com.velmerex.reflection.photoeditor.EditorMainActivity;

public final class CropAspectThreeClickListener implements View.OnClickListener {
    private EditorMainActivity activity;

    public CropAspectThreeClickListener(EditorMainActivity editorMainActivity) {
        activity = editorMainActivity;
    }

    /**
     * Fixes the crop window at 3:2, with guidelines shown while it is moved.
     */
    final public void onClick(View view) {
        // Width 3 to height 2: a window 1500 wide is 1000 high.
        activity.cropView.setAspectRatio(3, 2);
        activity.cropView.setFixedAspectRatio(true);
        activity.cropView.setGuidelines(1);
    }
}
