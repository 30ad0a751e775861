// Stand-in for Elegant Number Button's com.cepheuen.elegantnumberbutton.view.ElegantNumberButton:
// a "-  n  +" counter kept inside its range.
package com.cepheuen.elegantnumberbutton.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ElegantNumberButton extends LinearLayout {

    private final TextView number;
    private int value = 1;
    private int min = Integer.MIN_VALUE;
    private int max = Integer.MAX_VALUE;

    /**
     * XML attributes reach only LinearLayout here, unlike the library, which also reads its own
     * button attributes such as the start and end numbers.
     */
    public ElegantNumberButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        Button minus = new Button(context);
        minus.setText("-");
        number = new TextView(context);
        number.setGravity(Gravity.CENTER);
        number.setMinEms(2);
        Button plus = new Button(context);
        plus.setText("+");
        addView(minus);
        addView(number);
        addView(plus);
        minus.setOnClickListener(v -> show(value - 1));
        plus.setOnClickListener(v -> show(value + 1));
        show(value);
    }

    private void show(int newValue) {
        value = Math.max(min, Math.min(max, newValue));
        number.setText(String.valueOf(value));
    }

    public void setRange(Integer startingNumber, Integer finalNumber) {
        min = startingNumber;
        max = finalNumber;
        show(value);
    }

    public String getNumber() {
        return String.valueOf(value);
    }
}
