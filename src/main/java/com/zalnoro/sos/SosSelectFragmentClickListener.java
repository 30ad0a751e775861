/*
 * Routes a click according to a kind that also decides how target and argument are cast. Kinds 0
 * and 1 treat them as fragment and dialog and call the floor or block done handlers.
 */
package com.zalnoro.sos;

import com.zalnoro.activity.OwnerSubscriber;

import android.app.Dialog;
import android.view.View;

import java.util.List;

public final class SosSelectFragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Target and argument are untyped, so a kind paired with the wrong objects only fails as a
     * ClassCastException when the view is clicked.
     */
    public SosSelectFragmentClickListener(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                SOSSelectFragment.dispatchFloorDoneClick((SOSSelectFragment) target, (Dialog) argument, view);
                return;
            case 1:
                SOSSelectFragment.dispatchBlockDoneClick((SOSSelectFragment) target, (Dialog) argument, view);
                return;
            // Any kind other than 0 or 1 expects the block request's subscriber and a List of block
            // items for showDialogBlock.
            default:
                ((OwnerSubscriber<SOSSelectFragment>) target).owner.showDialogBlock((List) argument);
                return;
        }
    }
}
