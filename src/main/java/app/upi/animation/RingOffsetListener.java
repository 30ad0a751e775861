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

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Sweep is startOffset + endOffset - offset. For example, start 20, end 300 and offset 50
        // give a sweep of 270.
        view.arcOffset = (Float) animation.getAnimatedValue();
        // the sweep shrinks as the offset grows
        view.arcSweep = startOffset - view.arcOffset + endOffset;
        view.invalidate();
    }
}
