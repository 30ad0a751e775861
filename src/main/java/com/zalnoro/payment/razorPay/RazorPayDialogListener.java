/*
 * Handles the button press on alert dialogs raised by the payment activity's callbacks: each press
 * dismisses the dialog and finishes that activity. The owner is cast to the concrete type chosen
 * by classId, so the owner and id given to the constructor must match, or the cast throws
 * ClassCastException when the button is pressed. Branches 0, 9 and 10 set RESULT_CANCELED before
 * finishing; the other branches finish without setting a result, so the caller receives whatever
 * result was set earlier.
 */
package com.zalnoro.payment.razorPay;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

public final class RazorPayDialogListener implements DialogInterface.OnClickListener {
    /**
     * Values 0 through 12 each map to one owner type; any other value falls to the default branch,
     * which casts to PayWithRazorPayActivity$9.
     */
    public final int classId;
    /**
     * Held as Object because its type depends on classId, and only onClick casts it.
     */
    public final Object owner;

    public RazorPayDialogListener(Object obj, int i) {
        this.classId = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // classId tells which payment callback created this listener
        switch (this.classId) {
            case 0:
                PayWithRazorPayActivity$6 runnable = (PayWithRazorPayActivity$6) this.owner;
                // The dialog is dismissed before the activity finishes, so it is closed rather
                // than left open on a finishing screen.
                dialogInterface.dismiss();
                Intent intent = new Intent();
                // An explicit RESULT_CANCELED with an empty Intent tells the caller the payment
                // did not complete.
                runnable.activity.setResult(Activity.RESULT_CANCELED, intent);
                runnable.activity.finish();
                return;
            case 1:
                // Owner types PayWithRazorPayActivity$1$1, $2$1, $3$1, $4$1, $5$1 and $7$1 reach
                // the activity through their outer field instead of a direct activity field.
                PayWithRazorPayActivity$1$1 runnable2 = (PayWithRazorPayActivity$1$1) this.owner;
                dialogInterface.dismiss();
                runnable2.outer.activity.finish();
                return;
            case 2:
                PayWithRazorPayActivity$10 subscriber = (PayWithRazorPayActivity$10) this.owner;
                dialogInterface.dismiss();
                subscriber.activity.finish();
                return;
            case 3:
                PayWithRazorPayActivity$11 subscriber2 = (PayWithRazorPayActivity$11) this.owner;
                dialogInterface.dismiss();
                subscriber2.activity.finish();
                return;
            case 4:
                PayWithRazorPayActivity$12 subscriber3 = (PayWithRazorPayActivity$12) this.owner;
                dialogInterface.dismiss();
                subscriber3.activity.finish();
                return;
            case 5:
                PayWithRazorPayActivity$13 subscriber4 = (PayWithRazorPayActivity$13) this.owner;
                dialogInterface.dismiss();
                subscriber4.activity.finish();
                return;
            case 6:
                PayWithRazorPayActivity$14 subscriber5 = (PayWithRazorPayActivity$14) this.owner;
                dialogInterface.dismiss();
                subscriber5.activity.finish();
                return;
            case 7:
                PayWithRazorPayActivity$2$1 runnable3 = (PayWithRazorPayActivity$2$1) this.owner;
                dialogInterface.dismiss();
                runnable3.outer.activity.finish();
                return;
            case 8:
                PayWithRazorPayActivity$3$1 runnable4 = (PayWithRazorPayActivity$3$1) this.owner;
                dialogInterface.dismiss();
                runnable4.outer.activity.finish();
                return;
            case 9:
                PayWithRazorPayActivity$4$1 runnable5 = (PayWithRazorPayActivity$4$1) this.owner;
                dialogInterface.dismiss();
                Intent intent2 = new Intent();
                // Same cancel result as case 0, reached through the outer owner.
                runnable5.outer.activity.setResult(Activity.RESULT_CANCELED, intent2);
                runnable5.outer.activity.finish();
                return;
            case 10:
                PayWithRazorPayActivity$5$1 runnable6 = (PayWithRazorPayActivity$5$1) this.owner;
                dialogInterface.dismiss();
                Intent intent3 = new Intent();
                runnable6.outer.activity.setResult(Activity.RESULT_CANCELED, intent3);
                runnable6.outer.activity.finish();
                return;
            case 11:
                PayWithRazorPayActivity$7$1 runnable7 = (PayWithRazorPayActivity$7$1) this.owner;
                dialogInterface.dismiss();
                runnable7.outer.activity.finish();
                return;
            case 12:
                PayWithRazorPayActivity$8 subscriber6 = (PayWithRazorPayActivity$8) this.owner;
                dialogInterface.dismiss();
                subscriber6.activity.finish();
                return;
            default:
                // Default branch: for example classId 13 or -1 lands here and is cast to
                // PayWithRazorPayActivity$9.
                PayWithRazorPayActivity$9 subscriber7 = (PayWithRazorPayActivity$9) this.owner;
                dialogInterface.dismiss();
                subscriber7.activity.finish();
                return;
        }
    }
}
