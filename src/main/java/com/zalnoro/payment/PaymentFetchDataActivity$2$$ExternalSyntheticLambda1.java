package com.zalnoro.payment;

import com.zalnoro.activity.OwnerSubscriber;

/**
 * The delayed status check scheduled by PaymentFetchDataActivity$2$$ExternalSyntheticLambda0.
 */
public final class PaymentFetchDataActivity$2$$ExternalSyntheticLambda1 implements Runnable {
    public final int $r8$classId;
    public final OwnerSubscriber<PaymentFetchDataActivity> f$0;
    public final String f$1;
    public final boolean f$2;

    public PaymentFetchDataActivity$2$$ExternalSyntheticLambda1(OwnerSubscriber<PaymentFetchDataActivity> paymentFetchDataActivity$2, String str, boolean z, int i) {
        this.$r8$classId = i;
        this.f$0 = paymentFetchDataActivity$2;
        this.f$1 = str;
        this.f$2 = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Both ids call apiCallCheckStatus with the same arguments. The id only records whether a
        // response (0) or an error (1) scheduled it.
        switch (this.$r8$classId) {
            case 0:
                OwnerSubscriber<PaymentFetchDataActivity> paymentFetchDataActivity$2 = this.f$0;
                paymentFetchDataActivity$2.this$0.apiCallCheckStatus(this.f$1, this.f$2);
                return;
            default:
                OwnerSubscriber<PaymentFetchDataActivity> paymentFetchDataActivity$22 = this.f$0;
                paymentFetchDataActivity$22.this$0.apiCallCheckStatus(this.f$1, this.f$2);
                return;
        }
    }
}
