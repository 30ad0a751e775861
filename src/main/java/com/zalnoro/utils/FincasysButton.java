/*
 * A plain AppCompatButton; its three constructors pass their arguments straight to the matching
 * constructors, so it can be inflated from layouts.
 */
package com.zalnoro.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** The app's button. */
public class FincasysButton extends AppCompatButton {

    public FincasysButton(Context context) {
        super(context);
    }

    public FincasysButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FincasysButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
