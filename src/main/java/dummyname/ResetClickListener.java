package dummyname;

import android.view.View;

import com.velmerex.reflection.photoeditor.EditorMainActivity;

public final class ResetClickListener implements View.OnClickListener {
    private EditorMainActivity activity;

    public ResetClickListener(EditorMainActivity editorMainActivity) {
        activity = editorMainActivity;
    }

    final public void onClick(View view) {
        activity.hideAllPanels();
        // currentBitmap now refers to the same Bitmap object as baseBitmap, not a copy, so pixel
        // changes through either show in both.
        activity.currentBitmap = activity.baseBitmap;

        activity.topImage.setImageBitmap(activity.baseBitmap);

        activity.cropView.setVisibility(View.INVISIBLE);
        activity.topImage.setVisibility(View.VISIBLE);
        activity.frameImage.setVisibility(View.VISIBLE);

    }
}
