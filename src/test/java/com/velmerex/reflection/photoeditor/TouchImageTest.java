/*
 * Exercises the zoomable TouchImage with synthetic touchscreen events on a 100x50 picture fitted
 * into a 300x300 view. At fit the scale is 3, so MSCALE_X equals 3 times the zoom, and the picture
 * starts vertically centred at translate y 75. Pinches grow the zoom up to a maximum of 3. A
 * double tap toggles between fit and that maximum around the tapped point. Drags and flings move
 * only a zoomed picture and are clamped to its edges. All events share the down time of the latest
 * ACTION_DOWN, and long idles let animated zooms and flings finish.
 */
package com.velmerex.reflection.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TouchImageTest {

    private TouchImage image;
    /**
     * Set on each ACTION_DOWN and reused by later events, including both-finger pinch events, so
     * every gesture shares one down time.
     */
    private long downTime;

    // A 100x50 picture in a 300x300 view: fitted at scale 3 it is 300x150, centred at y 75.
    @Before
    public void showPicture() {
        // A bare Activity hosts the view, so no app layout is involved.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        image = new TouchImage(activity);
        image.setImageBitmap(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888));
        activity.setContentView(image, new ViewGroup.LayoutParams(300, 300));
        idle();
    }

    @Test
    public void pinchScalesTheMatrixAndStopsAtTheMaximum() {
        touch(MotionEvent.ACTION_DOWN, 50, 150, 0);
        // The second pointer goes down with index 1 shifted into the action; the span is 200,
        // which is the reference for the pinch.
        pinch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 10);
        pinch(MotionEvent.ACTION_MOVE, 150, 20);
        // The span goes from 200 to 300 to 600, which doubles the zoom, so the scale becomes 3 * 2
        // = 6.
        pinch(MotionEvent.ACTION_MOVE, 300, 30);
        assertEquals(6f, matrixValue(Matrix.MSCALE_X), 1e-3f);
        // A span of 1200 would mean zoom 4, which is past the maximum of 3, so after idling the
        // scale settles at 3 * 3 = 9.
        pinch(MotionEvent.ACTION_MOVE, 600, 40);
        pinch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 600, 50);
        // The last finger lifts where the first pointer of the pinch sat, at 150 - 600.
        touch(MotionEvent.ACTION_UP, -450, 150, 60);
        idle();
        assertEquals(3f, TouchImage.getCurrentZoom(image), 0f);
        assertEquals(9f, matrixValue(Matrix.MSCALE_X), 1e-3f);
    }

    @Test
    public void doubleTapZoomsToTheMaximumAroundTheTapAndBackWithTheUserListenerKept() {
        List<Integer> seen = new ArrayList<>();
        image.setOnTouchListener((v, e) -> seen.add(e.getAction()));
        doubleTap(120, 150);
        assertEquals(3f, TouchImage.getCurrentZoom(image), 0f);
        // The picture point under the tap (x 40) stays under it: 120 - 9 * 40.
        assertEquals(-240f, matrixValue(Matrix.MTRANS_X), 1e-3f);
        // The tap's picture y is (150 - 75) / 3 = 25, so the translation is 150 - 9 * 25 = -75.
        assertEquals(-75f, matrixValue(Matrix.MTRANS_Y), 1e-3f);
        doubleTap(120, 150);
        assertEquals(1f, TouchImage.getCurrentZoom(image), 0f);
        assertEquals(3f, matrixValue(Matrix.MSCALE_X), 1e-3f);
        // Back at zoom 1, the picture is centred vertically again at translate y 75.
        assertEquals(75f, matrixValue(Matrix.MTRANS_Y), 1e-3f);
        // All eight down and up events of the two double taps reached the user's listener, and the
        // view's own zooming still happened.
        assertEquals(8, seen.size());
    }

    @Test
    public void dragMovesOnlyAZoomedPictureAndNeverPastItsEdges() {
        drag(-50, -20);
        // At zoom 1 the drag is ignored, and the fitted picture keeps its place.
        assertEquals(0f, matrixValue(Matrix.MTRANS_X), 0f);
        assertEquals(75f, matrixValue(Matrix.MTRANS_Y), 0f);
        doubleTap(150, 150);
        drag(-50, -20);
        // The double tap at the centre gives translate (-300, -75) with the picture at 900x450,
        // and the drag adds (-50, -20).
        assertEquals(-350f, matrixValue(Matrix.MTRANS_X), 1e-3f);
        assertEquals(-95f, matrixValue(Matrix.MTRANS_Y), 1e-3f);
        drag(1000, 1000);
        // The picture's left and top edges may not pass the view's, so large drags stop at 0.
        assertEquals(0f, matrixValue(Matrix.MTRANS_X), 1e-3f);
        assertEquals(0f, matrixValue(Matrix.MTRANS_Y), 1e-3f);
        drag(-1000, -1000);
        // The limits are 300 - 900 = -600 and 300 - 450 = -150, which keep the right and bottom
        // edges inside the view.
        assertEquals(-600f, matrixValue(Matrix.MTRANS_X), 1e-3f);
        assertEquals(-150f, matrixValue(Matrix.MTRANS_Y), 1e-3f);
    }

    @Test
    public void flingSlidesTheZoomedPictureOnToItsEdge() {
        doubleTap(150, 150);
        touch(MotionEvent.ACTION_DOWN, 100, 150, 0);
        touch(MotionEvent.ACTION_MOVE, 150, 150, 10);
        touch(MotionEvent.ACTION_MOVE, 200, 150, 20);
        touch(MotionEvent.ACTION_UP, 200, 150, 20);
        // The finger moved 100 px from -300, and the fling has not yet run, since the looper has
        // not idled.
        assertEquals(-200f, matrixValue(Matrix.MTRANS_X), 1e-3f);
        idle();
        // Idling lets the fling carry the picture until its left edge reaches 0.
        assertEquals(0f, matrixValue(Matrix.MTRANS_X), 1e-3f);
    }

    private void doubleTap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y, 0);
        // A tap of 50 ms, then a second down 100 ms after its up, falls inside a double-tap
        // window.
        touch(MotionEvent.ACTION_UP, x, y, 50);
        touch(MotionEvent.ACTION_DOWN, x, y, 150);
        touch(MotionEvent.ACTION_UP, x, y, 200);
        idle();
    }

    private void drag(float dx, float dy) {
        touch(MotionEvent.ACTION_DOWN, 150, 150, 0);
        // The events are a second apart, so the drag ends where the finger stops rather than
        // sliding on.
        touch(MotionEvent.ACTION_MOVE, 150 + dx, 150 + dy, 1000);
        touch(MotionEvent.ACTION_UP, 150 + dx, 150 + dy, 2000);
        idle();
    }

    private void touch(int action, float x, float y, long at) {
        // Every ACTION_DOWN starts a new gesture with the current uptime, and `at` offsets later
        // events from it.
        if (action == MotionEvent.ACTION_DOWN) downTime = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(downTime, downTime + at, action, x, y, 0);
        // The source is marked as the touchscreen, as a real touch event would be.
        event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        image.dispatchTouchEvent(event);
    }

    /** Two fingers half apart on each side of the view centre. */
    private void pinch(int action, float half, long at) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = i == 0 ? 150 - half : 150 + half;
            coords[i].y = 150;
        }
        // The arguments after the coordinates are meta state, button state, x and y precision,
        // device id, edge flags, source and flags.
        image.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + at, action, 2, properties, coords,
                0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0));
    }

    private float matrixValue(int index) {
        float[] values = new float[9];
        // The nine values are in row-major 3x3 order, so MSCALE_X, MTRANS_X and MTRANS_Y index
        // into them directly.
        image.getImageMatrix().getValues(values);
        return values[index];
    }

    private static void idle() {
        // Two seconds of looper time let the zoom animations and flings run to their end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
