package dummyname;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.velmerex.reflection.photoeditor.EditorMainActivity;
import com.velmerex.reflection.photoeditor.R;

public final class FrameThreeClickListener implements View.OnClickListener {
    private EditorMainActivity activity;

    public FrameThreeClickListener(EditorMainActivity editorMainActivity) {
        activity = editorMainActivity;
    }

    final public void onClick(View view) {
        activity.o.setVisibility(View.VISIBLE);
        activity.n = BitmapFactory.decodeResource(
                activity.getResources(),R.drawable.frame3);
        // The frame is decoded again on each click and scaled to C's current size; before layout C
        // reports zero size and createScaledBitmap throws.
        activity.d = Bitmap.createScaledBitmap(activity.n
                ,activity.C.getWidth(), activity.C.getHeight(), true);
        activity.o.setImageBitmap(activity.d);

    }
}
