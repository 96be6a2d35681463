package dummyname;

import android.view.View;

import com.velmerex.reflection.photoeditor.EditorMainActivity;

public final class ResetClickListener implements View.OnClickListener {
    private EditorMainActivity activity;

    public ResetClickListener(EditorMainActivity editorMainActivity) {
        activity = editorMainActivity;
    }

    final public void onClick(View view) {
        activity.d();
        // F now refers to the same Bitmap object as E, not a copy, so pixel changes through either
        // show in both.
        activity.F = activity.E;

        activity.p.setImageBitmap(activity.E);

        activity.k.setVisibility(View.INVISIBLE);
        activity.p.setVisibility(View.VISIBLE);
        activity.o.setVisibility(View.VISIBLE);

    }
}
