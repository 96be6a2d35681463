package dummyname;

import android.view.View;

import com.velmerex.reflection.photoeditor.EditorMainActivity;

public final class CropAspectOneClickListener implements View.OnClickListener {
    private EditorMainActivity activity;

    public CropAspectOneClickListener(EditorMainActivity editorMainActivity) {
        activity = editorMainActivity;
    }

    /**
     * Differs from CropAspectTwoClickListener only in the first pair passed to k.
     */
    final public void onClick(View view) {
        activity.k.a(1, 1);
        activity.k.a(true);
        activity.k.a(1);
    }
}
