/*
 * Closes a payment screen when the positive button of a dialog is pressed. onClick reads the
 * stored id, casts the stored owner to the matching helper type, dismisses the dialog, and
 * finishes the PayWithPayUMoneyActivity reached through that helper. The only state is the two
 * final fields set in the constructor, so each instance resolves to the same activity on every
 * click. Ids 0 to 10 each pick their own helper type, and any other id falls into the default
 * branch.
 */
package com.zalnoro.payment.payUMoney;

import android.content.DialogInterface;

/**
 * Ok-button handler for payment dialogs. Every id dismisses the dialog and then finishes the
 * owning PayWithPayUMoneyActivity. Id 0 maps to $2, ids 1–4 to $10$1 through $13$1, ids 5–9 to $3
 * through $7, id 10 to $8$1, and any other id to $9$1.
 */
public final class PayUMoneyDialogListener implements DialogInterface.OnClickListener {
    /**
     * Selects the switch branch in onClick. Any value outside 0 to 10, including a negative one,
     * lands in the default branch.
     */
    public final int classId;
    /**
     * Declared as Object so one listener class can serve many helper types. The real type is
     * recovered only by the cast in onClick.
     */
    public final Object owner;

    /**
     * Both values are stored exactly as given, so a wrong pairing shows up only when the button is
     * pressed.
     */
    public PayUMoneyDialogListener(Object obj, int i) {
        // The id must match the type of obj, because onClick casts owner without checking it.
        this.classId = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index i passed in by the dialog is ignored. Only classId decides the branch.
        switch (this.classId) {
            case 0: {
                PayWithPayUMoneyActivity$2 subscriber = (PayWithPayUMoneyActivity$2) this.owner;
                // getClass() acts here only as a null check. A null owner throws
                // NullPointerException at this point, before the dialog is dismissed.
                subscriber.getClass();
                // The dialog is dismissed before finish() so it is not still showing when the
                // activity closes.
                dialogInterface.dismiss();
                // this$0 is the activity the helper belongs to. Finishing it closes the whole
                // payment screen, not just the dialog.
                subscriber.this$0.finish();
                return;
            }
            case 1: {
                // The runnable variants reach the activity through parent.this$0, while the
                // subscriber variants use this$0 directly.
                PayWithPayUMoneyActivity$10$1 runnable = (PayWithPayUMoneyActivity$10$1) this.owner;
                runnable.getClass();
                dialogInterface.dismiss();
                runnable.parent.this$0.finish();
                return;
            }
            case 2: {
                PayWithPayUMoneyActivity$11$1 runnable = (PayWithPayUMoneyActivity$11$1) this.owner;
                runnable.getClass();
                dialogInterface.dismiss();
                runnable.parent.this$0.finish();
                return;
            }
            case 3: {
                PayWithPayUMoneyActivity$12$1 runnable = (PayWithPayUMoneyActivity$12$1) this.owner;
                runnable.getClass();
                dialogInterface.dismiss();
                runnable.parent.this$0.finish();
                return;
            }
            case 4: {
                PayWithPayUMoneyActivity$13$1 runnable = (PayWithPayUMoneyActivity$13$1) this.owner;
                runnable.getClass();
                dialogInterface.dismiss();
                runnable.parent.this$0.finish();
                return;
            }
            case 5: {
                PayWithPayUMoneyActivity$3 subscriber = (PayWithPayUMoneyActivity$3) this.owner;
                subscriber.getClass();
                dialogInterface.dismiss();
                subscriber.this$0.finish();
                return;
            }
            case 6: {
                PayWithPayUMoneyActivity$4 subscriber = (PayWithPayUMoneyActivity$4) this.owner;
                subscriber.getClass();
                dialogInterface.dismiss();
                subscriber.this$0.finish();
                return;
            }
            case 7: {
                PayWithPayUMoneyActivity$5 subscriber = (PayWithPayUMoneyActivity$5) this.owner;
                subscriber.getClass();
                dialogInterface.dismiss();
                subscriber.this$0.finish();
                return;
            }
            case 8: {
                PayWithPayUMoneyActivity$6 subscriber = (PayWithPayUMoneyActivity$6) this.owner;
                subscriber.getClass();
                dialogInterface.dismiss();
                subscriber.this$0.finish();
                return;
            }
            case 9: {
                PayWithPayUMoneyActivity$7 subscriber = (PayWithPayUMoneyActivity$7) this.owner;
                subscriber.getClass();
                dialogInterface.dismiss();
                subscriber.this$0.finish();
                return;
            }
            case 10: {
                PayWithPayUMoneyActivity$8$1 runnable = (PayWithPayUMoneyActivity$8$1) this.owner;
                runnable.getClass();
                dialogInterface.dismiss();
                runnable.parent.this$0.finish();
                return;
            }
            // Any unlisted id, for example 11 or -1, is treated as a $9$1 runnable. An owner of
            // any other type with such an id throws ClassCastException at the cast below.
            default: {
                PayWithPayUMoneyActivity$9$1 runnable = (PayWithPayUMoneyActivity$9$1) this.owner;
                runnable.getClass();
                dialogInterface.dismiss();
                runnable.parent.this$0.finish();
                return;
            }
        }
    }
}
