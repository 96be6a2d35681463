/*
 * Keeps one Matrix that maps the picture into the view, plus the zoom that matrix stands for
 * relative to the fitted size. Fitting runs whenever the drawable or the view size changes, and it
 * resets the zoom to 1. Gesture, scale and touch listeners from the dummyname package get this
 * view and drive it through the static accessors. Those accessors read and write the private
 * matrix, state, fling and zoom. After a zoom or pan, fixTranslation pulls the translation back
 * into bounds, and the caller then applies the matrix with setImageMatrix; scaleImage does not
 * apply it.
 */
package com.velmerex.reflection.photoeditor;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import dummyname.FlingRunnable;
import dummyname.TouchImageGestureListener;
import dummyname.TouchImageScaleListener;
import dummyname.TouchImageTouchListener;
import dummyname.TouchState;

/**
 * An ImageView whose picture is fitted into the view, zoomed with a pinch or a double tap between
 * its minimum and maximum zoom, and dragged or flung within its bounds.
 */
public class TouchImage extends ImageView {

    /**
     * Shared with the listeners and FlingRunnable through getTouchMatrix; they change it in place.
     */
    private Matrix matrix = new Matrix();
    /**
     * Scratch buffer for Matrix.getValues, reused so no array is allocated on each step.
     */
    private float[] values = new float[9];
    private TouchState state = TouchState.NONE;
    /**
     * currentZoom is relative to the fitted size, so 1 means the whole picture fits. minScale and
     * maxScale bound it, except during a stretched pinch.
     */
    private float currentZoom = 1f, minScale = 1f, maxScale = 3f;
    /**
     * Zero until the first size change, and fitting waits for both.
     */
    private int viewWidth, viewHeight;
    // The picture's size at zoom 1, fitted into the view.
    private float fitWidth, fitHeight;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private FlingRunnable fling;
    /**
     * Kept here because the superclass listener slot holds the internal touch listener.
     */
    private View.OnTouchListener userTouchListener;
    private GestureDetector.OnDoubleTapListener doubleTapListener;

    public TouchImage(Context context) {
        this(context, null);
    }

