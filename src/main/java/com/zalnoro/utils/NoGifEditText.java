/*
 * Subclasses AppCompatEditText and changes only the input connection it offers keyboards, so typed
 * text still arrives as usual while no rich content type is advertised to the keyboard.
 */
package com.zalnoro.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.inputmethod.EditorInfoCompat;

/** An edit text that offers keyboards no rich content (GIFs, stickers): text only. */
public class NoGifEditText extends AppCompatEditText {

    public NoGifEditText(Context context) {
        super(context);
    }

    public NoGifEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoGifEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        // Runs after super has filled outAttrs, so this empty MIME list is the last value set; an
        // empty list declares that no images, GIFs or stickers are accepted.
        EditorInfoCompat.setContentMimeTypes(outAttrs, new String[0]);
        return connection;
    }
}
