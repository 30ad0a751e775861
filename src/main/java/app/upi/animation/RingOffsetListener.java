/*
 * Applies each animated value to the progress view's p field, derives h from it and the two fixed
 * offsets, and redraws the view.
 */
package app.upi.animation;

import android.animation.ValueAnimator;

import com.payu.upisdk.custombar.CircularProgressViewUpiSdk;

public class RingOffsetListener implements ValueAnimator.AnimatorUpdateListener{

    public final CircularProgressViewUpiSdk view;

    public final float startOffset;

    public final float endOffset;

    public RingOffsetListener(CircularProgressViewUpiSdk view, float startOffset, float endOffset) {
        this.view = view;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    /**
     * p + h stays equal to startOffset + endOffset, so with offsets 30 and 90 an animated value of
     * 40 gives h = 80.
     */
    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        view.p = (Float) animation.getAnimatedValue(); // upisdk 1.5.3 names arcOffset p, arcSweep h
        // the sweep shrinks as the offset grows
        view.h = startOffset - view.p + endOffset;
        view.invalidate();
    }
}
