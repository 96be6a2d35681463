/*
 * Animation listener whose callbacks do nothing. ImageFadeAnimationListener installs it before
 * restarting its animation, so that second run ends without further work.
 */
package dummyname;

import android.view.animation.Animation;

final class NoOpAnimationListener implements Animation.AnimationListener {
    NoOpAnimationListener(ImageFadeAnimationListener listener) {
    }

    @Override public void onAnimationEnd(Animation animation) {
        // Empty
    }

    @Override public void onAnimationRepeat(Animation animation) {
        // Empty
    }

    @Override public void onAnimationStart(Animation animation) {
        // Empty
    }
}
