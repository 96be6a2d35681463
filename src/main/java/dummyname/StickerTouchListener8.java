package dummyname;

import android.view.MotionEvent;
import android.view.View;

import com.velmerex.reflection.photoeditor.EditorMainActivity;
import com.velmerex.reflection.photoeditor.R;

public final class StickerTouchListener8 implements View.OnTouchListener {
    private EditorMainActivity activity;

    public StickerTouchListener8(EditorMainActivity editorMainActivity) {
        activity = editorMainActivity;
    }

    /**
     * Runs for every event of the gesture; returning false lets the view's own touch handling see
     * it too.
     */
    final public boolean onTouch(View view, MotionEvent motionEvent) {
        activity.e();
        // L, M and N must each hold at least nine elements.
        activity.L[8].
                setImageDrawable(activity.getResources().getDrawable(R.drawable.square));
        activity.M[8].
                setImageDrawable(activity.getResources().getDrawable(R.drawable.stickericon));
        activity.N[8].bringToFront();
        activity.C.invalidate();
        return false;
    }
}
