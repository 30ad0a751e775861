package com.zalnoro.payment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import com.zalnoro.network.RestCall;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.payment.razorPay.InitiatePropertyPlanTransaction;
import com.zalnoro.utils.AsyncTaskCoroutine;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.VariableBag;
import java.util.ArrayList;
import java.util.List;
import okhttp3.MultipartBody;

@SuppressLint({})
public class PaymentFetchDataActivity extends AppCompatActivity {

    // Supplies the society, user, unit, contact, language and role values sent with every
    // non-package, non-registration request.
    public PreferenceManager preferenceManager;
    // Holds the payment type that selects the branch. It also carries the amounts, ids and file
    // paths sent with each request, and receives the transaction id on success.
    public PaymentPayload paymentPayload;

    // The same RestCall instance is handed to every initiation request.
    public RestCall call;

    // One launcher serves every branch, both to open the UPI app and to receive its result.
    public ActivityResultLauncher<Intent> waitResultForUPI;

    // Starts empty and is passed unchanged to every initiation request below.
    public String ord_id = "";

    // Starts the transaction for the current payment type, then opens the chosen UPI app.
    private void callInitiate(String amount, String deepLink, String packageName) {
        // The payment type is compared ignoring case. The package-plan and registration branches
        // use their own request classes. Every other type falls through to the group below, which
        // picks a request class per type and ends in a generic default.
        if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN)) {
            new IntiateRenewPacakage(new IntiateRenewPacakage.RenewPacakageResponseCheck() {
                @Override
                public void response(CommonResponse commonResponse, boolean status) {
                    // runOnUiThread runs the block at once when already on the main thread and
                    // posts it otherwise, so the dialog and the UPI launch always happen on the
                    // main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A null response takes the alert path with an empty message instead
                            // of opening the UPI app.
                            if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {

                                // The transaction id is stored on the payload before the UPI app
                                // opens, so it is already set when the launcher's result comes
                                // back.
                                paymentPayload.setTransectionId(commonResponse.getTransection_id());
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
                                // Pinning the package sends the deep link straight to the chosen
                                // UPI app with no chooser. If no activity in that package handles
                                // the link, launching throws ActivityNotFoundException.
                                intent.setPackage(packageName);
                                waitResultForUPI.launch(intent);

                            } else {
                                // The dialog cannot be cancelled, so only "ok" closes it. No
                                // request is retried.
                                new AlertDialog.Builder(PaymentFetchDataActivity.this).setTitle("Payment Alert").setMessage(commonResponse != null ? commonResponse.getMessage() : "").setCancelable(false).setPositiveButton("ok", (dialogInterface, i) -> dialogInterface.dismiss()).show();
                            }
                        }
                    });
                }
            }, paymentPayload, amount, PaymentFetchDataActivity.this, call, ord_id).execute();

        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_REGISTARTION)) {
            // Each list is assigned as the first step of its try block. If building a part throws,
            // the list keeps the parts added so far, and the exception is only printed.
            List<MultipartBody.Part> partListJoinning = null;
            List<MultipartBody.Part> partListProfession = null;
            try {
                partListJoinning = new ArrayList<>();
                // The else below belongs to this if, not to the loop. A pre-picked part in
                // VariableBag.partsFilePick replaces all per-path parts. Otherwise each path gets
                // an indexed field name. For example, two paths give joining_doc[0] and
                // joining_doc[1].
                if (VariableBag.partsFilePick == null)
                    for (int i = 0; i < paymentPayload.fileDocAgreePath.size(); i++) {
                        partListJoinning.add(prepareFilePart("joining_doc[" + i + "]", paymentPayload.fileDocAgreePath.get(i)));
                    } else partListJoinning.add(VariableBag.partsFilePick);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                partListProfession = new ArrayList<>();
                // Same rule as the joining list, using VariableBag.partFilePick. Three paths give
                // professional_type_document[0] through professional_type_document[2].
                if (VariableBag.partFilePick == null)
                    for (int i = 0; i < paymentPayload.fileDocumentAgreePath.size(); i++) {
                        partListProfession.add(prepareFilePart("professional_type_document[" + i + "]", paymentPayload.fileDocumentAgreePath.get(i)));
                    } else partListProfession.add(VariableBag.partFilePick);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The application context is passed here instead of the activity. The response
            // callback still uses the activity for runOnUiThread and the dialog.
            new IntiateRegitration(call, getApplicationContext(), paymentPayload, amount, partListJoinning, partListProfession, new IntiateRegitration.RegistrationResponseCheck() {
                @Override
                public void response(CommonResponse commonResponse, boolean status) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {

                                // The transaction id from the registration response is stored
                                // before the UPI app opens.
                                paymentPayload.setTransectionId(commonResponse.getTransection_id());

                                paymentPayload.setTransectionId(commonResponse.getTransection_id());
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
                                intent.setPackage(packageName);
                                waitResultForUPI.launch(intent);

                            } else {
                                new AlertDialog.Builder(PaymentFetchDataActivity.this).setTitle("Payment Alert").setMessage(commonResponse != null ? commonResponse.getMessage() : "").setCancelable(false).setPositiveButton("ok", (dialogInterface, i) -> dialogInterface.dismiss()).show();
                            }
                        }
                    });
                }
            }

            ).execute();
        } else {

            // Every branch below stores its request in this AsyncTaskCoroutine reference and
            // starts it right after building it.
            AsyncTaskCoroutine obj = null;
            if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.BUY_SELL_PLAN)) {
                // This call is identical to the priority branch except for the type code: "4"
                // here, "5" there. The package id fills both id slots where the default
                // InitiateTransaction call passes the received-maintenance and maintenance ids.
                // When the wallet balance is not used, "0" is sent as the wallet amount.
                obj = new InitiateBuySellTransaction(paymentPayload, call, preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), paymentPayload.getPaymentFor(), paymentPayload.getPaymentForName(), "4", ord_id, paymentPayload.getPaymentDesc(), preferenceManager.getKeyValueString("fullName"), preferenceManager.getKeyValueString("mobile"), preferenceManager.getKeyValueString("email"), "", "", "", "", "", "Initiate", "", paymentPayload.getPaymentDiscount(), paymentPayload.getPaymentTransactionsAmount(), paymentPayload.getPaymentReceivedBillId(), paymentPayload.getPacakgeId(), paymentPayload.getPaymentBalanceSheetId(), paymentPayload.getMonth(), paymentPayload.getBookedDate(), paymentPayload.getFacilityType(), paymentPayload.getPerson(), paymentPayload.getFacilityId(), preferenceManager.getKeyValueString(VariableBag.Company_Name), paymentPayload.getPenaltyId(), paymentPayload.getPaymentBillId(), paymentPayload.getPacakgeId(), paymentPayload.getPaymentLateFee(), paymentPayload.getEventDayId(), paymentPayload.getEventId(), paymentPayload.getBookingStartTimeDays(), paymentPayload.getBookingEndTimeDays(), paymentPayload.getCustomAmount(), amount, paymentPayload.getTransaction_charges(), paymentPayload.getPaymentDiscountAmount(), false, "0", paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0", preferenceManager.getLanguageId(), preferenceManager.getKeyValueString(VariableBag.USER_ROLE), new InitiateBuySellTransaction.ResponseCheck() {
                    @Override
                    public void response(CommonResponse commonResponse, boolean status) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Any status other than the success code shows the server message
                                // in a non-cancellable alert.
                                if (commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                    paymentPayload.setTransectionId(commonResponse.getTransection_id());

                                    paymentPayload.setTransectionId(commonResponse.getTransection_id());
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
                                    intent.setPackage(packageName);
                                    waitResultForUPI.launch(intent);

                                } else {
                                    new AlertDialog.Builder(PaymentFetchDataActivity.this).setTitle("Payment Alert").setMessage(commonResponse.getMessage()).setCancelable(false).setPositiveButton("ok", (dialogInterface, i) -> dialogInterface.dismiss()).show();
                                }
                            }
                        });
                    }
                });
                // The request starts here, after the callback is wired. Only one request is
                // started per call to this method.
                obj.execute();

            } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.BUY_SELL_PRIORITY)) {
                // Same arguments as the buy-sell plan branch, with type code "5".
                obj = new InitiateBuySellTransaction(paymentPayload, call, preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), paymentPayload.getPaymentFor(), paymentPayload.getPaymentForName(), "5", ord_id, paymentPayload.getPaymentDesc(), preferenceManager.getKeyValueString("fullName"), preferenceManager.getKeyValueString("mobile"), preferenceManager.getKeyValueString("email"), "", "", "", "", "", "Initiate", "", paymentPayload.getPaymentDiscount(), paymentPayload.getPaymentTransactionsAmount(), paymentPayload.getPaymentReceivedBillId(), paymentPayload.getPacakgeId(), paymentPayload.getPaymentBalanceSheetId(), paymentPayload.getMonth(), paymentPayload.getBookedDate(), paymentPayload.getFacilityType(), paymentPayload.getPerson(), paymentPayload.getFacilityId(), preferenceManager.getKeyValueString(VariableBag.Company_Name), paymentPayload.getPenaltyId(), paymentPayload.getPaymentBillId(), paymentPayload.getPacakgeId(), paymentPayload.getPaymentLateFee(), paymentPayload.getEventDayId(), paymentPayload.getEventId(), paymentPayload.getBookingStartTimeDays(), paymentPayload.getBookingEndTimeDays(), paymentPayload.getCustomAmount(), amount, paymentPayload.getTransaction_charges(), paymentPayload.getPaymentDiscountAmount(), false, "0", paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0", preferenceManager.getLanguageId(), preferenceManager.getKeyValueString(VariableBag.USER_ROLE), new InitiateBuySellTransaction.ResponseCheck() {
                    @Override
                    public void response(CommonResponse commonResponse, boolean status) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                    paymentPayload.setTransectionId(commonResponse.getTransection_id());

                                    paymentPayload.setTransectionId(commonResponse.getTransection_id());
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
                                    intent.setPackage(packageName);
                                    waitResultForUPI.launch(intent);

                                } else {
                                    new AlertDialog.Builder(PaymentFetchDataActivity.this).setTitle("Payment Alert").setMessage(commonResponse.getMessage()).setCancelable(false).setPositiveButton("ok", (dialogInterface, i) -> dialogInterface.dismiss()).show();
                                }
                            }
                        });
                    }
                });
                obj.execute();

            } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PENALTY)) {
                // Penalty payments use InitiatePenaltyTransaction with type code "6". Otherwise
                // the arguments are in the same order as the buy-sell calls.
                obj = new InitiatePenaltyTransaction((paymentPayload), call, preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), paymentPayload.getPaymentFor(), paymentPayload.getPaymentForName(), "6", ord_id, paymentPayload.getPaymentDesc(), preferenceManager.getKeyValueString("fullName"), preferenceManager.getKeyValueString("mobile"), preferenceManager.getKeyValueString("email"), "", "", "", "", "", "Initiate", "", paymentPayload.getPaymentDiscount(), paymentPayload.getPaymentTransactionsAmount(), paymentPayload.getPaymentReceivedBillId(), paymentPayload.getPacakgeId(), paymentPayload.getPaymentBalanceSheetId(), paymentPayload.getMonth(), paymentPayload.getBookedDate(), paymentPayload.getFacilityType(), paymentPayload.getPerson(), paymentPayload.getFacilityId(), preferenceManager.getKeyValueString(VariableBag.Company_Name), paymentPayload.getPenaltyId(), paymentPayload.getPaymentBillId(), paymentPayload.getPacakgeId(), paymentPayload.getPaymentLateFee(), paymentPayload.getEventDayId(), paymentPayload.getEventId(), paymentPayload.getBookingStartTimeDays(), paymentPayload.getBookingEndTimeDays(), paymentPayload.getCustomAmount(), amount, paymentPayload.getTransaction_charges(), paymentPayload.getPaymentDiscountAmount(), false, "0", paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0", preferenceManager.getLanguageId(), preferenceManager.getKeyValueString(VariableBag.USER_ROLE), new InitiatePenaltyTransaction.ResponseCheck() {
                    @Override
                    public void response(CommonResponse commonResponse, boolean status) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                    paymentPayload.setTransectionId(commonResponse.getTransection_id());
                                    paymentPayload.setTransectionId(commonResponse.getTransection_id());
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
                                    intent.setPackage(packageName);
                                    waitResultForUPI.launch(intent);

                                } else {
                                    new AlertDialog.Builder(PaymentFetchDataActivity.this).setTitle("Payment Alert").setMessage(commonResponse.getMessage()).setCancelable(false).setPositiveButton("ok", (dialogInterface, i) -> dialogInterface.dismiss()).show();
                                }
                            }
                        });
                    }
                });
                obj.execute();

            } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.BUY_PROPERTY_PLAN)) {
                // The property plan sends the BUY_PROPERTY_PLAN constant itself as the type, not a
                // numeric code. Its callback is typed as InitiatePenaltyTransaction.ResponseCheck,
                // so changing that interface affects both the penalty and property plan branches.
                obj = new InitiatePropertyPlanTransaction((paymentPayload), call, preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), paymentPayload.getPaymentFor(), paymentPayload.getPaymentForName(), VariableBag.BUY_PROPERTY_PLAN, ord_id, paymentPayload.getPaymentDesc(), preferenceManager.getKeyValueString("fullName"), preferenceManager.getKeyValueString("mobile"), preferenceManager.getKeyValueString("email"), "", "", "", "", "", "Initiate", "", paymentPayload.getPaymentDiscount(), paymentPayload.getPaymentTransactionsAmount(), paymentPayload.getPaymentReceivedBillId(), paymentPayload.getPacakgeId(), paymentPayload.getPaymentBalanceSheetId(), paymentPayload.getMonth(), paymentPayload.getBookedDate(), paymentPayload.getFacilityType(), paymentPayload.getPerson(), paymentPayload.getFacilityId(), preferenceManager.getKeyValueString(VariableBag.Company_Name), paymentPayload.getPenaltyId(), paymentPayload.getPaymentBillId(), paymentPayload.getPacakgeId(), paymentPayload.getPaymentLateFee(), paymentPayload.getEventDayId(), paymentPayload.getEventId(), paymentPayload.getBookingStartTimeDays(), paymentPayload.getBookingEndTimeDays(), paymentPayload.getCustomAmount(), amount, paymentPayload.getTransaction_charges(), paymentPayload.getPaymentDiscountAmount(), false, "0", paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0", preferenceManager.getLanguageId(), preferenceManager.getKeyValueString(VariableBag.USER_ROLE), new InitiatePenaltyTransaction.ResponseCheck() {
                    @Override
                    public void response(CommonResponse commonResponse, boolean status) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                    paymentPayload.setTransectionId(commonResponse.getTransection_id());
                                    paymentPayload.setTransectionId(commonResponse.getTransection_id());
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
                                    intent.setPackage(packageName);
                                    waitResultForUPI.launch(intent);

                                } else {
                                    new AlertDialog.Builder(PaymentFetchDataActivity.this).setTitle("Payment Alert").setMessage(commonResponse.getMessage()).setCancelable(false).setPositiveButton("ok", (dialogInterface, i) -> dialogInterface.dismiss()).show();
                                }
                            }
                        });
                    }
                });
                obj.execute();

            } else {
                // Default for every other payment type. The type string is sent exactly as held on
                // the payload. This call passes the received-maintenance and maintenance ids where
                // the branches above pass the package id.
                obj = new InitiateTransaction((paymentPayload), call, preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), paymentPayload.getPaymentFor(), paymentPayload.getPaymentForName(), paymentPayload.getPaymentTypeFor(), ord_id, paymentPayload.getPaymentDesc(), preferenceManager.getKeyValueString("fullName"), preferenceManager.getKeyValueString("mobile"), preferenceManager.getKeyValueString("email"), "", "", "", "", "", "Initiate", "", paymentPayload.getPaymentDiscount(), paymentPayload.getPaymentTransactionsAmount(), paymentPayload.getPaymentReceivedBillId(), paymentPayload.getPaymentReceivedMaintenanceId(), paymentPayload.getPaymentBalanceSheetId(), paymentPayload.getMonth(), paymentPayload.getBookedDate(), paymentPayload.getFacilityType(), paymentPayload.getPerson(), paymentPayload.getFacilityId(), preferenceManager.getKeyValueString(VariableBag.Company_Name), paymentPayload.getPenaltyId(), paymentPayload.getPaymentBillId(), paymentPayload.getPaymentMaintenanceId(), paymentPayload.getPaymentLateFee(), paymentPayload.getEventDayId(), paymentPayload.getEventId(), paymentPayload.getBookingStartTimeDays(), paymentPayload.getBookingEndTimeDays(), paymentPayload.getCustomAmount(), amount, paymentPayload.getTransaction_charges(), paymentPayload.getPaymentDiscountAmount(), false, "0", paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0", preferenceManager.getLanguageId(), preferenceManager.getKeyValueString(VariableBag.USER_ROLE), (commonResponse, status) -> {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                paymentPayload.setTransectionId(commonResponse.getTransection_id());

                                paymentPayload.setTransectionId(commonResponse.getTransection_id());
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
                                intent.setPackage(packageName);
                                waitResultForUPI.launch(intent);

                            } else {
                                new AlertDialog.Builder(PaymentFetchDataActivity.this).setTitle("Payment Alert").setMessage(commonResponse.getMessage()).setCancelable(false).setPositiveButton("ok", (dialogInterface, i) -> dialogInterface.dismiss()).show();
                            }
                        }
                    });
                });
                // The generic request starts only after its callback is attached in the
                // constructor call above.
                obj.execute();
            }
        }

    }

}
