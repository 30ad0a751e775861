/*
 * Shows a toast saying there is no internet connection, with the text read from the owning
 * activity's preferenceManager under the key no_internet_connection. The caseId picks which
 * concrete type the stored observer is cast to, and so which activity shows the toast. Cases 1 and
 * 3 also stop the loading indicator, and case 1 then closes its screen.
 */
package com.zalnoro.payment;

import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import rx.Observer;

// Shows the "no internet connection" toast for the subscriber picked by caseId.
public final class NoInternetToastRunnable implements Runnable {

    /**
     * Must match the concrete type of observer: 0 means PaymentFetchDataActivity$3, 1 means
     * AlreadyPaymentDoneActivity$9, 2 means PaymentFetchDataEmailSubscriber, 3 means
     * PaymentFetchDataPropertyEmailSubscriber, and any other value means
     * PaymentFetchDataActivity$26. A mismatch throws ClassCastException in run.
     */
    public final int caseId;
    public final Observer observer;

    public NoInternetToastRunnable(Observer observer, int caseId) {
        this.caseId = caseId;
        this.observer = observer;
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            case 0: {
                PaymentFetchDataActivity$3 callback = (PaymentFetchDataActivity$3) this.observer;
                PaymentFetchDataActivity paymentFetchDataActivity = callback.this$0;
                StringBuilder sb = new StringBuilder();
                sb.append("");
                sb.append(callback.this$0.preferenceManager.getJSONKeyStringObject("no_internet_connection"));
                Tools.toast(paymentFetchDataActivity, sb.toString(), VariableBag.ERROR);
                return;
            }
            case 1: {
                AlreadyPaymentDoneActivity$9 callback = (AlreadyPaymentDoneActivity$9) this.observer;
                AlreadyPaymentDoneActivity alreadyPaymentDoneActivity = callback.this$0;
                // This is the only case that uses the INFO level; the other cases show the same
                // text at ERROR level.
                Tools.toast(alreadyPaymentDoneActivity, alreadyPaymentDoneActivity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.INFO);
                // Only this case closes its screen. The loading indicator is stopped first and the
                // activity is then finished right after the toast is queued.
                callback.this$0.tools.stopLoading();
                callback.this$0.finish();
                return;
            }
            case 2:
                Tools.toast(((PaymentFetchDataEmailSubscriber) this.observer).activity, ((PaymentFetchDataEmailSubscriber) this.observer).activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                return;
            case 3: {
                PaymentFetchDataPropertyEmailSubscriber callback = (PaymentFetchDataPropertyEmailSubscriber) this.observer;
                // The loading indicator is stopped before the toast here. Cases 0 and 2 and the
                // default leave any indicator running.
                callback.activity.tools.stopLoading();
                Tools.toast(callback.activity, callback.activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                return;
            }
            default: {
                PaymentFetchDataActivity$26 callback = (PaymentFetchDataActivity$26) this.observer;
                Tools.toast(callback.this$0, callback.this$0.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                return;
            }
        }
    }
}