    public TouchImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new TouchImageScaleListener(this, (byte) 0));
        gestureDetector = new GestureDetector(context, new TouchImageGestureListener(this, (byte) 0));
        setScaleType(ScaleType.MATRIX);
        // Calls super because this class's override only stores the listener and does not register
        // it.
        super.setOnTouchListener(new TouchImageTouchListener(this, (byte) 0));
    }

    /** The listener is kept and called after the image has handled each touch. */
    @Override
    public void setOnTouchListener(View.OnTouchListener listener) {
        userTouchListener = listener;
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        doubleTapListener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // Refits on every new drawable, so a new image always starts centred at zoom 1.
        super.setImageDrawable(drawable);
        fitImageToView();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        fitImageToView();
    }

    /** Shows the whole picture centred in the view at zoom 1. */
    private void fitImageToView() {
        Drawable drawable = getDrawable();
        // Waits until the view has been measured and the drawable has a real size; a drawable with
        // no intrinsic size reports -1 and is never fitted.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0 || viewWidth == 0 || viewHeight == 0) return;
        // The smaller ratio makes the whole picture fit: a 2000x1000 picture in a 1000x800 view
        // gives min(0.5, 0.8) = 0.5, so 1000x500, offset by (0, 150).
        float scale = Math.min((float) viewWidth / drawable.getIntrinsicWidth(), (float) viewHeight / drawable.getIntrinsicHeight());
        fitWidth = scale * drawable.getIntrinsicWidth();
        fitHeight = scale * drawable.getIntrinsicHeight();
        currentZoom = 1f;
        matrix.setScale(scale, scale);
        matrix.postTranslate((viewWidth - fitWidth) / 2, (viewHeight - fitHeight) / 2);
        setImageMatrix(matrix);
    }

    /**
     * Multiplies the zoom by deltaScale around the focus point, keeping it between the minimum and
     * maximum zoom, or up to a quarter beyond them when stretchImageToSuper lets a pinch overshoot.
     */
    public static void scaleImage(TouchImage image, double deltaScale, float focusX, float focusY, boolean stretchImageToSuper) {
        float lower = stretchImageToSuper ? image.minScale * 0.75f : image.minScale;
        float upper = stretchImageToSuper ? image.maxScale * 1.25f : image.maxScale;
        // Example: currentZoom 2.8, maxScale 3, deltaScale 1.25 gives 3.5, clamped to 3 (kept as
        // 3.5 when stretching, since the cap is 3.75); delta is then 3/2.8, about 1.071, the
        // factor the matrix still needs.
        float zoom = (float) Math.min(Math.max(image.currentZoom * deltaScale, lower), upper);
        float delta = zoom / image.currentZoom;
        image.currentZoom = zoom;
        // Scaling around the focus keeps that screen point fixed, until fixTranslation moves the
        // picture back into bounds.
        image.matrix.postScale(delta, delta, focusX, focusY);
        fixTranslation(image);
    }

    /** Centres a picture smaller than the view; keeps a larger one covering the view to its edges. */
    public static void fixTranslation(TouchImage image) {
        image.matrix.getValues(image.values);
        // Both axes are corrected from one snapshot of the matrix, taken before this translation.
        image.matrix.postTranslate(getFixTranslation(image.values[Matrix.MTRANS_X], image.viewWidth, getImageWidth(image)),
                getFixTranslation(image.values[Matrix.MTRANS_Y], image.viewHeight, getImageHeight(image)));
    }

    private static float getFixTranslation(float trans, float viewSize, float imageSize) {
        // Centring case: image 500 in view 800 at trans 100 returns 150 - 100 = 50, which moves
        // the left edge to 150.
        if (imageSize <= viewSize) return (viewSize - imageSize) / 2 - trans;
        // Covering case: trans is clamped to [viewSize - imageSize, 0]; image 1200 in view 800 at
        // trans 50 returns 0 - 50 = -50, so the left edges meet.
        return Math.min(Math.max(trans, viewSize - imageSize), 0) - trans;
    }

    /** A picture that fits in the view along this axis is not dragged along it. */
    public static float fixDragTranslation(TouchImage image, float delta, float viewSize, float imageSize) {
        // Otherwise the delta passes unchanged; bounds are left to fixTranslation.
        return imageSize <= viewSize ? 0 : delta;
    }

    public static void postOnAnimation(TouchImage image, Runnable runnable) {
        // Runs the runnable on the next frame; FlingRunnable re-posts itself through this to move
        // one step per frame.
        image.postOnAnimation(runnable);
    }

    public static TouchState getState(TouchImage image) {
        return image.state;
    }

    public static void setState(TouchImage image, TouchState state) {
        image.state = state;
    }

    public static Matrix getTouchMatrix(TouchImage image) {
        return image.matrix;
    }

    public static FlingRunnable getFling(TouchImage image) {
        return image.fling;
    }

    public static void setFling(TouchImage image, FlingRunnable fling) {
        image.fling = fling;
    }

    public static ScaleGestureDetector getScaleDetector(TouchImage image) {
        return image.scaleDetector;
    }

    public static GestureDetector getGestureDetector(TouchImage image) {
        return image.gestureDetector;
    }

    public static View.OnTouchListener getUserTouchListener(TouchImage image) {
        return image.userTouchListener;
    }

    public static GestureDetector.OnDoubleTapListener getDoubleTapListener(TouchImage image) {
        return image.doubleTapListener;
    }

    public static float getCurrentZoom(TouchImage image) {
        return image.currentZoom;
    }

    public static float getMinScale(TouchImage image) {
        return image.minScale;
    }

    public static float getMaxScale(TouchImage image) {
        return image.maxScale;
    }

    public static int getViewWidth(TouchImage image) {
        return image.viewWidth;
    }

    public static int getViewHeight(TouchImage image) {
        return image.viewHeight;
    }

    public static float getImageWidth(TouchImage image) {
        // Taken from the fitted size, not read from the matrix, so it holds only while the matrix
        // scale equals the fit scale times currentZoom.
        return image.fitWidth * image.currentZoom;
    }

    public static float getImageHeight(TouchImage image) {
        return image.fitHeight * image.currentZoom;
    }
}
