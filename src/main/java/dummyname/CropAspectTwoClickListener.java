package dummyname;

import android.view.View;

import com.velmerex.reflection.photoeditor.EditorMainActivity;

public final class CropAspectTwoClickListener implements View.OnClickListener {
    private EditorMainActivity activity;

    public CropAspectTwoClickListener(EditorMainActivity editorMainActivity) {
        activity = editorMainActivity;
    }

    /**
     * Differs from CropAspectOneClickListener only in the first pair, (2, 1) instead of (1, 1).
     */
    final public void onClick(View view) {
        activity.k.a(2, 1);
        activity.k.a(true);
        activity.k.a(1);
    }
}
