/*
 * When an animation on the zoomable image ends, reads a RectF from getCenter on suppMatrix with
 * both flags true and scrolls the view by its left and top values. The other three callbacks do
 * nothing.
 */
package zoom.anim;

import android.animation.Animator;
import android.graphics.RectF;

import it.sephiroth.android.library.imagezoom.ZoomableImageView;

public class BoundsSnapListener implements Animator.AnimatorListener {

    public final ZoomableImageView imageView;

    public BoundsSnapListener(ZoomableImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onAnimationStart(final Animator animation) {
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        // Applies any offset still left between the image and its bounds.
        RectF bounds = imageView.getCenter(imageView.suppMatrix, true, true);
        // When both offsets are zero, the scroll call is skipped.
        if (bounds.left != 0 || bounds.top != 0) {
            imageView.scrollBy(bounds.left, bounds.top);
        }
    }

    @Override
    public void onAnimationCancel(final Animator animation) {
    }

    @Override
    public void onAnimationRepeat(final Animator animation) {
    }
}
