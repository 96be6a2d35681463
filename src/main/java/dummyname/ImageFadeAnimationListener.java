/*
 * When the animation it listens to ends, this listener puts the stored bitmap into the stored
 * view. It then starts the stored animation on that view.
 */
package dummyname;

import android.graphics.Bitmap;
import android.view.animation.Animation;
import android.widget.ImageView;

public final class ImageFadeAnimationListener implements Animation.AnimationListener {

    private final ImageView imageView;
    private final Bitmap bitmap;
    private final Animation animation;

    public ImageFadeAnimationListener(ImageView imageView, Bitmap bitmap, Animation animation) {
        this.imageView = imageView;
        this.bitmap = bitmap;
        this.animation = animation;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        imageView.setImageBitmap(bitmap);

        // The listener is replaced before restarting, so the replay ends without calling back here
        // and looping.
        this.animation.setAnimationListener(new NoOpAnimationListener(this));
        imageView.startAnimation(this.animation);
    }

    @Override public void onAnimationRepeat(Animation animation) {
        // Empty
    }

    @Override public void onAnimationStart(Animation animation) {
        // Empty
    }
}
