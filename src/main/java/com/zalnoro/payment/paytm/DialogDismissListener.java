/*
 * Gives many dialogs one click handler that ends the payment screen. The constructor stores an
 * integer code and an untyped owner. onClick switches on the code, casts the owner to the type
 * that code expects, and reaches PayWithPaytmActivity through it. The code and the owner must be
 * paired correctly at construction, because a mismatch only shows up as a ClassCastException when
 * the button is pressed.
 */
package com.zalnoro.payment.paytm;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 10 name specific owner types, and any other
     * value, negative ones included, falls to the default branch.
     */
    public final int classId;
    /**
     * Owner of the dialog, held as Object so one listener class can serve every branch. Its
     * runtime type must match the type that classId's branch casts to.
     */
    public final Object target;

    public DialogDismissListener(Object paytmCancelListener, int i) {
        this.classId = i;
        this.target = paytmCancelListener;
    }

    /**
     * The button index argument is never read, so the same action runs whichever dialog button
     * this listener is attached to.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // every case dismisses the dialog and closes the payment screen
        switch (classId) {
            case 0:
                PayWithPaytmActivity.PaymentStatusSubscriber statusSubscriber = (PayWithPaytmActivity.PaymentStatusSubscriber) target;
                dialogInterface.dismiss();
                statusSubscriber.activity.finish();
                break;
            case 1:
                // The nested ResultRunnable owners reach the activity through their outer field,
                // while the subscriber owners in the other cases hold activity directly.
                PayWithPaytmActivity.TenthCallback.ResultRunnable tenthResult = (PayWithPaytmActivity.TenthCallback.ResultRunnable) target;
                dialogInterface.dismiss();
                tenthResult.outer.activity.finish();
                break;
            case 2:
                PayWithPaytmActivity.EleventhCallback.ResultRunnable eleventhResult = (PayWithPaytmActivity.EleventhCallback.ResultRunnable) target;
                dialogInterface.dismiss();
                eleventhResult.outer.activity.finish();
                break;
            case 3:
                PayWithPaytmActivity.TwelfthCallback.ResultRunnable twelfthResult = (PayWithPaytmActivity.TwelfthCallback.ResultRunnable) target;
                dialogInterface.dismiss();
                twelfthResult.outer.activity.finish();
                break;
            case 4:
                PayWithPaytmActivity.ThirteenthCallback.ResultRunnable thirteenthResult = (PayWithPaytmActivity.ThirteenthCallback.ResultRunnable) target;
                dialogInterface.dismiss();
                thirteenthResult.outer.activity.finish();
                break;
            case 5:
                PayWithPaytmActivity.FourteenthCallback.ResultRunnable fourteenthResult = (PayWithPaytmActivity.FourteenthCallback.ResultRunnable) target;
                dialogInterface.dismiss();
                fourteenthResult.outer.activity.finish();
                break;
            case 6:
                PayWithPaytmActivity.LoginRedirectSubscriber loginSubscriber = (PayWithPaytmActivity.LoginRedirectSubscriber) target;
                dialogInterface.dismiss();
                loginSubscriber.activity.finish();
                break;
            case 7:
                PayWithPaytmActivity.FifthSubscriber fifthSubscriber = (PayWithPaytmActivity.FifthSubscriber) target;
                dialogInterface.dismiss();
                fifthSubscriber.activity.finish();
                break;
            case 8:
                PayWithPaytmActivity.SixthSubscriber sixthSubscriber = (PayWithPaytmActivity.SixthSubscriber) target;
                dialogInterface.dismiss();
                sixthSubscriber.activity.finish();
                break;
            case 9:
                PayWithPaytmActivity.SeventhSubscriber seventhSubscriber = (PayWithPaytmActivity.SeventhSubscriber) target;
                dialogInterface.dismiss();
                seventhSubscriber.activity.finish();
                break;
            case 10:
                PayWithPaytmActivity.EighthSubscriber eighthSubscriber = (PayWithPaytmActivity.EighthSubscriber) target;
                dialogInterface.dismiss();
                eighthSubscriber.activity.finish();
                break;
            default:
                // Reached by classId 11 and by any unlisted value, such as 42 or -1. Such a code
                // still casts target to this type and throws ClassCastException if the owner is
                // anything else.
                PayWithPaytmActivity.NinthCallback.ResultRunnable ninthResult = ((PayWithPaytmActivity.NinthCallback.ResultRunnable) target);
                dialogInterface.dismiss();
                ninthResult.outer.activity.finish();
                break;

        }
    }
}
