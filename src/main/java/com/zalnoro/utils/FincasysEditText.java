/*
 * Declares an AppCompatEditText subclass whose three constructors only hand their arguments to the
 * superclass, so it behaves like the stock widget and can be named in layouts.
 */
package com.zalnoro.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The app's edit text. */
public class FincasysEditText extends AppCompatEditText {

    public FincasysEditText(Context context) {
        super(context);
    }

    public FincasysEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FincasysEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
