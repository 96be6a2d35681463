/*
 * ZoomAnimation sets ANIMATE_ZOOM while it runs and NONE once it finishes.
 */
package dummyname;

/** What a {@link com.velmerex.reflection.photoeditor.TouchImage} is doing with the user's touches. */
public enum TouchState {
    NONE, DRAG, ZOOM, FLING, ANIMATE_ZOOM
}
