/*
 * Moves the touched view so that it follows the finger. The press records the gap between the view
 * and the finger, and each move puts that gap back.
 */
package dummyname;

import android.view.MotionEvent;
import android.view.View;

/**
 * Drags a sticker slot with the finger. The slot's square selects the sticker and lets the touch
 * through to here.
 */
public final class StickerTouchListener implements View.OnTouchListener {
    /**
     * Gap between the view's position and the finger at the press; it is only written on
     * ACTION_DOWN. For example, a view at x 100 pressed at raw x 150 gives -50, and a later finger
     * at 200 places the view at 150.
     */
    private float offsetX;
    private float offsetY;

    public StickerTouchListener() {
    }

    /**
     * Screen coordinates are used, so the offset from the finger stays the same while the slot
     * moves under it.
     */
    final public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                offsetX = view.getX() - motionEvent.getRawX();
                offsetY = view.getY() - motionEvent.getRawY();
                // Keeps the scroll view from taking a vertical drag away from the sticker.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                view.setX(motionEvent.getRawX() + offsetX);
                view.setY(motionEvent.getRawY() + offsetY);
                break;
        }
        // Every event is consumed; returning true on the press is what makes the view keep
        // receiving the move events.
        return true;
    }
}
