/*
 * Builds a horizontal search row in code: a search icon, a single-line text field that takes the
 * remaining width, and a clear button. Every text change ends in afterTextChanged, which calls the
 * one registered listener; this covers typing and clearing alike. Callers read the value back with
 * GetText, and they set the hint and the visibility of the two icons afterwards.
 */
package com.zalnoro.spsEditText;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Search box of the list dialogs: a text field between an optional search icon and an optional
 * clear button; every change of the text is reported to the listener.
 */
public class SpsEditText extends LinearLayout {

    public interface OnChangeTextListener {
        void onEvent();
    }

    private final ImageView searchIcon;
    private final EditText editText;
    private final ImageView clearButton;
    private OnChangeTextListener onChangeTextListener;

    public SpsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        searchIcon = new ImageView(context);
        searchIcon.setImageResource(android.R.drawable.ic_menu_search);
        editText = new EditText(context);
        editText.setSingleLine(true);
        clearButton = new ImageView(context);
        clearButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        // Setting empty text goes through the same TextWatcher, so clearing also notifies the
        // listener.
        clearButton.setOnClickListener(v -> editText.setText(""));
        addView(searchIcon);
        // Width 0 with weight 1 makes the field fill whatever width the icons leave, including
        // space freed when SetUses hides them.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(clearButton);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The listener may not be set yet or may be set to null; changes made then are not
                // reported.
                if (onChangeTextListener != null) {
                    onChangeTextListener.onEvent();
                }
            }
        });
    }

    public String GetText() {
        return editText.getText().toString();
    }

    public void SetHint(String hint) {
        editText.setHint(hint);
    }

    /** Shows or hides the search icon and the clear button. */
    public void SetUses(boolean showSearchIcon, boolean showClearButton) {
        // GONE, unlike INVISIBLE, frees the icon's space, so the text field widens.
        searchIcon.setVisibility(showSearchIcon ? View.VISIBLE : View.GONE);
        clearButton.setVisibility(showClearButton ? View.VISIBLE : View.GONE);
    }

    public void setOnChangeTextListener(OnChangeTextListener onChangeTextListener) {
        this.onChangeTextListener = onChangeTextListener;
    }
}
