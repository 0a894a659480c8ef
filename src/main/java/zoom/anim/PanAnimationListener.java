/*
 * Pans the image from two ValueAnimators, one per axis, by scrolling it on every frame. lastX and
 * lastY start at 0, so the animated values are read as the total distance moved since the start.
 */
package zoom.anim;

import android.animation.ValueAnimator;

import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

public class PanAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final ImageViewTouchBase imageView;
    public final ValueAnimator xAnimator;
    public final ValueAnimator yAnimator;
    public float lastX;
    public float lastY;

    public PanAnimationListener(ImageViewTouchBase imageView, ValueAnimator xAnimator, ValueAnimator yAnimator) {
        this.imageView = imageView;
        this.xAnimator = xAnimator;
        this.yAnimator = yAnimator;
        lastX = 0;
        lastY = 0;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Moves the image only by the distance covered since the previous frame.
        final float x = (float) xAnimator.getAnimatedValue();
        final float y = (float) yAnimator.getAnimatedValue();
        // Example: x values of 0, 10 and 25 produce scrolls of 10 and then 15, which add up to 25.
        imageView.scrollBy(x - lastX, y - lastY);
        lastX = x;
        lastY = y;
        imageView.postInvalidateOnAnimation();
    }
}
