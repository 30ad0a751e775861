/*
 * Wraps AppCompatTextView with the usual three view constructors plus one helper that turns the
 * view into a single scrolling marquee line before setting its text.
 */
package com.zalnoro.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The app's text view; setTextWithMarquee scrolls a long single line. */
public class FincasysTextView extends AppCompatTextView {

    public FincasysTextView(Context context) {
        super(context);
    }

    public FincasysTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FincasysTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextWithMarquee(String text) {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setText(text);
        // The marquee scrolls only while the view is selected, so this call starts it; the -1
        // repeat limit above keeps it looping.
        setSelected(true);
    }
}
