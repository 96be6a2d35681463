/*
 * On click, decodes one fixed water drawable and scales it to the activity's imageWidth by
 * imageHeight. The result is stored in effectBitmap before it is shown in effectImage.
 */
package dummyname;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.velmerex.reflection.photoeditor.EditorMainActivity;
import com.velmerex.reflection.photoeditor.R;

public final class WaterSelect6ClickListener implements View.OnClickListener {
    private EditorMainActivity activity;

    public WaterSelect6ClickListener(EditorMainActivity editorMainActivity) {
        activity = editorMainActivity;
    }

    /**
     * Lays water overlay 7 over the reflection, stretched to the photo's size; the transparency
     * bar sets its alpha.
     */
    final public void onClick(View view) {
        // The size is read from the activity at each click, so the overlay matches the dimensions
        // held at that moment; true asks for filtered scaling.
        activity.effectBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
                activity.getResources(), R.drawable.water7), activity.imageWidth, activity.imageHeight, true);
        activity.effectImage.setImageBitmap(activity.effectBitmap);
    }
}
