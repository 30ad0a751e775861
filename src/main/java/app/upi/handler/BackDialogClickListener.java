/*
 * Handles the two buttons of a back-confirmation dialog shown over the payment response activity.
 * The positive button reports approval to the callback held by the SdkConfig singleton and closes
 * the activity. The negative button closes only the dialog and reports the dismissal. The callback
 * may be null, so each notification is guarded.
 */
package app.upi.handler;

import android.content.DialogInterface;

import app.upi.sdk.SdkConfig;
import app.upi.sdk.util.UpiLogger;

import com.payu.upisdk.upiintent.PaymentResponseUpiSdkActivity;

public class BackDialogClickListener implements DialogInterface.OnClickListener {

    public final PaymentResponseUpiSdkActivity activity;

    public BackDialogClickListener(PaymentResponseUpiSdkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any other button, such as neutral, matches neither branch and does nothing.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // The message is built, but the logger call takes no arguments
            new StringBuilder("Class Name: ").append(BackDialogClickListener.class.getCanonicalName()).append("getPayUUpiSdkCallback  used when doing through Upi Sdk  ").append(SdkConfig.SINGLETON.callback);
            UpiLogger.log();
            if (SdkConfig.SINGLETON.callback != null) {
                SdkConfig.SINGLETON.callback.onBackApprove();
            }
            // Skipping finish() on a finishing or destroyed activity makes a repeated positive
            // click harmless.
            if (!activity.isFinishing() && !activity.isDestroyed())
                activity.finish();
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            dialog.dismiss();
            if (SdkConfig.SINGLETON.callback != null) {
                SdkConfig.SINGLETON.callback.onBackDismiss();
            }
        }
    }

}
