/*
 * EditText that draws a horizontal rule under each line of text, like ruled paper. Each
 * constructor calls init() to set up the stroke paint, and onDraw paints the rules before the
 * text.
 */
package com.zalnoro.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

import com.zalnoro.R;

@SuppressLint({})
public class LinedEditText extends EditText {
    private Paint paint = new Paint();

    public LinedEditText(Context context) {
        super(context);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(getResources().getColor(R.color.grey_10));
        // getLineHeight() returns an int, so this is integer division: a line height of 42 gives a
        // stroke width of 3.
        paint.setStrokeWidth(getLineHeight() / 14);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        // FontMetrics.top is negative, so subtracting it places the first rule one font top-extent
        // below the top padding, near the first baseline.
        float top = getPaddingTop() - getPaint().getFontMetrics().top;
        float bottom = top + (paint.getStrokeWidth() / 2);
        int lineCount = getLineCount();

        // one underline per text line, offset by half the stroke width
        for (int i = 0; i < lineCount; i++, bottom += getLineHeight()) {
            canvas.drawLine(left, bottom, right, bottom, paint);
        }
        // Calling super last draws the text over the rules instead of under them.
        super.onDraw(canvas);
    }

    public LinedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LinedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
