/*
 * Reads the view from the listener when it runs, not when it is built, so it changes whatever view
 * the listener holds at that moment.
 */
package dummyname;

import android.view.View;

/** Takes the hardware layer off the listener's view once the animation has ended. */
final class AnimationEndRunnable implements Runnable {

    private ChainedAnimationListener listener;

    AnimationEndRunnable(ChainedAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.view.setLayerType(View.LAYER_TYPE_NONE, null);
    }
}
