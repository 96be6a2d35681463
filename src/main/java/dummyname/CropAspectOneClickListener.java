/*
 * Click handler that locks the crop view to a square selection and sets its guideline mode to 1.
 */
package dummyname;

import android.view.View;

import com.velmerex.reflection.photoeditor.EditorMainActivity;

public final class CropAspectOneClickListener implements View.OnClickListener {
    private EditorMainActivity activity;

    public CropAspectOneClickListener(EditorMainActivity editorMainActivity) {
        activity = editorMainActivity;
    }

    /**
     * Differs from CropAspectTwoClickListener only in the ratio passed to setAspectRatio.
     */
    final public void onClick(View view) {
        activity.cropView.setAspectRatio(1, 1);
        // Keeps the 1:1 ratio in force while the user resizes the window.
        activity.cropView.setFixedAspectRatio(true);
        activity.cropView.setGuidelines(1);
    }
}
