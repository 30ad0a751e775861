package com.zalnoro.payment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;

import androidx.appcompat.app.AppCompatActivity;
import com.zalnoro.network.RestCall;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.VariableBag;
import java.util.ArrayList;
import okhttp3.MultipartBody;

@SuppressLint({})
public class PaymentFetchDataActivity extends AppCompatActivity {

    // This is handed to every initiate helper, so it must be set before callInitiate runs.
    public RestCall call;
    public PaymentPayload paymentPayload;
    public PreferenceManager preferenceManager;
    // Every branch except registration sends this value unchanged as the order id. It stays empty
    // unless it is assigned before callInitiate runs.
    public String ord_id = "";

    // Creates the transaction record for the current payment type and stores its id in the payload.
    private void callInitiate() {
        // Branches are tried in order with a case-insensitive match, and only the first match
        // runs. Any type not listed here falls through to the generic InitiateTransaction at the
        // end. getPaymentTypeFor() must not be null, and call, paymentPayload and
        // preferenceManager must be assigned before this method runs.
        if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN)) {
            IntiateRenewPacakage  intiateRenewPacakage = new IntiateRenewPacakage(new IntiateRenewPacakage.RenewPacakageResponseCheck() {
                @Override
                public void response(CommonResponse commonResponse, boolean isSuccess) {
                    // runOnUiThread keeps the payload update and the dialog on the main thread,
                    // whichever thread delivers the callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Success is decided only by the response status; isSuccess is
                            // ignored. A null response leads to the alert with an empty message.
                            // On any failure the payload keeps whatever transaction id it already
                            // had.
                            if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                paymentPayload.setTransectionId(commonResponse.getTransection_id());
                            } else {
                                // The dialog is not cancelable, so back presses and outside
                                // touches do not close it. Pressing "ok" only dismisses the dialog
                                // and leaves this activity open.
                                new AlertDialog.Builder(PaymentFetchDataActivity.this)
                                        .setTitle("Payment Alert")
                                        .setMessage(commonResponse != null ? commonResponse.getMessage() : "")
                                        .setCancelable(false)
                                        .setPositiveButton("ok", (dialog, which) -> dialog.dismiss())
                                        .show();
                            }
                        }
                    });

                }
            }, paymentPayload, "UPI-", PaymentFetchDataActivity.this, call, ord_id);
            // execute() only starts the request. The transaction id is set later in the callback,
            // so it is not yet available when callInitiate returns.
            intiateRenewPacakage.execute();
        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_REGISTARTION)) {

            ArrayList<MultipartBody.Part> jusnums = null;
            ArrayList<MultipartBody.Part> professionlnums = null;
            // The list is created before anything that can fail, so it is never null after this
            // block. If building a part throws, or fileDocAgreePath is null, the error is only
            // printed. Registration then goes ahead with whatever parts were added before the
            // failure.
            try {
                    jusnums = new ArrayList<>();
                    // A non-null VariableBag.partsFilePick is sent as the only joining document,
                    // and the paths in the payload are then ignored.
                    if (VariableBag.partsFilePick == null) {
                        for (int i = 0; i < paymentPayload.fileDocAgreePath.size(); i++) {
                            // The index keeps the field names distinct and in path order. For
                            // example, two paths give joining_doc[0] and joining_doc[1].
                            jusnums.add(prepareFilePart("joining_doc[" + i + "]", paymentPayload.fileDocAgreePath.get(i)));
                        }
                    } else {
                        jusnums.add(VariableBag.partsFilePick);
                    }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                    professionlnums = new ArrayList<>();
                    // This follows the same rule as the joining documents. A non-null
                    // VariableBag.partFilePick is sent alone; otherwise one
                    // professional_type_document[i] part is built per path.
                    if (VariableBag.partFilePick == null) {
                        for (int i = 0; i < paymentPayload.fileDocumentAgreePath.size(); i++) {
                            professionlnums.add(prepareFilePart("professional_type_document[" + i + "]", paymentPayload.fileDocumentAgreePath.get(i)));
                        }
                    } else {
                        professionlnums.add(VariableBag.partFilePick);
                    }

            } catch (Exception e) {
                e.printStackTrace();
            }


            // Registration is sent even when both part lists are empty. This is the only branch
            // that does not pass ord_id.
            IntiateRegitration intiateRegitration = new IntiateRegitration(
                    call, getApplicationContext(), paymentPayload, "UPI-", jusnums, professionlnums, new IntiateRegitration.RegistrationResponseCheck() {
                @Override
                public void response(CommonResponse commonResponse, boolean isSuccess) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {


                            // This callback follows the same handling as the package plan: only
                            // the status decides success, and a null response produces an empty
                            // alert message.
                            if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                paymentPayload.setTransectionId(commonResponse.getTransection_id());
                            } else {
                                new AlertDialog.Builder(PaymentFetchDataActivity.this)
                                        .setTitle("Payment Alert")
                                        .setMessage(commonResponse != null ? commonResponse.getMessage() : "")
                                        .setCancelable(false)
                                        .setPositiveButton("ok", (dialog, which) -> dialog.dismiss())
                                        .show();
                            }
                        }
                    });

                }
            });
            intiateRegitration.execute();

        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.BUY_SELL_PLAN)) {
            // Buy/sell plans send the fixed value "4" in the slot where the generic branch sends
            // getPaymentTypeFor(). getPacakgeId() is passed twice here, filling the two slots that
            // the generic branch gives to the received-maintenance id and the maintenance id. The
            // wallet amount is sent only when isUseWalletBalance() is true; otherwise "0" is sent.
            InitiateBuySellTransaction initiateTransaction = new InitiateBuySellTransaction(
                    paymentPayload,
                    call,
                    preferenceManager.getSocietyId(),
                    preferenceManager.getRegisteredUserId(),
                    preferenceManager.getUnitId(),
                    paymentPayload.getPaymentFor(),
                    paymentPayload.getPaymentForName(),
                    "4",
                    ord_id,
                    paymentPayload.getPaymentDesc(),
                    preferenceManager.getKeyValueString(
                            "fullName"
                    ),
                    preferenceManager.getKeyValueString(
                            "mobile"

                    ),
                    preferenceManager.getKeyValueString(
                            "email"
                    ),
                    "",
                    "",
                    "",
                    "",
                    "",
                    "Initiate",
                    "",
                    paymentPayload.getPaymentDiscount(),
                    paymentPayload.getPaymentTransactionsAmount(),
                    paymentPayload.getPaymentReceivedBillId(),
                    paymentPayload.getPacakgeId(),
                    paymentPayload.getPaymentBalanceSheetId(),
                    paymentPayload.getMonth(),
                    paymentPayload.getBookedDate(),
                    paymentPayload.getFacilityType(),
                    paymentPayload.getPerson(),
                    paymentPayload.getFacilityId(),
                    preferenceManager.getKeyValueString(VariableBag.Company_Name),
                    paymentPayload.getPenaltyId(),
                    paymentPayload.getPaymentBillId(),
                    paymentPayload.getPacakgeId(),
                    paymentPayload.getPaymentLateFee(),
                    paymentPayload.getEventDayId(),
                    paymentPayload.getEventId(),
                    paymentPayload.getBookingStartTimeDays(),
                    paymentPayload.getBookingEndTimeDays(),
                    paymentPayload.getCustomAmount(),
                    "UPI-",
                    paymentPayload.getTransaction_charges(),
                    paymentPayload.getPaymentDiscountAmount(),
                    false, "0",
                    paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0",
                    preferenceManager.getLanguageId(),
                    preferenceManager.getKeyValueString(VariableBag.USER_ROLE),

                    new InitiateBuySellTransaction.ResponseCheck() {
                        @Override
                        public void response(CommonResponse commonResponse, boolean isSuccess) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Unlike the package callbacks, this one reads commonResponse
                                    // without a null check, so it depends on receiving a non-null
                                    // response.
                                    if (commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                        paymentPayload.setTransectionId(commonResponse.getTransection_id());
                                    } else {
                                        new AlertDialog.Builder(PaymentFetchDataActivity.this)
                                                .setTitle("Payment Alert")
                                                .setMessage(commonResponse.getMessage())
                                                .setCancelable(false)
                                                .setPositiveButton("ok", (dialog, which) -> dialog.dismiss())
                                                .show();
                                    }
                                }
                            });

                        }
                    });
            initiateTransaction.execute();

        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.BUY_SELL_PRIORITY)) {
            // This call matches the buy/sell plan call argument for argument, except that the type
            // value is "5". Keep the two lists aligned when either one changes.
            InitiateBuySellTransaction initiateTransaction = new InitiateBuySellTransaction(
                    paymentPayload,
                    call,
                    preferenceManager.getSocietyId(),
                    preferenceManager.getRegisteredUserId(),
                    preferenceManager.getUnitId(),
                    paymentPayload.getPaymentFor(),
                    paymentPayload.getPaymentForName(),
                    "5",
                    ord_id,
                    paymentPayload.getPaymentDesc(),
                    preferenceManager.getKeyValueString(
                            "fullName"
                    ),
                    preferenceManager.getKeyValueString(
                            "mobile"

                    ),
                    preferenceManager.getKeyValueString(
                            "email"
                    ),
                    "",
                    "",
                    "",
                    "",
                    "",
                    "Initiate",
                    "",
                    paymentPayload.getPaymentDiscount(),
                    paymentPayload.getPaymentTransactionsAmount(),
                    paymentPayload.getPaymentReceivedBillId(),
                    paymentPayload.getPacakgeId(),
                    paymentPayload.getPaymentBalanceSheetId(),
                    paymentPayload.getMonth(),
                    paymentPayload.getBookedDate(),
                    paymentPayload.getFacilityType(),
                    paymentPayload.getPerson(),
                    paymentPayload.getFacilityId(),
                    preferenceManager.getKeyValueString(VariableBag.Company_Name),
                    paymentPayload.getPenaltyId(),
                    paymentPayload.getPaymentBillId(),
                    paymentPayload.getPacakgeId(),
                    paymentPayload.getPaymentLateFee(),
                    paymentPayload.getEventDayId(),
                    paymentPayload.getEventId(),
                    paymentPayload.getBookingStartTimeDays(),
                    paymentPayload.getBookingEndTimeDays(),
                    paymentPayload.getCustomAmount(),
                    "UPI-",
                    paymentPayload.getTransaction_charges(),
                    paymentPayload.getPaymentDiscountAmount(),
                    false, "0",
                    paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0",
                    preferenceManager.getLanguageId(),
                    preferenceManager.getKeyValueString(VariableBag.USER_ROLE),

                    new InitiateBuySellTransaction.ResponseCheck() {
                        @Override
                        public void response(CommonResponse commonResponse, boolean isSuccess) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    // The status check here also depends on a non-null response.
                                    if (commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                        paymentPayload.setTransectionId(commonResponse.getTransection_id());
                                    } else {
                                        new AlertDialog.Builder(PaymentFetchDataActivity.this)
                                                .setTitle("Payment Alert")
                                                .setMessage(commonResponse.getMessage())
                                                .setCancelable(false)
                                                .setPositiveButton("ok", (dialog, which) -> dialog.dismiss())
                                                .show();
                                    }
                                }
                            });

                        }
                    });
            initiateTransaction.execute();
        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PENALTY)) {
            // Penalties use InitiatePenaltyTransaction with the same argument list as the buy/sell
            // calls and the type value "6".
            InitiatePenaltyTransaction initiateTransaction = new InitiatePenaltyTransaction(
                    paymentPayload,
                    call,
                    preferenceManager.getSocietyId(),
                    preferenceManager.getRegisteredUserId(),
                    preferenceManager.getUnitId(),
                    paymentPayload.getPaymentFor(),
                    paymentPayload.getPaymentForName(),
                    "6",
                    ord_id,
                    paymentPayload.getPaymentDesc(),
                    preferenceManager.getKeyValueString(
                            "fullName"
                    ),
                    preferenceManager.getKeyValueString(
                            "mobile"

                    ),
                    preferenceManager.getKeyValueString(
                            "email"
                    ),
                    "",
                    "",
                    "",
                    "",
                    "",
                    "Initiate",
                    "",
                    paymentPayload.getPaymentDiscount(),
                    paymentPayload.getPaymentTransactionsAmount(),
                    paymentPayload.getPaymentReceivedBillId(),
                    paymentPayload.getPacakgeId(),
                    paymentPayload.getPaymentBalanceSheetId(),
                    paymentPayload.getMonth(),
                    paymentPayload.getBookedDate(),
                    paymentPayload.getFacilityType(),
                    paymentPayload.getPerson(),
                    paymentPayload.getFacilityId(),
                    preferenceManager.getKeyValueString(VariableBag.Company_Name),
                    paymentPayload.getPenaltyId(),
                    paymentPayload.getPaymentBillId(),
                    paymentPayload.getPacakgeId(),
                    paymentPayload.getPaymentLateFee(),
                    paymentPayload.getEventDayId(),
                    paymentPayload.getEventId(),
                    paymentPayload.getBookingStartTimeDays(),
                    paymentPayload.getBookingEndTimeDays(),
                    paymentPayload.getCustomAmount(),
                    "UPI-",
                    paymentPayload.getTransaction_charges(),
                    paymentPayload.getPaymentDiscountAmount(),
                    false, "0",
                    paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0",
                    preferenceManager.getLanguageId(),
                    preferenceManager.getKeyValueString(VariableBag.USER_ROLE),

                    new InitiatePenaltyTransaction.ResponseCheck() {
                        @Override
                        public void response(CommonResponse commonResponse, boolean isSuccess) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    // As in the buy/sell callbacks, commonResponse is read without
                                    // a null check.
                                    if (commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                        paymentPayload.setTransectionId(commonResponse.getTransection_id());
                                    } else {
                                        new AlertDialog.Builder(PaymentFetchDataActivity.this)
                                                .setTitle("Payment Alert")
                                                .setMessage(commonResponse.getMessage())
                                                .setCancelable(false)
                                                .setPositiveButton("ok", (dialog, which) -> dialog.dismiss())
                                                .show();
                                    }
                                }
                            });

                        }
                    });
            initiateTransaction.execute();
        } else {
            // Only this branch forwards getPaymentTypeFor() unchanged and sends the two
            // maintenance ids. The rest of the argument list mirrors the three calls above,
            // including the "UPI-" value and the wallet rule.
            InitiateTransaction initiateTransaction = new InitiateTransaction(
                    paymentPayload,
                    call,
                    preferenceManager.getSocietyId(),
                    preferenceManager.getRegisteredUserId(),
                    preferenceManager.getUnitId(),
                    paymentPayload.getPaymentFor(),
                    paymentPayload.getPaymentForName(),
                    paymentPayload.getPaymentTypeFor(),
                    ord_id,
                    paymentPayload.getPaymentDesc(),
                    preferenceManager.getKeyValueString(
                            "fullName"
                    ),
                    preferenceManager.getKeyValueString(
                            "mobile"

                    ),
                    preferenceManager.getKeyValueString(
                            "email"
                    ),
                    "",
                    "",
                    "",
                    "",
                    "",
                    "Initiate",
                    "",
                    paymentPayload.getPaymentDiscount(),
                    paymentPayload.getPaymentTransactionsAmount(),
                    paymentPayload.getPaymentReceivedBillId(),
                    paymentPayload.getPaymentReceivedMaintenanceId(),
                    paymentPayload.getPaymentBalanceSheetId(),
                    paymentPayload.getMonth(),
                    paymentPayload.getBookedDate(),
                    paymentPayload.getFacilityType(),
                    paymentPayload.getPerson(),
                    paymentPayload.getFacilityId(),
                    preferenceManager.getKeyValueString(VariableBag.Company_Name),
                    paymentPayload.getPenaltyId(),
                    paymentPayload.getPaymentBillId(),
                    paymentPayload.getPaymentMaintenanceId(),
                    paymentPayload.getPaymentLateFee(),
                    paymentPayload.getEventDayId(),
                    paymentPayload.getEventId(),
                    paymentPayload.getBookingStartTimeDays(),
                    paymentPayload.getBookingEndTimeDays(),
                    paymentPayload.getCustomAmount(),
                    "UPI-",
                    paymentPayload.getTransaction_charges(),
                    paymentPayload.getPaymentDiscountAmount(),
                    false, "0",
                    paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0",
                    preferenceManager.getLanguageId(),
                    preferenceManager.getKeyValueString(VariableBag.USER_ROLE),

                    new InitiateTransaction.ResponseCheck() {
                        @Override
                        public void response(CommonResponse commonResponse, boolean isSuccess) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    // This callback also depends on a non-null response. On
                                    // failure, the transaction id is left untouched.
                                    if (commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                        paymentPayload.setTransectionId(commonResponse.getTransection_id());
                                    } else {
                                        new AlertDialog.Builder(PaymentFetchDataActivity.this)
                                                .setTitle("Payment Alert")
                                                .setMessage(commonResponse.getMessage())
                                                .setCancelable(false)
                                                .setPositiveButton("ok", (dialog, which) -> dialog.dismiss())
                                                .show();
                                    }
                                }
                            });

                        }
                    });
            initiateTransaction.execute();
        }
    }

}
