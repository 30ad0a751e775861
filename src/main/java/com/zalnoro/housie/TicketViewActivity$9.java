package com.zalnoro.housie;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog it was given when the view is clicked.
 */
class TicketViewActivity$9 implements View.OnClickListener {
    public final Dialog val$dialog2;

    public TicketViewActivity$9(Dialog dialog) {
        this.val$dialog2 = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.val$dialog2.cancel();
    }
}
