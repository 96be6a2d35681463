package dummyname;

import android.widget.ImageView;

import com.velmerex.reflection.photoeditor.TouchImage;

/** Holds a zoom level, a focus point and a scale type. */
public final class ScaleAnimationState {

	public float focusX,focusY,targetScale;

    public ImageView.ScaleType scaleType;

    /**
     * Values are stored exactly as passed. The target scale is not limited to any zoom range.
     */
    public ScaleAnimationState(TouchImage image, float targetScale, float focusX, float focusY, ImageView.ScaleType scaleType) {

        this.targetScale = targetScale;
        this.focusX = focusX;
        this.focusY = focusY;
        this.scaleType=scaleType;
    }
}
