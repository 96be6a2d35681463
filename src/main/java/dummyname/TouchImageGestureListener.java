/*
 * Turns gesture-detector callbacks into zoom, fling and click behaviour on one TouchImage, reading
 * and changing its state only through TouchImage's static accessors. Double and single taps go to
 * a user double-tap listener when one is set; a double tap while the state is NONE additionally
 * starts a zoom animation. A fling replaces any running fling, and a long press becomes a long
 * click on the view.
 */
package dummyname;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.velmerex.reflection.photoeditor.TouchImage;

/** Gesture handling for a {@link TouchImage}: double-tap zoom, fling, long press and clicks. */
public final class TouchImageGestureListener extends GestureDetector.SimpleOnGestureListener {

    private TouchImage image;

    private TouchImageGestureListener(TouchImage image) {

        super();
        this.image = image;
    }

    public TouchImageGestureListener(TouchImage image, byte unused) {
        this(image);
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {

        // The user listener's answer becomes the result unless the built-in zoom below runs, which
        // forces true.
        boolean onDoubleTap = (TouchImage.getDoubleTapListener(image) == null ? false : TouchImage.getDoubleTapListener(image).onDoubleTap(e));
        
        // when idle, toggle between minimum and maximum zoom
        
        if(TouchImage.getState(image) == TouchState.NONE) {
            
            // Exact float comparison: at zoom equal to min, say 1.0, the target is max; at any
            // other zoom, even 2.5 between them, the target is min. The tap point is the focus.
            TouchImage.postOnAnimation(image,new ZoomAnimation(image,TouchImage.getCurrentZoom(image) == TouchImage.getMinScale(image) ? TouchImage.getMaxScale(image) : TouchImage.getMinScale(image),e.getX(),e.getY(),false));
            onDoubleTap=true;
        }
        return onDoubleTap;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent e) {

        return TouchImage.getDoubleTapListener(image) == null ? false : TouchImage.getDoubleTapListener(image).onDoubleTapEvent(e);
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velX, float velY) {

        // A running fling is cancelled first so only the new one keeps moving the image; the
        // velocities are truncated to ints.
        if(TouchImage.getFling(image) != null)TouchImage.getFling(image).cancelFling();
        TouchImage.setFling(image,new FlingRunnable(image,(int)velX, (int)velY));
        TouchImage.postOnAnimation(image,(Runnable) TouchImage.getFling(image));
        // Returns the superclass result rather than reporting the fling as handled.
        return super.onFling(e1, e2, velX, velY);
    }

    @Override
    public final void onLongPress(MotionEvent e) {

        image.performLongClick();
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
       
        // A user double-tap listener takes the single tap entirely; performClick runs only when
        // none is set.
        if(TouchImage.getDoubleTapListener(image) != null) return TouchImage.getDoubleTapListener(image).onSingleTapConfirmed(e);
        return image.performClick();
    }
}
