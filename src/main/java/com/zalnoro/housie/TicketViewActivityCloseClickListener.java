/*
 * Click listener that cancels the dialog it holds, so any cancel listener on that dialog runs
 * before it is dismissed.
 */
package com.zalnoro.housie;

import android.app.Dialog;
import android.view.View;

class TicketViewActivityCloseClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public TicketViewActivityCloseClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.cancel();
    }
}
