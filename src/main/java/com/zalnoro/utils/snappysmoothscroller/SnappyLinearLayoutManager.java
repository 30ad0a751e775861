/*
 * Each smoothScrollToPosition call builds a fresh LinearSmoothScroller that reads snapType and
 * snapInterpolator at that moment, so the setters take effect on the next scroll.
 */
package com.zalnoro.utils.snappysmoothscroller;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/** A linear layout manager whose smooth scrolls place the target item as the snap type says. */
public class SnappyLinearLayoutManager extends LinearLayoutManager {

    private SnapType snapType = SnapType.VISIBLE;
    private Interpolator snapInterpolator = new DecelerateInterpolator();

    public SnappyLinearLayoutManager(Context context) {
        super(context);
    }

    public void setSnapType(SnapType snapType) {
        this.snapType = snapType;
    }

    public void setSnapInterpolator(Interpolator interpolator) {
        this.snapInterpolator = interpolator;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // Returns how far the item must move. For a box 0..1000 and an item 300..500,
                // START gives -300, END gives 500, and CENTER gives 500 - 400 = 100; VISIBLE falls
                // back to the superclass, which uses snapPreference.
                switch (snapType) {
                    case START:
                        return boxStart - viewStart;
                    case END:
                        return boxEnd - viewEnd;
                    case CENTER:
                        return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
                    default:
                        return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference);
                }
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel: on a 480 dpi screen, 50 / 480 ≈ 0.104, so a 1000 px
                // scroll takes about 104 ms before the deceleration adjustment.
                return 50f / displayMetrics.densityDpi;
            }

            @Override
            protected void onTargetFound(android.view.View targetView, RecyclerView.State state, Action action) {
                int dx = calculateDxToMakeVisible(targetView, getHorizontalSnapPreference());
                int dy = calculateDyToMakeVisible(targetView, getVerticalSnapPreference());
                // Time is based on the straight-line distance, so a 3 by 4 pixel offset is timed
                // as 5 pixels.
                int time = calculateTimeForDeceleration((int) Math.sqrt(dx * dx + dy * dy));
                // When the computed time is zero, no update is sent to the action.
                if (time > 0) {
                    // The action takes a scroll amount, which has the opposite sign of the shift
                    // the item needs, and it eases with snapInterpolator.
                    action.update(-dx, -dy, time, snapInterpolator);
                }
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
