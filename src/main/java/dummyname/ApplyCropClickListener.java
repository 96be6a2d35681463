package dummyname;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.View;

import com.edmodo.cropper.CropImageView;
import com.velmerex.reflection.photoeditor.EditorMainActivity;

public final class ApplyCropClickListener implements View.OnClickListener {
    private EditorMainActivity activity;

    public ApplyCropClickListener(EditorMainActivity editorMainActivity) {
        activity = editorMainActivity;
    }

    final public void onClick(View view) {
        activity.d();

        // Map the crop window from view coordinates onto the source bitmap
        CropImageView cropImageView = activity.k;
        Rect displayedRect = ImageRectUtil.getDisplayedImageRect(cropImageView.b, cropImageView.a_2);
        // Source pixels per displayed pixel: a 2000 px wide bitmap drawn 500 px wide gives scaleX
        // 4.
        float scaleX = (float) cropImageView.b.getWidth() / displayedRect.width();
        float scaleY = (float) cropImageView.b.getHeight() / displayedRect.height();
        // Crop edges are in view coordinates, so the displayed image's offset is subtracted first.
        float cropX = CropWindowEdge.LEFT.coordinate - displayedRect.left;
        float cropY = CropWindowEdge.TOP.coordinate - displayedRect.top;
        float cropWidth = CropWindowEdge.getWidth();
        float cropHeight = CropWindowEdge.getHeight();
        // Casts truncate; the region must lie inside the bitmap or createBitmap throws.
        Bitmap cropped = Bitmap.createBitmap(cropImageView.b, (int) (cropX * scaleX), (int) (cropY * scaleY),
                (int) (scaleX * cropWidth), (int) (scaleY * cropHeight));

        // All three fields share one Bitmap object.
        activity.F = activity.G = activity.E = cropped;

        activity.p.setImageBitmap(activity.E);

        activity.k.setVisibility(View.INVISIBLE);
        activity.p.setVisibility(View.VISIBLE);
        activity.o.setVisibility(View.VISIBLE);

        Matrix matrix = new Matrix();
        // A y scale of -1 mirrors the image top to bottom.
        matrix.preScale(1, -1);

        activity.O = Bitmap.createBitmap(activity.F, 0, 0, activity.F.getWidth(),
                activity.F.getHeight(), matrix, true);

        activity.e.setImageBitmap(activity.O);
    }
}
