/*
 * Commits the crop view's selection as the new image. The cropped bitmap replaces the base,
 * filtered and current bitmaps, the crop view is hidden, and the top and frame views are shown
 * again. The bottom view then gets a vertically flipped copy of the cropped image.
 */
package dummyname;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.edmodo.cropper.CropImageView;
import com.velmerex.reflection.photoeditor.EditorMainActivity;

public final class ApplyCropClickListener implements View.OnClickListener {
    private EditorMainActivity activity;

    public ApplyCropClickListener(EditorMainActivity editorMainActivity) {
        activity = editorMainActivity;
    }

    final public void onClick(View view) {
        activity.hideAllPanels();

        // The crop view maps its window from view coordinates onto its bitmap.
        CropImageView cropImageView = activity.cropView;
        Bitmap cropped = cropImageView.getCroppedImage();
        // All three fields now share one Bitmap object, so later filters start from the cropped
        // pixels.
        activity.currentBitmap = activity.filteredBitmap = activity.baseBitmap = cropped;

        activity.topImage.setImageBitmap(activity.baseBitmap);

        activity.cropView.setVisibility(View.INVISIBLE);
        activity.topImage.setVisibility(View.VISIBLE);
        activity.frameImage.setVisibility(View.VISIBLE);

        Matrix matrix = new Matrix();
        // Scaling y by -1 flips the image top to bottom.
        matrix.preScale(1, -1);

        activity.flippedBitmap = Bitmap.createBitmap(activity.currentBitmap, 0, 0, activity.currentBitmap.getWidth(),
                activity.currentBitmap.getHeight(), matrix, true);

        activity.bottomImage.setImageBitmap(activity.flippedBitmap);
    }
}
