/*
 * Sends a package-renewal payment record marked "intiate" to the server in the background and
 * reports the outcome through a callback. The constructor stores the payment payload, payment
 * method, order id and REST client. It also builds a preference manager from the context.
 * doInBackground then merges payload fields with stored user and society values into one
 * payPacakgeInsert request. The request runs on the io scheduler, and its result reaches
 * RenewPacakageResponseCheck on a new thread, so the method's return value carries nothing.
 */
package com.zalnoro.payment;

import android.content.Context;

import com.zalnoro.network.RestCall;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.utils.AsyncTaskCoroutine;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.VariableBag;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class IntiateRenewPacakage extends AsyncTaskCoroutine<Void, String> {

    public RenewPacakageResponseCheck responseCheck;
    public PaymentPayload paymentPayload;
    public PreferenceManager preferenceManager;
    public String payUsing, ord_id;
    public Context context;
    public RestCall call;

    public IntiateRenewPacakage(RenewPacakageResponseCheck responseCheck, PaymentPayload paymentPayload, String payUsing, Context context, RestCall call, String ord_id) {
        this.responseCheck = responseCheck;
        this.preferenceManager = preferenceManager;
        this.paymentPayload = paymentPayload;
        this.payUsing = payUsing;
        this.context = context;
        this.call = call;
        this.ord_id = ord_id;
        // doInBackground reads every user value through this instance, so it must be built here
        // from the context.
        preferenceManager = new PreferenceManager(context);
    }

    @Override
    public String doInBackground(Void... voids) {

        // Several fields are sent as empty strings, and the status argument is fixed to "intiate".
        call.payPacakgeInsert("payPacakgeInsert", paymentPayload.getPayment_getway_master_id(), paymentPayload.getUpi_id(),
                paymentPayload.getMerchant_id(), paymentPayload.getMerchant_key(), paymentPayload.getSalt_key(), preferenceManager.getKeyValueString(VariableBag.MEMBERSHIP_JOINING_DATE),
                preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                preferenceManager.getUnitId(),
                paymentPayload.getPaymentFor(), paymentPayload.getPaymentForName(),
                paymentPayload.getPaymentTypeFor(),ord_id, paymentPayload.getPaymentDesc(),
                preferenceManager.getKeyValueString("fullName"), preferenceManager.getKeyValueString("mobile"),
                preferenceManager.getKeyValueString("email"), "", "", "","", "", "intiate",
                "", paymentPayload.getPaymentDiscount(),paymentPayload.getPaymentTransactionsAmount(),paymentPayload.getPaymentAmount(),paymentPayload.getTransaction_charges(),paymentPayload.getPacakgeId(),paymentPayload.getPaymentBalanceSheetId(),paymentPayload.getEnc_request(), payUsing)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any network or parsing failure reaches the callback as a null response
                        // with the failure flag set.
                        responseCheck.response(null, true);
                    }

                    @Override
                    public void onNext(CommonResponse commonResponse) {

                        // A null response produces no callback at all, so the caller hears nothing
                        // in that case.
                        if (commonResponse != null) {
                            responseCheck.response(commonResponse, false);
                        }
                    }
                });

        // Returns at once, before the request finishes; results arrive only through responseCheck.
        return null;

    }

    /**
     * Implementations are invoked on a new background thread, not on the main thread.
     */
    public interface RenewPacakageResponseCheck {
        void response(CommonResponse module, boolean check);//check is true when the request failed
    }
}
