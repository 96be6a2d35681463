/*
 * Highlights sticker 5 when its view is touched. The activity's sticker images are cleared, then
 * slot 5's square and cross views get their drawables. Its layout is raised above its siblings,
 * and mainLayout is redrawn.
 */
package dummyname;

import android.view.MotionEvent;
import android.view.View;

import com.velmerex.reflection.photoeditor.EditorMainActivity;
import com.velmerex.reflection.photoeditor.R;

public final class StickerTouchListener5 implements View.OnTouchListener {
    private EditorMainActivity activity;

    public StickerTouchListener5(EditorMainActivity editorMainActivity) {
        activity = editorMainActivity;
    }

    final public boolean onTouch(View view, MotionEvent motionEvent) {
        activity.clearStickerImages();
        // squareImages, crossImages and stickerLayouts must each hold at least six elements.
        activity.squareImages[5].
                setImageDrawable(activity.getResources().getDrawable(R.drawable.square));
        activity.crossImages[5].
                setImageDrawable(activity.getResources().getDrawable(R.drawable.stickericon));
        activity.stickerLayouts[5].bringToFront();
        activity.mainLayout.invalidate();
        // Returning false passes the event on to the view's own onTouchEvent.
        return false;
    }
}
