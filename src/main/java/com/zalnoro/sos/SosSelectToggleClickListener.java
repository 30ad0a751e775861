/*
 * Hands a click, with the fragment, two layouts and a text view held since construction, to one of
 * two static fragment methods selected by kind.
 */
package com.zalnoro.sos;

import android.view.View;
import android.widget.LinearLayout;

import com.zalnoro.utils.FincasysTextView;

public final class SosSelectToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final SOSSelectFragment fragment;
    public final LinearLayout layout;
    public final FincasysTextView textView;
    public final LinearLayout layout1;

    /**
     * layout and layout1 share a type, so their order here decides which one each handler receives
     * in which position.
     */
    public SosSelectToggleClickListener(SOSSelectFragment fragment, LinearLayout layout, FincasysTextView textView, LinearLayout layout1, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.layout = layout;
        this.textView = textView;
        this.layout1 = layout1;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 goes to the first method and every other kind to the second. The clicked view is
        // passed last.
        switch (kind) {
            case 0:
                SOSSelectFragment.$r8$lambda$_AQKAMLI6xLGgal6Qo0CgU4I96U(fragment, layout, textView, layout1, view);
                return;
            default:
                SOSSelectFragment.$r8$lambda$1uv7ivT89M3hIiOjisWLcv1DNek(fragment, layout, textView, layout1, view);
                return;
        }
    }
}
