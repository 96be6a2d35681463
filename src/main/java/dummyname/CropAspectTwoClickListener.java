/*
 * Click handler that locks the crop view to a 2:1 selection, with the same guideline mode as the
 * square option.
 */
package dummyname;

import android.view.View;

import com.velmerex.reflection.photoeditor.EditorMainActivity;

public final class CropAspectTwoClickListener implements View.OnClickListener {
    private EditorMainActivity activity;

    public CropAspectTwoClickListener(EditorMainActivity editorMainActivity) {
        activity = editorMainActivity;
    }

    /**
     * Differs from CropAspectOneClickListener only in the ratio, (2, 1) instead of (1, 1).
     */
    final public void onClick(View view) {
        // X comes before Y, so a 400-pixel-wide window is 200 pixels tall.
        activity.cropView.setAspectRatio(2, 1);
        activity.cropView.setFixedAspectRatio(true);
        activity.cropView.setGuidelines(1);
    }
}
