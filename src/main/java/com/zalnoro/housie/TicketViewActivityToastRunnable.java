/*
 * Runnable that shows a message on TicketViewActivity through one of its static toast helpers,
 * picked by classId: 0 gives the info toast, any other value the success toast.
 */
package com.zalnoro.housie;

public final class TicketViewActivityToastRunnable implements Runnable {
    public final int classId;
    public final TicketViewActivity activity;
    public final String message;

    public TicketViewActivityToastRunnable(TicketViewActivity ticketViewActivity, String string, int i) {
        this.classId = i;
        this.activity = ticketViewActivity;
        this.message = string;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                TicketViewActivity.showInfoToast(this.activity, this.message);
                return;
            default:
                TicketViewActivity.showSuccessToast(this.activity, this.message);
                return;
        }
    }
}
