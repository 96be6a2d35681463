/*
 * Pairs with AnimationEndRunnable: both read the view from the same listener when they run. This
 * one sets the hardware type, and the other sets it back to none.
 */
package dummyname;

import android.view.View;

/** Gives the listener's view a hardware layer for the animation. */
final class AnimationStartRunnable implements Runnable {

    private ChainedAnimationListener listener;

    AnimationStartRunnable(ChainedAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }
}
