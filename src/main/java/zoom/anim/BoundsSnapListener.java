package zoom.anim;

import android.animation.Animator;
import android.graphics.RectF;

import it.sephiroth.android.library.imagezoom.a_2;

public class BoundsSnapListener implements Animator.AnimatorListener {

    public final a_2 imageView;

    public BoundsSnapListener(a_2 imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onAnimationStart(final Animator animation) {
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        // Applies any offset still left between the image and its bounds.
        RectF bounds = imageView.c(imageView.b, true, true);
        // Only the left and top of the returned rect are used, as the x and y offset. When both
        // are zero, nothing is applied.
        if (bounds.left != 0 || bounds.top != 0) {
            imageView.h(bounds.left, bounds.top);
        }
    }

    @Override
    public void onAnimationCancel(final Animator animation) {
    }

    @Override
    public void onAnimationRepeat(final Animator animation) {
    }
}
