/*
 * Closes a payment screen when the OK button of an alert is pressed. The listener is built with a
 * callback object and an id from 0 to 18. onClick casts the callback to the class that id names,
 * dismisses the dialog, then calls finish() on the object reached through that callback. Ids 0 and
 * 13 to 18 reach it through one this$0 hop, and ids 1 to 12 through this$1.this$0. Every other id,
 * negative or above 18, falls to the default branch, which expects PaymentFetchDataActivity$33.
 * The id and the callback's class must match, or the cast throws ClassCastException.
 */
package com.zalnoro.payment;

import android.content.DialogInterface;

/**
 * One class serves many alerts. The pair (classId, callback) given at construction decides the
 * branch, and both fields are final, so the choice cannot change after the dialog is shown.
 */
public final class PaymentFetchDataAlertOkListener implements DialogInterface.OnClickListener {
    // Selects which enclosing callback's activity this listener closes
    public final int classId;
    /**
     * Held as Object because its real type differs per id; it is cast only when the button is
     * pressed.
     */
    public final Object callback;

    /**
     * The callback comes first and the id second. For example, new
     * PaymentFetchDataAlertOkListener(x, 7) expects x to be a PaymentFetchDataActivity$18$1.
     */
    public PaymentFetchDataAlertOkListener(Object obj, int i) {
        this.classId = i;
        this.callback = obj;
    }

    /**
     * The button argument i is ignored, so any button wired to this listener behaves the same.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.classId) {
            case 0:
                PaymentFetchDataActivity$17 callback17 = (PaymentFetchDataActivity$17) this.callback;
                // The dialog is dismissed before finish, so it is not left showing when its screen
                // is finished.
                dialogInterface.dismiss();
                callback17.this$0.finish();
                return;
            case 1:
                // From here to id 12, the screen is reached through this$1 and then this$0. Ids
                // map in order from 1 to $11$1 up to 12 to $23$1.
                PaymentFetchDataActivity$11$1 nestedCallback11 = (PaymentFetchDataActivity$11$1) this.callback;
                dialogInterface.dismiss();
                nestedCallback11.this$1.this$0.finish();
                return;
            case 2:
                PaymentFetchDataActivity$12$1 nestedCallback12 = (PaymentFetchDataActivity$12$1) this.callback;
                dialogInterface.dismiss();
                nestedCallback12.this$1.this$0.finish();
                return;
            case 3:
                PaymentFetchDataActivity$13$1 nestedCallback13 = (PaymentFetchDataActivity$13$1) this.callback;
                dialogInterface.dismiss();
                nestedCallback13.this$1.this$0.finish();
                return;
            case 4:
                PaymentFetchDataActivity$14$1 nestedCallback14 = (PaymentFetchDataActivity$14$1) this.callback;
                dialogInterface.dismiss();
                nestedCallback14.this$1.this$0.finish();
                return;
            case 5:
                PaymentFetchDataActivity$15$1 nestedCallback15 = (PaymentFetchDataActivity$15$1) this.callback;
                dialogInterface.dismiss();
                nestedCallback15.this$1.this$0.finish();
                return;
            case 6:
                PaymentFetchDataActivity$16$1 nestedCallback16 = (PaymentFetchDataActivity$16$1) this.callback;
                dialogInterface.dismiss();
                nestedCallback16.this$1.this$0.finish();
                return;
            case 7:
                // Id 7 skips from $16$1 to $18$1, because $17 belongs to id 0. From here on, the
                // number in the class name is the id plus eleven.
                PaymentFetchDataActivity$18$1 nestedCallback18 = (PaymentFetchDataActivity$18$1) this.callback;
                dialogInterface.dismiss();
                nestedCallback18.this$1.this$0.finish();
                return;
            case 8:
                PaymentFetchDataActivity$19$1 nestedCallback19 = (PaymentFetchDataActivity$19$1) this.callback;
                dialogInterface.dismiss();
                nestedCallback19.this$1.this$0.finish();
                return;
            case 9:
                PaymentFetchDataActivity$20$1 nestedCallback20 = (PaymentFetchDataActivity$20$1) this.callback;
                dialogInterface.dismiss();
                nestedCallback20.this$1.this$0.finish();
                return;
            case 10:
                PaymentFetchDataActivity$21$1 nestedCallback21 = (PaymentFetchDataActivity$21$1) this.callback;
                dialogInterface.dismiss();
                nestedCallback21.this$1.this$0.finish();
                return;
            case 11:
                PaymentFetchDataActivity$22$1 nestedCallback22 = (PaymentFetchDataActivity$22$1) this.callback;
                dialogInterface.dismiss();
                nestedCallback22.this$1.this$0.finish();
                return;
            case 12:
                PaymentFetchDataActivity$23$1 nestedCallback23 = (PaymentFetchDataActivity$23$1) this.callback;
                dialogInterface.dismiss();
                nestedCallback23.this$1.this$0.finish();
                return;
            case 13:
                // Ids 13 to 18 go back to a single this$0 hop, naming $27 to $32. No id names $24
                // to $26.
                PaymentFetchDataActivity$27 callback27 = (PaymentFetchDataActivity$27) this.callback;
                dialogInterface.dismiss();
                callback27.this$0.finish();
                return;
            case 14:
                PaymentFetchDataActivity$28 callback28 = (PaymentFetchDataActivity$28) this.callback;
                dialogInterface.dismiss();
                callback28.this$0.finish();
                return;
            case 15:
                PaymentFetchDataActivity$29 callback29 = (PaymentFetchDataActivity$29) this.callback;
                dialogInterface.dismiss();
                callback29.this$0.finish();
                return;
            case 16:
                PaymentFetchDataActivity$30 callback30 = (PaymentFetchDataActivity$30) this.callback;
                dialogInterface.dismiss();
                callback30.this$0.finish();
                return;
            case 17:
                PaymentFetchDataActivity$31 callback31 = (PaymentFetchDataActivity$31) this.callback;
                dialogInterface.dismiss();
                callback31.this$0.finish();
                return;
            case 18:
                PaymentFetchDataActivity$32 callback32 = (PaymentFetchDataActivity$32) this.callback;
                dialogInterface.dismiss();
                callback32.this$0.finish();
                return;
            // Every id not matched above, including negatives and anything above 18, lands here
            // and is cast to PaymentFetchDataActivity$33.
            default:
                PaymentFetchDataActivity$33 callback33 = (PaymentFetchDataActivity$33) this.callback;
                dialogInterface.dismiss();
                callback33.this$0.finish();
                return;
        }
    }
}
