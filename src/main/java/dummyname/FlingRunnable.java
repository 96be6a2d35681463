/*
 * Starts an OverScroller fling from the matrix's current translation, bounded so the picture stays
 * within its covering range, and marks the image as flinging. Each run takes one scroller step and
 * applies the change since the last step to the shared matrix. It then corrects the matrix with
 * fixTranslation and re-posts itself for the next frame. cancelFling ends the chain at the next
 * run.
 */
package dummyname;

import android.graphics.Matrix;
import android.widget.OverScroller;

import com.velmerex.reflection.photoeditor.TouchImage;

/** Slides the picture of a {@link TouchImage} after a fling, one step per frame, within its bounds. */
public final class FlingRunnable implements Runnable {

    private TouchImage image;
    private OverScroller scroller;
    /**
     * Last applied scroller position. Each frame translates by the difference, so other changes
     * made to the matrix meanwhile are kept.
     */
    private int currX, currY;

    public FlingRunnable(TouchImage image, int velX, int velY) {
        this.image = image;
        TouchImage.setState(image, TouchState.FLING);
        this.scroller = new OverScroller(image.getContext());
        float[] values = new float[9];
        TouchImage.getTouchMatrix(image).getValues(values);
        this.currX = (int) values[Matrix.MTRANS_X];
        this.currY = (int) values[Matrix.MTRANS_Y];
        // Along an axis where the picture fits in the view it does not move.
        int minX = currX, maxX = currX, minY = currY, maxY = currY;
        if (TouchImage.getImageWidth(image) > TouchImage.getViewWidth(image)) {
            // The translation ranges from viewWidth - imageWidth up to 0: a picture 1500 wide in a
            // view 1000 wide sits anywhere from -500 to 0.
            minX = TouchImage.getViewWidth(image) - (int) TouchImage.getImageWidth(image);
            maxX = 0;
        }
        if (TouchImage.getImageHeight(image) > TouchImage.getViewHeight(image)) {
            minY = TouchImage.getViewHeight(image) - (int) TouchImage.getImageHeight(image);
            maxY = 0;
        }
        scroller.fling(currX, currY, velX, velY, minX, maxX, minY, maxY);
    }

    public final void cancelFling() {
        // Once it is forced finished, computeScrollOffset returns false, so the next run returns
        // without re-posting.
        scroller.forceFinished(true);
    }

    @Override
    public final void run() {
        // Ends the chain: nothing is re-posted once the scroller is done.
        if (!scroller.computeScrollOffset()) return;
        TouchImage.getTouchMatrix(image).postTranslate(scroller.getCurrX() - currX, scroller.getCurrY() - currY);
        // The zoom can change during a fling, so the bounds set at the start may be stale; this
        // keeps the picture within its current bounds.
        TouchImage.fixTranslation(image);
        image.setImageMatrix(TouchImage.getTouchMatrix(image));
        currX = scroller.getCurrX();
        currY = scroller.getCurrY();
        TouchImage.postOnAnimation(image, this);
    }
}
