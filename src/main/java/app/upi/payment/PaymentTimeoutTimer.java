/*
 * Countdown that calls the payment handler's finishPayment once the given timeout in milliseconds
 * elapses; ticks come every second and do nothing.
 */
package app.upi.payment;

import android.os.CountDownTimer;

public class PaymentTimeoutTimer extends CountDownTimer {
    public final UpiPaymentHandler owner;

    public PaymentTimeoutTimer(UpiPaymentHandler owner,long timeout) {
        super(timeout, 1000);
        this.owner = owner;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        if(owner.activity != null && !owner.activity.isFinishing() && !owner.activity.isDestroyed()) {
            owner.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The activity is checked again because it can finish between posting this
                    // runnable and running it.
                    if(owner.activity != null && !owner.activity.isFinishing() && !owner.activity.isDestroyed()) {
                        owner.finishPayment();

                    }
                }
            });
        }
    }
}
