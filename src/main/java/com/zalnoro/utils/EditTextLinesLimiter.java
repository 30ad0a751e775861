/*
 * Works by saving the text before each edit and restoring that copy when the edit leaves more
 * lines than allowed.
 */
package com.zalnoro.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/** Keeps an edit text at no more than maxLines lines: an edit that adds more is undone. */
public class EditTextLinesLimiter implements TextWatcher {

    private final EditText editText;
    private final int maxLines;
    private String lastText = "";

    public EditTextLinesLimiter(EditText editText, int maxLines) {
        this.editText = editText;
        this.maxLines = maxLines;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // The snapshot is taken before every change, so it always holds the last text that passed
        // the check.
        lastText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The -1 limit keeps trailing empty parts, so a trailing newline starts a line: "a\nb\n"
        // counts as 3 lines.
        if (s.toString().split("\n", -1).length > maxLines) {
            // Without detaching first, setText would call this watcher again.
            editText.removeTextChangedListener(this);
            editText.setText(lastText);
            // Puts the cursor at the end of the restored text.
            editText.setSelection(lastText.length());
            editText.addTextChangedListener(this);
        }
    }
}
