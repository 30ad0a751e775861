/*
 * Sends one "InsertBuySellPlan" request built from many string fields and reports the result
 * through a callback. The constructor copies each argument into a public field. doInBackground
 * passes those fields in a fixed order to RestCall.InsertBuySellPlan, adds gateway values read
 * from the PaymentPayload, and subscribes to the request. It returns at once without waiting.
 * ResponseCheck then receives either the CommonResponse with error false, or null with error true.
 * The callback runs on a fresh background thread, so a UI caller must switch to the main thread
 * itself.
 */
package com.zalnoro.payment;

import com.zalnoro.network.RestCall;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.utils.AsyncTaskCoroutine;

import java.util.List;

import rx.Single;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class InitiateBuySellTransaction extends AsyncTaskCoroutine<Void,String> {
    public RestCall call;
    public ResponseCheck responseCheck;
    public String  society_id,user_id,unit_id,paymentFor,paymentForName,paymentTypeFor,paymentTransactionsId,paymentDescription,
            userName,userMobile,userEmail,userAddress,paymentBankReferenceNumber,paymentBankCode,paymentErrorMsg,paymentNameOnCard,
            paymentStatus,paymentCardNumber,paymentDiscount,paymentTransactionsAmount,paymentReceivedBillId,paymentBalanceSheetId,
            buy_sell_plan_id,no_of_month,facility_book_date,facilityType,no_of_person,facilityId,unit_name,penaltyId,paymentLateFee,
            bill_id,customAmount,maintenance_id,eventDayId,eventId,bookingStartTimeDays,bookingEndTimeDays,payment_mode,
            transaction_charges,paymentDiscountAmount,walletBalanceAvi,wallet_balance_used,language_id,userRole;
    /**
     * Not set by the constructor, so it stays null unless a caller assigns it before
     * doInBackground runs; it is sent as it stands.
     */
    public List<String> bookingSelectedIds;
    public boolean walletBalance;
    /**
     * Supplies the gateway id, UPI id, merchant values, salt key and encoded request;
     * doInBackground dereferences it, so it must be non-null.
     */
    public PaymentPayload paymentPayload;

    /**
     * The parameter order differs from the field order: paymentPayload comes first, responseCheck
     * last, and buy_sell_plan_id comes before paymentBalanceSheetId. Because almost every
     * parameter is a String, a misplaced argument compiles and sends the wrong data.
     */
    public InitiateBuySellTransaction(PaymentPayload paymentPayload,RestCall call, String society_id, String user_id, String unit_id, String paymentFor,
                                      String paymentForName, String paymentTypeFor, String paymentTransactionsId, String paymentDescription,
                                      String userName, String userMobile, String userEmail, String userAddress, String paymentBankReferenceNumber,
                                      String paymentBankCode, String paymentErrorMsg, String paymentNameOnCard, String paymentStatus, String paymentCardNumber,
                                      String paymentDiscount, String paymentTransactionsAmount, String paymentReceivedBillId, String buy_sell_plan_id, String paymentBalanceSheetId,
                                      String no_of_month, String facility_book_date, String facilityType, String no_of_person, String facilityId,
                                      String unit_name, String penaltyId, String bill_id, String maintenance_id, String paymentLateFee, String eventDayId, String eventId,
                                      String bookingStartTimeDays, String bookingEndTimeDays, String customAmount, String payment_mode, String transaction_charges, String paymentDiscountAmount,
                                      boolean walletBalance, String walletBalanceAvi, String wallet_balance_used, String language_id, String userRole, ResponseCheck responseCheck) {
        // Plain assignments with no null or format checks, so null strings are passed on to the
        // request unchanged.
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
        this.buy_sell_plan_id = buy_sell_plan_id;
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
        this.walletBalance = walletBalance;
        this.walletBalanceAvi = walletBalanceAvi;
        this.wallet_balance_used = wallet_balance_used;
        this.language_id = language_id;
        this.userRole = userRole;
        this.responseCheck = responseCheck;
        this.paymentPayload = paymentPayload;
    }

    @Override
    public String doInBackground(Void... voids) {
        // The argument order here is the request's positional contract. The literal "" fills the
        // slot between bookingSelectedIds and customAmount, which this class always leaves empty.
        // Each "" + getter turns a payload value into text, so a null value is sent as the four
        // letters "null", not as an empty string.
        Single<CommonResponse> callGetUserTransactions = call.InsertBuySellPlan("InsertBuySellPlan",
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
                paymentTransactionsAmount,
                paymentReceivedBillId,
                buy_sell_plan_id,
                paymentBalanceSheetId,
                no_of_month,
                facility_book_date,
                facilityType,
                no_of_person,
                facilityId,
                unit_name,
                penaltyId,
                bill_id,
                maintenance_id,
                paymentLateFee,
                eventDayId,
                eventId,
                bookingStartTimeDays,
                bookingEndTimeDays,
                bookingSelectedIds,
                "",
                customAmount,
                payment_mode,
                transaction_charges,
                paymentDiscountAmount,
                walletBalance,
                walletBalanceAvi,
                wallet_balance_used,
                language_id,
                userRole,
                "" + paymentPayload.getPayment_getway_master_id(),
                "" + paymentPayload.getUpi_id(),
                "" + paymentPayload.getMerchant_id(),
                "" + paymentPayload.getMerchant_key(),
                "" + paymentPayload.getSalt_key(),
                "" + paymentPayload.getEnc_request());
        // subscribeOn runs the call on the IO pool, and observeOn delivers the result on a new
        // thread rather than the caller's. The raw Subscriber type is why onNext receives an
        // Object and has to cast it.
        callGetUserTransactions.subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber() {
            // Nothing to do here, because a Single ends with exactly one onNext or one onError,
            // and both of those already report to the callback.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failure is reported as a null response with error true, so the callback must
                // check the flag before using the response.
                responseCheck.response(null,true);
            }

            @Override
            public void onNext(Object o) {
                // The cast holds because the source is a Single<CommonResponse>.
                CommonResponse responseData = (CommonResponse) o;
                // If the emitted value is null, no callback fires, so the caller hears nothing for
                // that request.
                if (responseData != null) {
                    responseCheck.response(responseData,false);
                }
            }
        });
        // Returns before the request finishes; the outcome reaches the caller only through
        // responseCheck, so this return value carries no result.
        return null;
    }

    /**
     * Called once for each request that ends in an error, or in a non-null response.
     */
    public interface ResponseCheck{
        void response(CommonResponse response,boolean error);
    }
}
