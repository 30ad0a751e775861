/*
 * Carries a fragment, one main layout, four text views and seven more layouts into one of four
 * static fragment methods when its view is clicked, with the kind set at construction choosing
 * which. The listener keeps no state of its own beyond these references and passes them on in the
 * same order, so one group of views can be wired to several clickable elements, each with its own
 * kind.
 */
package com.zalnoro.sos;

import android.view.View;
import android.widget.LinearLayout;

import com.zalnoro.utils.FincasysTextView;

public final class SosSelectLayoutClickListener implements View.OnClickListener {
    public final int kind;
    public final SOSSelectFragment fragment;
    public final LinearLayout layout;
    public final FincasysTextView textView;
    public final FincasysTextView textView1;
    public final FincasysTextView textView2;
    public final FincasysTextView textView3;
    public final LinearLayout layout1;
    public final LinearLayout layout2;
    public final LinearLayout layout3;
    public final LinearLayout layout4;
    public final LinearLayout layout5;
    public final LinearLayout layout6;
    public final LinearLayout layout7;

    /**
     * Arguments are stored and forwarded by position. Swapping two layouts or two text views at
     * the call site changes which view each handler receives without any compile error, since they
     * share a type.
     */
    public SosSelectLayoutClickListener(SOSSelectFragment fragment,
            LinearLayout layout,
            FincasysTextView textView,
            FincasysTextView textView1,
            FincasysTextView textView2,
            FincasysTextView textView3,
            LinearLayout layout1,
            LinearLayout layout2,
            LinearLayout layout3,
            LinearLayout layout4,
            LinearLayout layout5,
            LinearLayout layout6,
            LinearLayout layout7,
            int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.layout = layout;
        this.textView = textView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layout4 = layout4;
        this.layout5 = layout5;
        this.layout6 = layout6;
        this.layout7 = layout7;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0, 1 and 2 each map to their own handler. Kind 3 and any other value reach the
        // last one.
        switch (kind) {
            case 0:
                // Every handler receives the clicked view last, after the thirteen stored
                // references.
                SOSSelectFragment.$r8$lambda$ZzPYN14_HrK3kpoGWvCaOq_OFKI(fragment, layout, textView, textView1, textView2, textView3, layout1, layout2, layout3, layout4, layout5, layout6, layout7, view);
                return;
            case 1:
                SOSSelectFragment.$r8$lambda$3UZJav8fEUdZh9jbBObzAJrwH24(fragment, layout, textView, textView1, textView2, textView3, layout1, layout2, layout3, layout4, layout5, layout6, layout7, view);
                return;
            case 2:
                SOSSelectFragment.$r8$lambda$sTi7w_G7LAXPj8mDHDij2AuLtNU(fragment, layout, textView, textView1, textView2, textView3, layout1, layout2, layout3, layout4, layout5, layout6, layout7, view);
                return;
            default:
                SOSSelectFragment.$r8$lambda$2WXbRyESwcGefrARU_TeNcfWshw(fragment, layout, textView, textView1, textView2, textView3, layout1, layout2, layout3, layout4, layout5, layout6, layout7, view);
                return;
        }
    }
}
