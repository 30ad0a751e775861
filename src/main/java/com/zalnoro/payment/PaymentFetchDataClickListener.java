/*
 * Lets one View.OnClickListener class stand in for eleven different click handlers on
 * PaymentFetchDataActivity, so the same type can be attached to many gateway views. The
 * constructor stores the activity, the gateway bound to the view and an integer classId. onClick
 * then switches on classId and passes the activity, gateway and clicked view to one static
 * handler. All three fields are final, so each listener's handler is fixed once it is built.
 */
package com.zalnoro.payment;

import android.view.View;

import com.zalnoro.networkResponce.PaymentGatewayResponse;

// Routes a gateway click to the activity handler selected by classId.
public final class PaymentFetchDataClickListener implements View.OnClickListener {
    /**
     * Values 0 to 9 each pick a specific handler in onClick; any other value, including negatives,
     * falls to the default branch.
     */
    public final int classId;
    public final PaymentFetchDataActivity activity;
    public final PaymentGatewayResponse.PaymentsGateway gateway;

    /**
     * The index comes last in the argument list, after the activity and gateway, though it is
     * assigned first.
     */
    public PaymentFetchDataClickListener(PaymentFetchDataActivity paymentFetchDataActivity, PaymentGatewayResponse.PaymentsGateway paymentsGateway, int i) {
        this.classId = i;
        this.activity = paymentFetchDataActivity;
        this.gateway = paymentsGateway;
    }

    @Override
    public final void onClick(View view) {
        // Each branch returns at once, so exactly one handler runs per click. For example, classId
        // 4 calls onCsvReportGatewayClick, while 10 or -1 calls onObserverGatewayFirstClick.
        switch (this.classId) {
            case 0:
                PaymentFetchDataActivity.onObserverGatewaySecondClick(this.activity, this.gateway, view);
                return;
            case 1:
                PaymentFetchDataActivity.onDateFilterGatewayClick(this.activity, this.gateway, view);
                return;
            case 2:
                PaymentFetchDataActivity.onTomorrowAlertGatewayClick(this.activity, this.gateway, view);
                return;
            case 3:
                PaymentFetchDataActivity.onNotificationGatewayClick(this.activity, this.gateway, view);
                return;
            case 4:
                PaymentFetchDataActivity.onCsvReportGatewayClick(this.activity, this.gateway, view);
                return;
            case 5:
                PaymentFetchDataActivity.onCategoryListGatewaySecondClick(this.activity, this.gateway, view);
                return;
            case 6:
                PaymentFetchDataActivity.onCategoryListGatewayThirdClick(this.activity, this.gateway, view);
                return;
            case 7:
                PaymentFetchDataActivity.onCategoryListGatewayFirstClick(this.activity, this.gateway, view);
                return;
            case 8:
                PaymentFetchDataActivity.onSpinnerGatewayFirstClick(this.activity, this.gateway, view);
                return;
            case 9:
                PaymentFetchDataActivity.onSpinnerGatewaySecondClick(this.activity, this.gateway, view);
                return;
            // The default handler is onObserverGatewayFirstClick, not case 0's
            // onObserverGatewaySecondClick.
            default:
                PaymentFetchDataActivity.onObserverGatewayFirstClick(this.activity, this.gateway, view);
                return;
        }
    }
}
