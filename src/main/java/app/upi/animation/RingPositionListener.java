/*
 * Copies each animated value into the progress view's h field and invalidates the view so the
 * change is drawn.
 */
package app.upi.animation;

import android.animation.ValueAnimator;

import com.payu.upisdk.custombar.CircularProgressViewUpiSdk;

public class RingPositionListener implements ValueAnimator.AnimatorUpdateListener{

    public final CircularProgressViewUpiSdk view;

    public RingPositionListener(CircularProgressViewUpiSdk view) {
        this.view = view;
    }

    /**
     * The cast to Float needs a float animator; any other value type throws ClassCastException.
     */
    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        view.h = (Float) animation.getAnimatedValue(); // arcSweep is h in upisdk 1.5.3
        view.invalidate();
    }
}
