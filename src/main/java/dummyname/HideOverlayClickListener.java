package dummyname;

import android.view.View;

import com.velmerex.reflection.photoeditor.EditorMainActivity;

public final class HideOverlayClickListener implements View.OnClickListener {
    private EditorMainActivity activity;

    public HideOverlayClickListener(EditorMainActivity editorMainActivity) {
        activity = editorMainActivity;
    }

    /**
     * INVISIBLE hides frameImage but keeps its layout space, unlike GONE.
     */
    final public void onClick(View view) {
        activity.frameImage.setVisibility(View.INVISIBLE);
    }
}
