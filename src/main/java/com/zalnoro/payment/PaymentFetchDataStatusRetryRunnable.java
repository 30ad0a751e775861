/*
 * Calls the activity's apiCallCheckStatus again with the saved UPI response and intent flag. The
 * answer comes back through PaymentFetchDataStatusCheckRunnable, which may schedule this runnable
 * once more. Id 0 follows a pending status and 1 follows an error; both branches make the same
 * call.
 */
package com.zalnoro.payment;

import com.zalnoro.activity.OwnerSubscriber;

/**
 * The delayed status check scheduled by PaymentFetchDataStatusCheckRunnable.
 */
public final class PaymentFetchDataStatusRetryRunnable implements Runnable {
    public final int classId;
    public final OwnerSubscriber<PaymentFetchDataActivity> callback;
    public final String upiResponse;
    public final boolean isIntent;

    public PaymentFetchDataStatusRetryRunnable(OwnerSubscriber<PaymentFetchDataActivity> callback, String upiResponse, boolean isIntent, int classId) {
        this.classId = classId;
        this.callback = callback;
        this.upiResponse = upiResponse;
        this.isIntent = isIntent;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                OwnerSubscriber<PaymentFetchDataActivity> callback = this.callback;
                callback.owner.apiCallCheckStatus(this.upiResponse, this.isIntent);
                return;
            default:
                OwnerSubscriber<PaymentFetchDataActivity> errorCallback = this.callback;
                errorCallback.owner.apiCallCheckStatus(this.upiResponse, this.isIntent);
                return;
        }
    }
}
