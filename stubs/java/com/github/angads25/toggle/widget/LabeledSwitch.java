// Stand-in for the toggle library's switch com.github.angads25.toggle.widget.LabeledSwitch: a
// rounded track with a knob, showing the label of its current state.
package com.github.angads25.toggle.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.angads25.toggle.model.ToggleableView;

public class LabeledSwitch extends ToggleableView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private String labelOn = "ON";
    private String labelOff = "OFF";

    /**
     * In this stub, labels, colours and the on state set in XML are not read, and a state change
     * jumps straight to the end position without the library's knob animation.
     */
    public LabeledSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setLabelOn(String label) {
        labelOn = label;
        invalidate();
    }

    public void setLabelOff(String label) {
        labelOff = label;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (72 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float r = h / 2;
        paint.setColor(!isEnabled() ? Color.LTGRAY : isOn ? Color.rgb(0x2E, 0x7D, 0x32) : Color.GRAY);
        canvas.drawRoundRect(0, 0, w, h, r, r, paint);
        paint.setColor(Color.WHITE);
        float knob = isOn ? w - r : r;
        canvas.drawCircle(knob, r, r - 3 * density, paint);
        float textX = isOn ? (w - h) / 2 : h + (w - h) / 2;
        canvas.drawText(isOn ? labelOn : labelOff, textX, r - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
