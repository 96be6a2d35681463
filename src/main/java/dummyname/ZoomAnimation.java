/*
 * Eases a TouchImage's zoom from its value at construction to a target over a fixed time. Each run
 * works out the zoom for the elapsed time, scales the image about the focus point by the ratio to
 * its present zoom and applies the touch matrix. It then reposts itself until the time is up, when
 * it puts the image back in NONE. The constructor only records the start, so nothing moves until
 * run is first called.
 */
package dummyname;

import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import com.velmerex.reflection.photoeditor.TouchImage;

/** Animates the zoom of a {@link TouchImage} to a target around a focus point, one step per frame. */
public final class ZoomAnimation implements Runnable {

    /**
     * Length of the animation in milliseconds, compared against uptimeMillis differences.
     */
    private static final float DURATION = 300f;

    private TouchImage image;
    private float startZoom, targetZoom, focusX, focusY;
    private boolean stretchImageToSuper;
    private long startTime;
    /**
     * Slow at both ends and fastest in the middle; at fraction 0.5 it gives 0.5.
     */
    private Interpolator interpolator = new AccelerateDecelerateInterpolator();

    /** The image stays in ANIMATE_ZOOM until the animation ends, so touches don't drag it meanwhile. */
    public ZoomAnimation(TouchImage image, float targetZoom, float focusX, float focusY, boolean stretchImageToSuper) {
        this.image = image;
        this.startZoom = TouchImage.getCurrentZoom(image);
        this.targetZoom = targetZoom;
        this.focusX = focusX;
        this.focusY = focusY;
        this.stretchImageToSuper = stretchImageToSuper;
        this.startTime = SystemClock.uptimeMillis();
        TouchImage.setState(image, TouchState.ANIMATE_ZOOM);
    }

    @Override
    public final void run() {
        // The clamp to 1 makes the last frame land exactly on targetZoom, even when a frame
        // arrives late.
        float fraction = Math.min(1f, (SystemClock.uptimeMillis() - startTime) / DURATION);
        // Worked example: start 1, target 3, half-way gives 3 - (1 - 0.5) * 2 = 2.
        float zoom = targetZoom - (1f - interpolator.getInterpolation(fraction)) * (targetZoom - startZoom);
        // scaleImage is given a relative factor. With a present zoom of 1.6 and a wanted zoom of
        // 2, it scales by 1.25.
        TouchImage.scaleImage(image, (double) zoom / TouchImage.getCurrentZoom(image), focusX, focusY, stretchImageToSuper);
        image.setImageMatrix(TouchImage.getTouchMatrix(image));
        // Without the NONE reset, the image would stay in ANIMATE_ZOOM after the last frame.
        if (fraction < 1f) TouchImage.postOnAnimation(image, this);
        else TouchImage.setState(image, TouchState.NONE);
    }
}
