/*
 * Animation listener that forwards each callback to an optional delegate and, when it has a view,
 * posts runnables to that view's message queue: one at start and one at end, both only when
 * StateManager.shouldUseHardwareLayer approved the animation at start.
 */
package dummyname;

import android.view.View;
import android.view.animation.Animation;

class ChainedAnimationListener implements Animation.AnimationListener {
	private Animation.AnimationListener delegate = null;
	private boolean hasStarted = false;
	View view = null;

	public ChainedAnimationListener(View paramView, Animation paramAnimation) {
		if ((paramView == null) || (paramAnimation == null))
			return;
		this.view = paramView;
	}

	public ChainedAnimationListener(View paramView, Animation paramAnimation,
			Animation.AnimationListener paramAnimationListener) {
		// A null view or animation leaves both fields null, so every callback then does nothing.
		if ((paramView == null) || (paramAnimation == null))
			return;
		this.delegate = paramAnimationListener;
		this.view = paramView;
	}

	@Override
	public void onAnimationEnd(Animation paramAnimation) {
		// hasStarted ties the end runnable to the start one, so either both are posted or neither
		// is.
		if ((this.view != null) && (this.hasStarted))
			this.view.post(new AnimationEndRunnable(this));
		if (this.delegate != null)
			this.delegate.onAnimationEnd(paramAnimation);
	}

	@Override
	public void onAnimationRepeat(Animation paramAnimation) {
		if (this.delegate != null)
			this.delegate.onAnimationRepeat(paramAnimation);
	}

	@Override
	public void onAnimationStart(Animation paramAnimation) {
		if (this.view != null) {
			this.hasStarted = StateManager.shouldUseHardwareLayer(this.view, paramAnimation);
			if (this.hasStarted)
				this.view.post(new AnimationStartRunnable(this));
		}
		if (this.delegate != null)
			this.delegate.onAnimationStart(paramAnimation);
	}
}
