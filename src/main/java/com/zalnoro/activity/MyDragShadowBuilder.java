/*
 * Drag shadow drawn as a plain light-gray rectangle half the dragged view's width and height, with
 * the touch point at the shadow's center.
 */
package com.zalnoro.activity;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

class MyDragShadowBuilder extends View.DragShadowBuilder {
    /**
     * Static, so each new builder replaces the drawable that all instances share.
     */
    public static ColorDrawable shadow;

    public MyDragShadowBuilder(View view) {
        super(view);

        shadow = new ColorDrawable(Color.LTGRAY);
    }

    public final void onDrawShadow(Canvas canvas) {
        shadow.draw(canvas);
    }

    /**
     * point receives the shadow size and point2 the touch point. For a 200x100 view, the bounds
     * and size are 100x50 and the touch point is (50, 25).
     */
    public final void onProvideShadowMetrics(Point point, Point point2) {
        int width = getView().getWidth() / 2;
        int height = getView().getHeight() / 2;
        shadow.setBounds(0, 0, width, height);
        point.set(width, height);
        point2.set(width / 2, height / 2);
    }
}
