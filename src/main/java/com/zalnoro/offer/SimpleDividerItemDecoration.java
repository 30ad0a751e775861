/*
 * Supplies a RecyclerView decoration that paints a thin rule at the bottom edge of each visible
 * child after the children are drawn.
 */
package com.zalnoro.offer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;

/** A one-pixel grey line under each item of a list or grid. */
public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();

    public SimpleDividerItemDecoration(Context context) {
        // The colour is resolved once here, from R.color.grey_40.
        paint.setColor(ContextCompat.getColor(context, R.color.grey_40));
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // onDrawOver puts the rule on top of the child, spanning bottom - 1 to bottom, so a
            // child whose bottom is 200 gets a line covering y 199 to 200.
            canvas.drawRect(child.getLeft(), child.getBottom() - 1, child.getRight(), child.getBottom(), paint);
        }
    }
}
