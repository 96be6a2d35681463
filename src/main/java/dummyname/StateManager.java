package dummyname;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

/** Runs deferred state work for its host, and decides when an animated view gets a hardware layer. */
class StateManager {

    ManagerHost host;

    /** Nothing is queued in this manager, so there is nothing to run. */
    void executePending() {
    }

    /** Nothing is stacked in this manager, so there is nothing to pop. */
    void popState(String name, int id, int flags) {
    }

    /**
     * True when the view has no layer yet, draws overlapping content and the animation changes its
     * alpha: an AlphaAnimation, or an AnimationSet holding one.
     */
    static boolean shouldUseHardwareLayer(View view, Animation animation) {
        if (view.getLayerType() != View.LAYER_TYPE_NONE || !view.hasOverlappingRendering()) return false;
        if (animation instanceof AlphaAnimation) return true;
        if (animation instanceof AnimationSet) {
            for (Animation child : ((AnimationSet) animation).getAnimations()) {
                if (child instanceof AlphaAnimation) return true;
            }
        }
        return false;
    }
}
