// Stand-in for com.todkars.shimmer.ShimmerRecyclerView: a RecyclerView that, while the shimmer is
// shown, hides its items behind a plain grey placeholder.
package com.todkars.shimmer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class ShimmerRecyclerView extends RecyclerView {

    private boolean shimmering;

    public ShimmerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showShimmer() {
        shimmering = true;
        invalidate();
    }

    public void hideShimmer() {
        shimmering = false;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        if (shimmering) {
            canvas.drawColor(Color.rgb(0xE0, 0xE0, 0xE0));
        } else {
            super.draw(canvas);
        }
    }
}
