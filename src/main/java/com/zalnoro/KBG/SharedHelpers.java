package com.zalnoro.KBG;

import android.widget.EditText;

/**
 * Small text helpers shared by the screens.
 */
public class SharedHelpers {

    /**
     * The field's text without leading and trailing blanks.
     */
    public static String getTrimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }
}
