/*
 * Drives pinch zoom on one TouchImage: the begin callback sets the ZOOM state, each scale step
 * scales the image around the pinch focus, and the end callback returns the state to NONE. When
 * the pinch leaves the zoom outside the allowed range, it posts a zoom animation back to the
 * nearest bound.
 */
package dummyname;

import android.view.ScaleGestureDetector;

import com.velmerex.reflection.photoeditor.TouchImage;

/** Pinch zoom for a {@link TouchImage}; snaps back into the allowed zoom range when the gesture ends. */
public final class TouchImageScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    private TouchImage image;

    private TouchImageScaleListener(TouchImage image) {

        super();
        this.image = image;
    }

    public TouchImageScaleListener(TouchImage image, byte unused) {
        this(image);
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {

        // Returning true lets the detector measure the next factor from this point onward.
        TouchImage.scaleImage(image,scaleGestureDetector.getScaleFactor(),scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY(), true);
        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {

        // While the state is ZOOM, the touch listener skips its drag handling, so pinching and
        // dragging do not both move the matrix.
        TouchImage.setState(image,TouchState.ZOOM);
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector paramScaleGestureDetector) {

        super.onScaleEnd(paramScaleGestureDetector);
        // The state goes back to NONE before clamping, so the next touch or double tap is handled
        // normally.
        TouchImage.setState(image,TouchState.NONE);
        float f = 0.0f;
        boolean onScaleEnd = false;

        // With max 3, a zoom of 3.4 animates back to 3; with min 1, a zoom of 0.8 animates to 1;
        // any zoom inside the range posts nothing.
        if (TouchImage.getCurrentZoom(image) > TouchImage.getMaxScale(image)) {
            onScaleEnd = true;
            f = TouchImage.getMaxScale(image);
        } else if (TouchImage.getCurrentZoom(image) < TouchImage.getMinScale(image)) {
            onScaleEnd = true;
            f = TouchImage.getMinScale(image);
        }

        // The snap-back zooms about the view centre, not the last pinch focus.
        if (onScaleEnd) TouchImage.postOnAnimation(image,new ZoomAnimation(image,f,TouchImage.getViewWidth(image) / 2, TouchImage.getViewHeight(image) / 2, true));
    }
}
