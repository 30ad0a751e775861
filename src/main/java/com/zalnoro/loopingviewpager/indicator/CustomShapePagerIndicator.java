package com.zalnoro.loopingviewpager.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import kotlin.jvm.functions.Function1;

/**
 * Page indicator: a row of unselected dots with one highlighter view on top that slides along with
 * the pager. The dots and the highlighter are made by the delegates the screen sets.
 */
public class CustomShapePagerIndicator extends FrameLayout {

    private static final int DOT_SPACING = 8;

    private Function1<? super FrameLayout, ?> highlighterViewDelegate;
    private Function1<? super LinearLayout, ?> unselectedViewDelegate;
    private final LinearLayout dotsRow;
    private View highlighter;

    public CustomShapePagerIndicator(Context context) {
        this(context, null);
    }

    public CustomShapePagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotsRow = new LinearLayout(context);
        dotsRow.setOrientation(LinearLayout.HORIZONTAL);
        addView(dotsRow, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setHighlighterViewDelegate(Function1<? super FrameLayout, ?> highlighterViewDelegate) {
        this.highlighterViewDelegate = highlighterViewDelegate;
    }

    public void setUnselectedViewDelegate(Function1<? super LinearLayout, ?> unselectedViewDelegate) {
        this.unselectedViewDelegate = unselectedViewDelegate;
    }

    /**
     * Rebuilds the row with one dot per page and puts the highlighter on the first one.
     */
    public void updateIndicatorCounts(int count) {
        dotsRow.removeAllViews();
        if (highlighter != null) {
            removeView(highlighter);
            highlighter = null;
        }
        if (unselectedViewDelegate != null) {
            for (int i = 0; i < count; i++) {
                View dot = (View) unselectedViewDelegate.invoke(dotsRow);
                if (dot.getLayoutParams() instanceof MarginLayoutParams) {
                    ((MarginLayoutParams) dot.getLayoutParams()).setMargins(i == 0 ? 0 : DOT_SPACING, 0, 0, 0);
                }
                dotsRow.addView(dot);
            }
        }
        if (highlighterViewDelegate != null && count > 0) {
            highlighter = (View) highlighterViewDelegate.invoke(this);
            addView(highlighter);
        }
    }

    /**
     * Places the highlighter between the dot of position and the next one, offset (0..1) of the
     * way.
     */
    public void onPageScrolled(int position, float offset) {
        if (highlighter == null || position < 0 || position >= dotsRow.getChildCount()) {
            return;
        }
        float from = dotsRow.getChildAt(position).getLeft();
        float to = position + 1 < dotsRow.getChildCount() ? dotsRow.getChildAt(position + 1).getLeft() : from;
        highlighter.setTranslationX(from + (to - from) * offset);
    }
}
