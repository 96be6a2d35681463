package dummyname;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.velmerex.reflection.photoeditor.EditorMainActivity;
import com.velmerex.reflection.photoeditor.R;

public final class FrameTwoClickListener implements View.OnClickListener {
    private EditorMainActivity activity;

    public FrameTwoClickListener(EditorMainActivity editorMainActivity) {
        activity = editorMainActivity;
    }

    final public void onClick(View view) {
        activity.frameImage.setVisibility(View.VISIBLE);
        activity.overlayBitmap = BitmapFactory.decodeResource(
                activity.getResources(),R.drawable.frame2);
        // The frame is decoded again on each click and scaled to mainLayout's current size; before
        // layout it reports zero size and createScaledBitmap throws.
        activity.previewBitmap = Bitmap.createScaledBitmap(activity.overlayBitmap
                ,activity.mainLayout.getWidth(), activity.mainLayout.getHeight(), true);
        activity.frameImage.setImageBitmap(activity.previewBitmap);
    }
}
