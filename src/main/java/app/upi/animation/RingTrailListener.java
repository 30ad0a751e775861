/*
 * Writes each animated value into the progress view's i field and leaves invalidating the view to
 * other code.
 */
package app.upi.animation;

import android.animation.ValueAnimator;

import com.payu.upisdk.custombar.CircularProgressViewUpiSdk;

public class RingTrailListener implements ValueAnimator.AnimatorUpdateListener{

    public final CircularProgressViewUpiSdk view;

    public RingTrailListener(CircularProgressViewUpiSdk view) {
        this.view = view;
    }

    /**
     * The animated value must be a Float, so the animator has to be a float animator.
     */
    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        view.i = (Float) animation.getAnimatedValue(); // arcStart is i in upisdk 1.5.3
    }
}
