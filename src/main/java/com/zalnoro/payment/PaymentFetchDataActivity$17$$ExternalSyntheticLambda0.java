package com.zalnoro.payment;

import android.content.DialogInterface;

/**
 * Shared "ok" button listener for the payment screen's alert dialogs. The id picks which enclosing
 * callback's activity gets closed.
 */
public final class PaymentFetchDataActivity$17$$ExternalSyntheticLambda0 implements DialogInterface.OnClickListener {
    // Selects which enclosing callback's activity this listener closes
    public final int $r8$classId;
    /**
     * Must be the callback type that matches the id passed with it. A mismatch only fails, with a
     * ClassCastException, when the button is clicked, not at construction.
     */
    public final Object f$0;

    /**
     * Ids 0 to 18 each have their own case. Any other value, including a negative one, falls to
     * the default, which expects PaymentFetchDataActivity$33.
     */
    public PaymentFetchDataActivity$17$$ExternalSyntheticLambda0(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Every case dismisses the dialog before finishing the activity, so the dialog is released
        // while its activity is still alive.
        switch (this.$r8$classId) {
            case 0:
                // Top-level callbacks reach the activity through this$0. The nested $N$1 callbacks
                // in cases 1 to 12 go one level further, through this$1.this$0.
                PaymentFetchDataActivity$17 paymentFetchDataActivity$17 = (PaymentFetchDataActivity$17) this.f$0;
                dialogInterface.dismiss();
                paymentFetchDataActivity$17.this$0.finish();
                return;
            case 1:
                PaymentFetchDataActivity$11$1 paymentFetchDataActivity$11$1 = (PaymentFetchDataActivity$11$1) this.f$0;
                dialogInterface.dismiss();
                paymentFetchDataActivity$11$1.this$1.this$0.finish();
                return;
            case 2:
                PaymentFetchDataActivity$12$1 paymentFetchDataActivity$12$1 = (PaymentFetchDataActivity$12$1) this.f$0;
                dialogInterface.dismiss();
                paymentFetchDataActivity$12$1.this$1.this$0.finish();
                return;
            case 3:
                PaymentFetchDataActivity$13$1 paymentFetchDataActivity$13$1 = (PaymentFetchDataActivity$13$1) this.f$0;
                dialogInterface.dismiss();
                paymentFetchDataActivity$13$1.this$1.this$0.finish();
                return;
            case 4:
                PaymentFetchDataActivity$14$1 paymentFetchDataActivity$14$1 = (PaymentFetchDataActivity$14$1) this.f$0;
                dialogInterface.dismiss();
                paymentFetchDataActivity$14$1.this$1.this$0.finish();
                return;
            case 5:
                PaymentFetchDataActivity$15$1 paymentFetchDataActivity$15$1 = (PaymentFetchDataActivity$15$1) this.f$0;
                dialogInterface.dismiss();
                paymentFetchDataActivity$15$1.this$1.this$0.finish();
                return;
            case 6:
                PaymentFetchDataActivity$16$1 paymentFetchDataActivity$16$1 = (PaymentFetchDataActivity$16$1) this.f$0;
                dialogInterface.dismiss();
                paymentFetchDataActivity$16$1.this$1.this$0.finish();
                return;
            case 7:
                PaymentFetchDataActivity$18$1 paymentFetchDataActivity$18$1 = (PaymentFetchDataActivity$18$1) this.f$0;
                dialogInterface.dismiss();
                paymentFetchDataActivity$18$1.this$1.this$0.finish();
                return;
            case 8:
                PaymentFetchDataActivity$19$1 paymentFetchDataActivity$19$1 = (PaymentFetchDataActivity$19$1) this.f$0;
                dialogInterface.dismiss();
                paymentFetchDataActivity$19$1.this$1.this$0.finish();
                return;
            case 9:
                PaymentFetchDataActivity$20$1 paymentFetchDataActivity$20$1 = (PaymentFetchDataActivity$20$1) this.f$0;
                dialogInterface.dismiss();
                paymentFetchDataActivity$20$1.this$1.this$0.finish();
                return;
            case 10:
                PaymentFetchDataActivity$21$1 paymentFetchDataActivity$21$1 = (PaymentFetchDataActivity$21$1) this.f$0;
                dialogInterface.dismiss();
                paymentFetchDataActivity$21$1.this$1.this$0.finish();
                return;
            case 11:
                PaymentFetchDataActivity$22$1 paymentFetchDataActivity$22$1 = (PaymentFetchDataActivity$22$1) this.f$0;
                dialogInterface.dismiss();
                paymentFetchDataActivity$22$1.this$1.this$0.finish();
                return;
            case 12:
                PaymentFetchDataActivity$23$1 paymentFetchDataActivity$23$1 = (PaymentFetchDataActivity$23$1) this.f$0;
                dialogInterface.dismiss();
                paymentFetchDataActivity$23$1.this$1.this$0.finish();
                return;
            // Id 13 is the one PaymentFetchDataActivity$27 passes from its payment alert.
            case 13:
                PaymentFetchDataActivity$27 paymentFetchDataActivity$27 = (PaymentFetchDataActivity$27) this.f$0;
                dialogInterface.dismiss();
                paymentFetchDataActivity$27.this$0.finish();
                return;
            case 14:
                PaymentFetchDataActivity$28 paymentFetchDataActivity$28 = (PaymentFetchDataActivity$28) this.f$0;
                dialogInterface.dismiss();
                paymentFetchDataActivity$28.this$0.finish();
                return;
            case 15:
                PaymentFetchDataActivity$29 paymentFetchDataActivity$29 = (PaymentFetchDataActivity$29) this.f$0;
                dialogInterface.dismiss();
                paymentFetchDataActivity$29.this$0.finish();
                return;
            case 16:
                PaymentFetchDataActivity$30 paymentFetchDataActivity$30 = (PaymentFetchDataActivity$30) this.f$0;
                dialogInterface.dismiss();
                paymentFetchDataActivity$30.this$0.finish();
                return;
            case 17:
                PaymentFetchDataActivity$31 paymentFetchDataActivity$31 = (PaymentFetchDataActivity$31) this.f$0;
                dialogInterface.dismiss();
                paymentFetchDataActivity$31.this$0.finish();
                return;
            case 18:
                PaymentFetchDataActivity$32 paymentFetchDataActivity$32 = (PaymentFetchDataActivity$32) this.f$0;
                dialogInterface.dismiss();
                paymentFetchDataActivity$32.this$0.finish();
                return;
            default:
                PaymentFetchDataActivity$33 paymentFetchDataActivity$33 = (PaymentFetchDataActivity$33) this.f$0;
                dialogInterface.dismiss();
                paymentFetchDataActivity$33.this$0.finish();
                return;
        }
    }
}
