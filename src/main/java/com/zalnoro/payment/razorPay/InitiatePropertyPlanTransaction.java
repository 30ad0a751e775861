/*
 * Records a property plan payment on the server in the background and reports the outcome through
 * a callback. The constructor copies its arguments into public fields; doInBackground then passes
 * a subset of them, together with gateway values read from paymentPayload, to
 * RestCall.InsertPayPropertyPlan and subscribes to the result on the IO scheduler. A failed
 * request calls responseCheck with a null response and isFailed true, and a non-null response
 * calls it with isFailed false.
 */
package com.zalnoro.payment.razorPay;

import com.zalnoro.KBG.CommonUtils;
import com.zalnoro.network.RestCall;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.payment.InitiatePenaltyTransaction;
import com.zalnoro.payment.PaymentPayload;
import com.zalnoro.utils.AsyncTaskCoroutine;

import java.util.List;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class InitiatePropertyPlanTransaction extends AsyncTaskCoroutine<Void, String> {
    /**
     * Performs the request; its InsertPayPropertyPlan result is an observable that doInBackground
     * subscribes to.
     */
    public RestCall call;
    public String
            society_id,
            user_id,
            unit_id,
            paymentFor,
            paymentForName,
            paymentTypeFor,
            paymentTransactionsId,
            paymentDescription,
            userName,
            userMobile,
            userEmail,
            userAddress,

            paymentBankReferenceNumber,
            paymentBankCode,

            paymentErrorMsg,
            paymentNameOnCard,
            paymentStatus,
            paymentCardNumber,

            paymentDiscount,

            paymentTransactionsAmount;

    public String paymentReceivedBillId;
    public String paymentBalanceSheetId;
    public String penaltyId;
    public String payment_mode, transaction_charges, paymentDiscountAmount;
    /**
     * Forwarded to the request as a boolean flag, unlike the string fields around it.
     */
    public boolean walletBalance;
    public String walletBalanceAvi, wallet_balance_used, language_id, userRole;
    public String
            no_of_month,
            facility_book_date,
            facilityType,
            no_of_person,
            facilityId,
            unit_name;
    /**
     * Called from the subscriber without a null check, so it must be non-null whenever the request
     * ends in an error or a non-null response.
     */
    public InitiatePenaltyTransaction.ResponseCheck responseCheck;
    public String
            bill_id,
            maintenance_id,
            paymentLateFee;

    public String eventDayId,
            eventId,
            bookingStartTimeDays,
            bookingEndTimeDays,
            customAmount,
            buy_sell_plan_id;
    public List<String> bookingSelectedIds;

    /**
     * Read only in doInBackground, where its gateway getters are called without a null check, so
     * it must be set before the task runs.
     */
    public PaymentPayload paymentPayload;
    public interface ResponseCheck {
        void response (CommonResponse commonResponse, boolean isFailed);
    }

    /**
     * Parameters are positional and almost all are String, so passing two in swapped order
     * compiles and silently sends the wrong values; check the order against a caller when adding
     * or removing one.
     */
    public InitiatePropertyPlanTransaction(
            PaymentPayload paymentPayload,
            RestCall call,
            String society_id, String user_id, String unit_id, String paymentFor, String paymentForName, String paymentTypeFor, String paymentTransactionsId, String paymentDescription, String userName, String userMobile, String userEmail, String userAddress, String paymentBankReferenceNumber, String paymentBankCode, String paymentErrorMsg, String paymentNameOnCard, String paymentStatus, String paymentCardNumber, String paymentDiscount, String paymentTransactionsAmount, String paymentReceivedBillId, String planId, String paymentBalanceSheetId, String no_of_month, String facility_book_date, String facilityType, String no_of_person, String facilityId, String unit_name, String penaltyId, String bill_id, String maintenance_id, String paymentLateFee, String eventDayId, String eventId, String bookingStartTimeDays, String bookingEndTimeDays, String customAmount, String payment_mode, String transaction_charges, String paymentDiscountAmount,
            boolean balance, String walletBalanceAvi, String wallet_balance_used, String language_id, String userRole, InitiatePenaltyTransaction.ResponseCheck responseCheck) {
        super();
        this.call = call;
        this.society_id = society_id;
        this.user_id = user_id;
        this.unit_id = unit_id;
        this.paymentFor = paymentFor;
        this.paymentForName = paymentForName;
        this.paymentTypeFor = paymentTypeFor;
        this.paymentTransactionsId = paymentTransactionsId;
        this.paymentDescription = paymentDescription;
        this.userName = userName;
        this.userMobile = userMobile;
        this.userEmail = userEmail;
        this.userAddress = userAddress;
        this.paymentBankReferenceNumber = paymentBankReferenceNumber;
        this.paymentBankCode = paymentBankCode;
        this.paymentErrorMsg = paymentErrorMsg;
        this.paymentNameOnCard = paymentNameOnCard;
        this.paymentStatus = paymentStatus;
        this.paymentCardNumber = paymentCardNumber;
        this.paymentDiscount = paymentDiscount;
        this.paymentTransactionsAmount = paymentTransactionsAmount;
        this.paymentReceivedBillId = paymentReceivedBillId;
        // The planId argument is kept as buy_sell_plan_id, the field that doInBackground sends.
        this.buy_sell_plan_id = planId;
        this.paymentBalanceSheetId = paymentBalanceSheetId;

        this.no_of_month = no_of_month;

        this.facility_book_date = facility_book_date;

        this.facilityType = facilityType;

        this.no_of_person = no_of_person;

        this.facilityId = facilityId;

        this.unit_name = unit_name;

        this.penaltyId = penaltyId;

        this.bill_id = bill_id;

        this.maintenance_id = maintenance_id;

        this.paymentLateFee = paymentLateFee;

        this.eventDayId = eventDayId;

        this.eventId = eventId;
        this.bookingStartTimeDays = bookingStartTimeDays;
        this.bookingEndTimeDays = bookingEndTimeDays;
        this.customAmount = customAmount;
        this.payment_mode = payment_mode;
        this.transaction_charges = transaction_charges;
        this.paymentDiscountAmount = paymentDiscountAmount;
        this.walletBalance = balance;
        this.walletBalanceAvi = walletBalanceAvi;
        this.wallet_balance_used = wallet_balance_used;
        this.language_id = language_id;
        this.userRole = userRole;
        this.responseCheck = responseCheck;
        this.paymentPayload = paymentPayload;
    }

    @Override
    public String doInBackground(final Void... params) {
        // The first argument names the server operation. Each gateway getter result is wrapped in
        // StringBuilder.append(...).toString(), which turns a null into the text "null", so a
        // missing merchant key, for example, reaches the server as "null" rather than as an absent
        // value.
        call.InsertPayPropertyPlan("InsertPayPropertyPlan", society_id, user_id, unit_id, paymentFor,
                        paymentForName, paymentTypeFor, paymentTransactionsId, paymentDescription,
                        userName, userMobile, userEmail, userAddress, paymentBankReferenceNumber,
                        paymentBankCode, paymentErrorMsg, paymentNameOnCard, paymentStatus,
                        paymentCardNumber, paymentDiscount, paymentTransactionsAmount,
                        paymentBalanceSheetId, buy_sell_plan_id, payment_mode, transaction_charges,
                        paymentDiscountAmount,
                        walletBalance, walletBalanceAvi, wallet_balance_used, language_id, userRole,
                        new StringBuilder().append(paymentPayload.getPayment_getway_master_id()).toString(),
                        new StringBuilder().append(paymentPayload.getUpi_id()).toString(),

                        new StringBuilder().append(paymentPayload.getMerchant_id()).toString(),
                        new StringBuilder().append(paymentPayload.getMerchant_key()).toString(),
                        new StringBuilder().append(paymentPayload.getSalt_key()).toString(),
                        new StringBuilder().append(paymentPayload.getEnc_request()).toString()
                ).subscribeOn(
                Schedulers.io()).observeOn(Schedulers.newThread())
                .subscribe(new Subscriber() {
                    // Nothing happens on completion; the outcome comes only from onError and
                    // onNext, which run on a thread from Schedulers.newThread rather than the
                    // caller's thread, so a responseCheck that updates the UI has to switch
                    // threads itself.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is not passed on; the callback only learns that the
                        // request failed, with a null response.
                        responseCheck.response(null, true);
                    }

                    @Override
                    public void onNext(Object responseData) {
                        // The raw Subscriber hands over an Object, so the cast assumes the
                        // observable emits CommonResponse; any other type throws
                        // ClassCastException here.
                        CommonResponse commonResponse = (CommonResponse) responseData;
                        CommonUtils.logResponse(commonResponse);
                        // A null response triggers no callback at all, neither success nor
                        // failure.
                        if (commonResponse != null) {
                            responseCheck.response(commonResponse, false);
                        }
                    }
                });
        // The task's own result is always null; the request outcome arrives later through
        // responseCheck, after this method has returned, because subscribing does not block.
        return null;
    }
}
