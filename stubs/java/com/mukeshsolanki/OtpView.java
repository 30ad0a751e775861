// Stand-in for OtpView (2.x View API) com.mukeshsolanki.OtpView: a digits-only EditText of
// itemCount characters that tells its listener once all of them are typed.
package com.mukeshsolanki;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class OtpView extends AppCompatEditText {

    private int itemCount = 4;
    private OnOtpCompletionListener listener;

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // the layout's app:itemCount, as the library's own attribute sets it
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("itemCount".equals(attrs.getAttributeName(i))) itemCount = attrs.getAttributeIntValue(i, itemCount);
        }
        setItemCount(itemCount);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null && s.length() == itemCount) {
                    listener.onOtpCompleted(s.toString());
                }
            }
        });
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(itemCount)});
    }

    public void setLineColor(int color) {
        // Tints the whole background here; the library recolours the lines under its item boxes.
        setBackgroundTintList(ColorStateList.valueOf(color));
    }

    public void setOtpCompletionListener(OnOtpCompletionListener listener) {
        this.listener = listener;
    }
}
