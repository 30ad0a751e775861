/*
 * Timer task that, when it fires on the Timer's background thread, posts a failure with reason
 * timeout to the verification handler on the UI thread, skipping it if the activity is missing,
 * finishing or destroyed.
 */
package app.upi.handler;

import java.util.TimerTask;

public class PaymentTimeoutTask extends TimerTask {
    public final PaymentVerificationHandler handler;

    public PaymentTimeoutTask(PaymentVerificationHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        if(handler.activity != null && !handler.activity.isFinishing() && !handler.activity.isDestroyed()) {
            handler.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    handler.sendVerification("failure", "timeout");
                }
            });
        }
    }
}
