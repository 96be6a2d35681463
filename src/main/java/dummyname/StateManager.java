/*
 * Thin wrapper over a support FragmentManager, which must be set before executePending or popState
 * is called. It also has a static check, made before an animation, that decides whether the view
 * gets a hardware layer. Both pops run immediately rather than being queued.
 */
package dummyname;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

/** Runs deferred fragment work, and decides when an animated view gets a hardware layer. */
class StateManager {

    FragmentManager fragmentManager;

    /** Runs the fragment manager's pending transactions. */
    void executePending() {
        fragmentManager.executePendingTransactions();
    }

    /** Pops the back stack to the entry with that name, or, with no name, to the entry with that id. */
    void popState(String name, int id, int flags) {
        // A name takes priority, and the id is then ignored.
        if (name != null) {
            fragmentManager.popBackStackImmediate(name, flags);
        } else {
            fragmentManager.popBackStackImmediate(id, flags);
        }
    }

    /**
     * True when the view has no layer yet, draws overlapping content and the animation changes its
     * alpha: an AlphaAnimation, or an AnimationSet holding one.
     */
    static boolean shouldUseHardwareLayer(View view, Animation animation) {
        // A view that already has a layer keeps it, and a view without overlapping content gains
        // nothing from a layer when its alpha changes.
        if (view.getLayerType() != View.LAYER_TYPE_NONE || !view.hasOverlappingRendering()) return false;
        if (animation instanceof AlphaAnimation) return true;
        if (animation instanceof AnimationSet) {
            // Only direct children are checked, so an alpha animation inside a nested set is not
            // found.
            for (Animation child : ((AnimationSet) animation).getAnimations()) {
                if (child instanceof AlphaAnimation) return true;
            }
        }
        return false;
    }
}
