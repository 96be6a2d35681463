/*
 * Handles every touch on one TouchImage. Each event goes to the scale detector and then to the
 * gesture detector, after which the state they may have changed decides whether the event drags
 * the image. A drag moves the shared touch matrix by the finger's movement, limited by the view
 * and image sizes. The matrix is then applied to the view, and the event is passed on to a user
 * touch listener if one is set.
 */
package dummyname;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.velmerex.reflection.photoeditor.TouchImage;

/** Feeds touches to the detectors of a {@link TouchImage} and drags the image. */
public final class TouchImageTouchListener implements View.OnTouchListener {

	private TouchImage image;
	/**
	 * Last finger position seen during a drag, used to turn each move into a delta.
	 */
	private PointF lastPoint;

    private TouchImageTouchListener(TouchImage paramTouchImage) {

        this.image = paramTouchImage;
        this.lastPoint = new PointF();
    }

    public TouchImageTouchListener(TouchImage paramTouchImage, byte unused) {
        this(paramTouchImage);
    }

    @Override
    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {

        // Both detectors see the event before the state check below, so a pinch that has just
        // begun has already set ZOOM and blocks dragging.
        TouchImage.getScaleDetector(image).onTouchEvent(paramMotionEvent);
        TouchImage.getGestureDetector(image).onTouchEvent(paramMotionEvent);
        PointF localPointF = new PointF(paramMotionEvent.getX(), paramMotionEvent.getY());
        // Dragging is allowed only from NONE, DRAG or FLING; in ZOOM or any other state the event
        // only updates the matrix display and the user listener.
        if ((TouchImage.getState(image) == TouchState.NONE) || (TouchImage.getState(image) == TouchState.DRAG) || (TouchImage.getState(image) == TouchState.FLING)) {
            switch (paramMotionEvent.getAction()) {
                case 0: // ACTION_DOWN
                    this.lastPoint.set(localPointF);
                    // A new touch stops a running fling so the finger takes over at once.
                    if (TouchImage.getFling(image) != null)TouchImage.getFling(image).cancelFling();
                    TouchImage.setState(image,TouchState.DRAG);
                    break;
                case 1: // ACTION_UP
                case 6: // ACTION_POINTER_UP
                    TouchImage.setState(image,TouchState.NONE);
                    break;
                case 2: // ACTION_MOVE
                    if (TouchImage.getState(this.image) == TouchState.DRAG) {
                        // Delta from the last point: from (100,200) to (130,190) gives dx 30 and
                        // dy -10, before the view and image sizes limit it.
                        float dx = localPointF.x - this.lastPoint.x;
                        float dy = localPointF.y - this.lastPoint.y;
                        TouchImage.getTouchMatrix(image).postTranslate(TouchImage.fixDragTranslation(image, dx, TouchImage.getViewWidth(image), TouchImage.getImageWidth(image)), TouchImage.fixDragTranslation(image,dy,TouchImage.getViewHeight(image),TouchImage.getImageHeight(image)));

                        // After the move, fixTranslation runs on the whole matrix to correct it as
                        // a whole.
                        TouchImage.fixTranslation(image);
                        // The last point advances only while dragging, so deltas never span a
                        // pinch.
                        this.lastPoint.set(localPointF.x, localPointF.y);
                    }
                    break;
            }
        }
        // The matrix is applied on every event, including those that did not change it.
        image.setImageMatrix(TouchImage.getTouchMatrix(image));

        if (TouchImage.getUserTouchListener(image) != null)TouchImage.getUserTouchListener(image).onTouch(paramView, paramMotionEvent);
        // Always consumes the event, whatever the user listener returns.
        return true;
    }
}
