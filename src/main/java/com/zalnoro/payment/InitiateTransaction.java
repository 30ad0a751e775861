/*
 * Submits a pending payment to the server away from the caller's thread and reports the result
 * through a callback. The constructor copies its arguments into public fields. doInBackground
 * forwards almost all of them, including bill, maintenance, facility, event and booking values and
 * the bookingSelectedIds list, to RestCall.payPending under the action name payPending. It adds
 * six gateway values read from the PaymentPayload. The observable is subscribed on the RxJava io
 * scheduler and observed on a new thread, and ResponseCheck receives either the reply or an error
 * flag, since doInBackground always returns null.
 */
package com.zalnoro.payment;

import com.zalnoro.KBG.CommonUtils;
import com.zalnoro.network.RestCall;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.utils.AsyncTaskCoroutine;

import java.util.List;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class InitiateTransaction extends AsyncTaskCoroutine<Void, String> {

    public RestCall call;
    public PaymentPayload paymentPayload;
    public String society_id, user_id, unit_id, paymentFor, paymentForName, paymentTypeFor,
            paymentTransactionsId, paymentDescription, userName, userMobile,
            userEmail, userAddress, paymentBankReferenceNumber, paymentBankCode,
            paymentErrorMsg, paymentNameOnCard, paymentStatus, paymentCardNumber,
            paymentDiscount, paymentTransactionsAmount, paymentReceivedBillId,
            paymentReceivedMaintenanceId, paymentBalanceSheetId, no_of_month,
            facility_book_date, facilityType, no_of_person, facilityId, unit_name, penaltyId,
            bill_id, maintenance_id, paymentLateFee, eventDayId,
            eventId, bookingStartTimeDays, bookingEndTimeDays,customAmount,payment_mode,transaction_charges,paymentDiscountAmount;
    public String walletBalanceAvi, wallet_balance_used,language_id,userRole;
    /**
     * The constructor does not set this list. It holds whatever a caller assigns to this public
     * field before execution, or null, and doInBackground forwards it as it stands.
     */
    public List<String> bookingSelectedIds;
    public ResponseCheck responseCheck;
    /**
     * Sent together with walletBalanceAvi and wallet_balance_used. All three are passed on as
     * given, with no checks here.
     */
    public boolean walletBalance;


    /**
     * Copies each argument into its field without checking it. call, paymentPayload and
     * responseCheck must be non-null because doInBackground uses them. The long run of String
     * parameters must be passed in declared order: a mistake compiles silently and sends values
     * under the wrong names.
     */
    public InitiateTransaction(PaymentPayload paymentPayload,RestCall call, String society_id, String user_id,
                               String unit_id, String paymentFor, String paymentForName,
                               String paymentTypeFor, String paymentTransactionsId,
                               String paymentDescription, String userName, String userMobile,
                               String userEmail, String userAddress, String paymentBankReferenceNumber,
                               String paymentBankCode, String paymentErrorMsg, String paymentNameOnCard,
                               String paymentStatus, String paymentCardNumber,
                               String paymentDiscount, String paymentTransactionsAmount,
                               String paymentReceivedBillId, String paymentReceivedMaintenanceId, String paymentBalanceSheetId, String no_of_month,
                               String facility_book_date, String facilityType, String no_of_person,
                               String facilityId, String unit_name, String penaltyId, String bill_id, String maintenance_id, String paymentLateFee,
                               String eventDayId, String eventId, String bookingStartTimeDays,
                               String bookingEndTimeDays,String customAmount,String payment_mode,String transaction_charges,String paymentDiscountAmount,boolean walletBalance, String walletBalanceAvi, String wallet_balance_used,String language_id,String userRole, ResponseCheck responseCheck) {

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
        this.paymentReceivedMaintenanceId = paymentReceivedMaintenanceId;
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
        this.customAmount=customAmount;
        this.payment_mode=payment_mode;
        this.transaction_charges=transaction_charges;
        this.paymentDiscountAmount=paymentDiscountAmount;
        this.walletBalance=walletBalance;
        this.walletBalanceAvi=walletBalanceAvi;
        this.wallet_balance_used=wallet_balance_used;
        this.language_id=language_id;
        this.userRole=userRole;
        this.responseCheck = responseCheck;
        this.paymentPayload=paymentPayload;
    }

    /**
     * Fires the request and returns null straight away. The reply comes back only through
     * responseCheck on a background thread.
     */
    @Override
    public String doInBackground(Void... voids) {

        // Arguments are positional and must line up with the parameters of payPending. An empty
        // string is passed in the slot after bookingSelectedIds. The six payload values are turned
        // into text by concatenation, so a null getter result is sent as the word null.
        // subscribeOn(io) performs the call on the io pool. observeOn(newThread) runs the
        // callbacks on a new thread, not on the main thread.
        call.payPending("payPending",
                society_id, user_id,
                unit_id, paymentFor, paymentForName, paymentTypeFor,
                paymentTransactionsId, paymentDescription, userName,
                userMobile, userEmail, userAddress,
                paymentBankReferenceNumber, paymentBankCode, paymentErrorMsg,
                paymentNameOnCard, paymentStatus, paymentCardNumber,
                paymentDiscount, paymentTransactionsAmount,
                paymentReceivedBillId, paymentReceivedMaintenanceId,
                paymentBalanceSheetId, no_of_month, facility_book_date, facilityType,
                no_of_person, facilityId, unit_name, penaltyId, bill_id, maintenance_id, paymentLateFee,
                eventDayId, eventId, bookingStartTimeDays, bookingEndTimeDays, bookingSelectedIds,
                "",customAmount, payment_mode,transaction_charges,paymentDiscountAmount,walletBalance,walletBalanceAvi,wallet_balance_used,language_id,userRole,""+paymentPayload.getPayment_getway_master_id(),""+paymentPayload.getUpi_id(),""+paymentPayload.getMerchant_id(),""+paymentPayload.getMerchant_key(),""+paymentPayload.getSalt_key(),""+paymentPayload.getEnc_request())
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber() {
            // Completion is not reported. Success is signalled only by onNext.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Any failure gives response(null, true) with the cause dropped, so the caller
                // sees one generic error for network faults and parsing faults alike.
                responseCheck.response(null, true);
            }

            @Override
            public void onNext(Object o) {
                // Items arrive as Object because the Subscriber is raw. The cast relies on
                // payPending emitting CommonResponse.
                CommonResponse commonResponse = (CommonResponse) o;
                CommonUtils.logResponse(commonResponse);
                // A null reply is logged but triggers no callback, so neither the success path nor
                // the error path runs for it.
                if (commonResponse != null) {
                    responseCheck.response(commonResponse, false);
                }
            }
        });

        return null;
    }

    /**
     * Single result channel for both outcomes: error false comes with the parsed reply, and error
     * true comes with null.
     */
    public interface ResponseCheck {
        void response(CommonResponse response, boolean error);
    }

}
