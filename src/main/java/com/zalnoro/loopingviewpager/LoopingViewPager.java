/*
 * Drives a LoopingPagerAdapter through three hooks. setAdapter starts on pager position 1 when the
 * adapter loops. A page listener turns raw pager positions into list positions for the indicator
 * callback and, once scrolling stops, leaves the wrap-around pages. A self-reposting runnable
 * moves one page per interval; it starts only through resumeAutoScroll and stops when the view
 * leaves the window.
 */
package com.zalnoro.loopingviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.functions.Function2;

/**
 * ViewPager that loops over a LoopingPagerAdapter and scrolls on by itself. Scroll progress is
 * reported as (list position, offset) so an indicator can follow it.
 */
public class LoopingViewPager extends ViewPager {

    /**
     * Delay in milliseconds between automatic moves, and before the first move after
     * resumeAutoScroll.
     */
    private static final long AUTO_SCROLL_INTERVAL = 5000;

    private Function2<? super Integer, ? super Float, ?> onIndicatorProgress;
    private final Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                // Moves one pager position, or back to 0 from the last. With 3 looping items the
                // count is 5, so from position 3 it goes to 4, the copy of the first item, and the
                // idle handler then swaps that for position 1.
                setCurrentItem(getCurrentItem() + 1 < adapter.getCount() ? getCurrentItem() + 1 : 0, true);
            }
            // Reposts even when the adapter has one page or none, so the loop runs until
            // removeCallbacks clears it.
            postDelayed(this, AUTO_SCROLL_INTERVAL);
        }
    };

    public LoopingViewPager(Context context) {
        this(context, null);
    }

    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (onIndicatorProgress != null && getAdapter() instanceof LoopingPagerAdapter) {
                    LoopingPagerAdapter<?> adapter = (LoopingPagerAdapter<?>) getAdapter();
                    // Pager position 0 maps to the last list item and position count+1 maps to 0.
                    // With 3 items, pager position 3 reports list position 2.
                    int listPosition = adapter.getListPosition(position);
                    // Moving from the last item onto the wrap-around page shows no progress.
                    if (adapter.isLooping() && position >= adapter.getListCount()) {
                        positionOffset = 0;
                    }
                    onIndicatorProgress.invoke(listPosition, positionOffset);
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Once a wrap-around page has settled, jump without animation to the real page it
                // copies.
                if (state == SCROLL_STATE_IDLE && getAdapter() instanceof LoopingPagerAdapter) {
                    LoopingPagerAdapter<?> adapter = (LoopingPagerAdapter<?>) getAdapter();
                    if (adapter.isLooping()) {
                        // With 3 items: resting on 0, the copy of item 2, jumps to 3; resting on
                        // 4, the copy of item 0, jumps to 1. The jump has no animation, so the
                        // page does not visibly move.
                        if (getCurrentItem() == 0) {
                            setCurrentItem(adapter.getListCount(), false);
                        } else if (getCurrentItem() == adapter.getListCount() + 1) {
                            setCurrentItem(1, false);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof LoopingPagerAdapter && ((LoopingPagerAdapter<?>) adapter).isLooping()) {
            // Starts on the first real item instead of the leading copy; a non-looping adapter is
            // left where ViewPager puts it.
            setCurrentItem(1, false);
        }
    }

    public void setOnIndicatorProgress(Function2<? super Integer, ? super Float, ?> onIndicatorProgress) {
        this.onIndicatorProgress = onIndicatorProgress;
    }

    /**
     * Number of dots an indicator needs: the real items, without the wrap-around pages.
     */
    public int getIndicatorCount() {
        PagerAdapter adapter = getAdapter();
        if (adapter instanceof LoopingPagerAdapter) {
            return ((LoopingPagerAdapter<?>) adapter).getListCount();
        }
        // Any other adapter gets one dot per page; with no adapter the count is 0.
        return adapter == null ? 0 : adapter.getCount();
    }

    public void resumeAutoScroll() {
        // Removing first keeps a single pending task, so repeated calls restart the wait instead
        // of stacking extra page moves.
        removeCallbacks(autoScrollTask);
        postDelayed(autoScrollTask, AUTO_SCROLL_INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-reposting task; only another resumeAutoScroll call starts it again.
        removeCallbacks(autoScrollTask);
        super.onDetachedFromWindow();
    }
}
