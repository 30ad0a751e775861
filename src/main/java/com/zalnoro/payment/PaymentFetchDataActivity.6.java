package com.zalnoro.payment;

import android.annotation.SuppressLint;
import androidx.appcompat.app.AppCompatActivity;
import com.zalnoro.network.RestCall;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.PaymentGatewayResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.HttpException;
import rx.Subscriber;
import rx.schedulers.Schedulers;

@SuppressLint("all")
public class PaymentFetchDataActivity extends AppCompatActivity {
    public RestCall call;
    public Tools tools;
    public PaymentPayload paymentPayload;
    public PaymentGatewayResponse.PaymentsGateway payCurrentGateway;
    public PreferenceManager preferenceManager;

    final void transactionDetail(String txnid, String payment_id, boolean isSuccess, String paymentStatus) {
        String mobileNumber = preferenceManager.getKeyValueString("mobile");
        String userName = preferenceManager.getKeyValueString("firstName");
        String userEmail = preferenceManager.getKeyValueString("email");
        // 1 = success, 2 = anything else
        String statusCode;
        if (paymentStatus.equalsIgnoreCase("success")) {
            statusCode = "1";
        } else {
            statusCode = "2";
        }


        if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN)) {
            tools.showLoading();
            call.payPacakgeUpdate("payPacakgeUpdate",
                    paymentPayload.getTransectionId(),
                    statusCode,
                    paymentPayload.getPayment_getway_master_id(),
                    paymentPayload.getUpi_id(),
                    paymentPayload.getMerchant_id(),
                    paymentPayload.getMerchant_key(),
                    paymentPayload.getSalt_key(),
                    preferenceManager.getKeyValueString(VariableBag.MEMBERSHIP_JOINING_DATE),
                    preferenceManager.getSocietyId(),
                    preferenceManager.getRegisteredUserId(),
                    preferenceManager.getUnitId(),
                    paymentPayload.getPaymentFor(),
                    paymentPayload.getPaymentForName(),
                    paymentPayload.getPaymentTypeFor(),
                    txnid,
                    paymentPayload.getPaymentDesc(),
                    preferenceManager.getKeyValueString("fullName"),
                    preferenceManager.getKeyValueString("mobile"),
                    preferenceManager.getKeyValueString("email"),
                    "",//cardtoken
                    "",//mode
                    "",//status
                    "",//reason
                    "",//address
                    "intiate",//paymentresult
                    "",//paymentcard
                    paymentPayload.getPaymentDiscount(),
                    paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionAmountUsingWallet() : payCurrentGateway.getTransactionAmount(),
                    paymentPayload.getPacakgeAmount(),
                    paymentPayload.getTransaction_charges(),
                    paymentPayload.getPacakgeId(),
                    paymentPayload.getPaymentBalanceSheetId(),
                    payment_id
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            runOnUiThread(() -> {
                                tools.hideLoading();
                                if (e instanceof HttpException) {
                                    try {
                                        tools.showRestError(((HttpException) e).response().errorBody().string(), PaymentFetchDataActivity.this);
                                    } catch (Exception es) {
                                        es.printStackTrace();
                                        showToast(tools.getFormattedMessage());
                                    }
                                } else {
                                    showToast(tools.getFormattedMessage());
                                }
                            });
                        }

                        @Override
                        public void onNext(Object o) {
                            CommonResponse commonResponse = (CommonResponse) o;
                            runOnUiThread(() -> {
                                try {
                                    tools.hideLoading();

                                    if (commonResponse.getResponseCode() == 200) {
                                        showtransactionResultFromDB(commonResponse.getMessage(), txnid, false);
                                    } else {
                                        String errorBodyString = new Gson().toJson(commonResponse);
                                        boolean show = tools.showRestError(errorBodyString, PaymentFetchDataActivity.this);
                                        if (!show)
                                            showtransactionResultFromDB("Success", txnid, false);
                                    }
                                } catch (Exception httpException) {
                                    showToast(tools.getFormattedMessage());
                                }
                            });
                        }
                    });
        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_REGISTARTION)) {
            tools.showLoading();

            String societyId = preferenceManager.getSocietyId();
            String tower_id = preferenceManager.getBlockId();
            String floor_id = preferenceManager.getFloorId();
            String unitId = preferenceManager.getUnitId();
            String firstName = preferenceManager.getKeyValueString("firstName");
            String middle_name = preferenceManager.getKeyValueString("middleName");
            String company_name = preferenceManager.getKeyValueString("companyName");
            String last_name = preferenceManager.getKeyValueString("lastName");
            String name = preferenceManager.getKeyValueString("fullName");
            String mobile = preferenceManager.getKeyValueString("mobile");
            String email = preferenceManager.getKeyValueString("email");
            String user_profile_pic = preferenceManager.getKeyValueString("user_profile_pic");
            String fcm_token = "0";
            String access_token = preferenceManager.getKeyValueString("token");
            String device_type = "android";
            String gendr = preferenceManager.getKeyValueString("gendr");
            String ccd = preferenceManager.getKeyValueString("CCD");
            String company_number = preferenceManager.getKeyValueString("company_number");
            String language_id = preferenceManager.getLanguageId();
            String residence_address = preferenceManager.getKeyValueString("society_address");

            String paymentFor = paymentPayload.getPaymentFor();
            String paymentForName = paymentPayload.getPaymentForName();
            String transactionId = txnid;
            String transactionIdGateway = txnid;
            String orderId = paymentPayload.getPaymentDesc();
            String cardToken = "";
            String mode = "";
            String status = paymentStatus;
            String reason = "";
            String address = status;
            String payment_card = "";
            String payment_discount = paymentPayload.getPaymentDiscount();
            String amount = paymentPayload.getPaymentTransactionsAmount();
            String payment_plan_id = paymentPayload.getPacakgeId();
            String payment_balance_sheet_id = paymentPayload.getPaymentBalanceSheetId();
            String payment_getway_master_id = payment_id;

            ArrayList<MultipartBody.Part> partList = null;
            try {
                    partList = new ArrayList<>();
                    if (VariableBag.partsFilePick == null) {
                        for (int i = 0; i < paymentPayload.fileDocAgreePath.size(); i++) {
                            partList.add(prepareFilePart("joining_doc[" + i + "]", paymentPayload.fileDocAgreePath.get(i)));
                        }
                    }else {
                        partList.add(VariableBag.partsFilePick);
                    }
            } catch (Exception e) {
                e.printStackTrace();
            }

            String joining_date = paymentPayload.getJoiingDate();
            String advocate_code = paymentPayload.getAdvocate_code();
            String sanad_date = paymentPayload.getSanad_date();
            String transectionId = paymentPayload.getTransectionId();
            String getway_master_id = paymentPayload.getPayment_getway_master_id();
            String merchant_id = paymentPayload.getMerchant_id();
            String merchant_key = paymentPayload.getMerchant_key();
            String salt_key = "" + paymentPayload.getSalt_key();
            String upi_id = "" + paymentPayload.getUpi_id();
            String refer_type_id = "" + paymentPayload.getRefer_type_id();
            String refer_type_other = "" + paymentPayload.getRefer_type_other();
            String refer_type = "" + paymentPayload.getRefer_type();
            String refer_user_id = "" + paymentPayload.getRefer_user_id();
            String pincode = "" + paymentPayload.getPincode();
            String old_member = paymentPayload.getOld_member();
            String old_membership_number = paymentPayload.getOld_membership_number();

            RequestBody purpose = RequestBody.create(MediaType.parse("text/plain"), "payPacakgeregistrationUpdate");
            RequestBody uUpi_id = RequestBody.create(MediaType.parse("text/plain"), upi_id);
            RequestBody uSocietyId = RequestBody.create(MediaType.parse("text/plain"), societyId);
            RequestBody uTower_id = RequestBody.create(MediaType.parse("text/plain"), tower_id);
            RequestBody uFloor_id = RequestBody.create(MediaType.parse("text/plain"), floor_id);
            RequestBody uUnit_id = RequestBody.create(MediaType.parse("text/plain"), unitId);
            RequestBody uFirst_name = RequestBody.create(MediaType.parse("text/plain"), firstName);
            RequestBody uMiddle_name = RequestBody.create(MediaType.parse("text/plain"), middle_name);
            RequestBody uCompany_name = RequestBody.create(MediaType.parse("text/plain"), company_name);
            RequestBody uLast_name = RequestBody.create(MediaType.parse("text/plain"), last_name);
            RequestBody uName = RequestBody.create(MediaType.parse("text/plain"), name);
            RequestBody uMobile = RequestBody.create(MediaType.parse("text/plain"), mobile);
            RequestBody uEmail = RequestBody.create(MediaType.parse("text/plain"), email);
            RequestBody uUser_profile_pic = RequestBody.create(MediaType.parse("text/plain"), user_profile_pic);
            RequestBody uFcm_token = RequestBody.create(MediaType.parse("text/plain"), fcm_token);
            RequestBody uAccess_token = RequestBody.create(MediaType.parse("text/plain"), access_token);
            RequestBody uDevice_type = RequestBody.create(MediaType.parse("text/plain"), device_type);
            RequestBody uGendr = RequestBody.create(MediaType.parse("text/plain"), gendr);
            RequestBody uCcd = RequestBody.create(MediaType.parse("text/plain"), ccd);
            RequestBody uCompany_number = RequestBody.create(MediaType.parse("text/plain"), company_number);
            RequestBody uResidence_address = RequestBody.create(MediaType.parse("text/plain"), residence_address);
            RequestBody uLanguage_id = RequestBody.create(MediaType.parse("text/plain"), language_id);
            RequestBody uPaymentFor = RequestBody.create(MediaType.parse("text/plain"), paymentFor);
            RequestBody uPaymentForName = RequestBody.create(MediaType.parse("text/plain"), paymentForName);
            RequestBody uTransactionId = RequestBody.create(MediaType.parse("text/plain"), transactionId);
            RequestBody uTransactionIdGateway = RequestBody.create(MediaType.parse("text/plain"), transactionIdGateway);
            RequestBody uOrderId = RequestBody.create(MediaType.parse("text/plain"), orderId);
            RequestBody uCardToken = RequestBody.create(MediaType.parse("text/plain"), cardToken);
            RequestBody uMode = RequestBody.create(MediaType.parse("text/plain"), mode);
            RequestBody uStatus = RequestBody.create(MediaType.parse("text/plain"), status);
            RequestBody uReason = RequestBody.create(MediaType.parse("text/plain"), reason);
            RequestBody uAddress = RequestBody.create(MediaType.parse("text/plain"), address);
            RequestBody uPayment_card = RequestBody.create(MediaType.parse("text/plain"), payment_card);
            RequestBody uPayment_discount = RequestBody.create(MediaType.parse("text/plain"), payment_discount);
            RequestBody uAmount = RequestBody.create(MediaType.parse("text/plain"), amount);
            RequestBody uPayment_plan_id = RequestBody.create(MediaType.parse("text/plain"), payment_plan_id);
            RequestBody uPayment_balance_sheet_id = RequestBody.create(MediaType.parse("text/plain"), payment_balance_sheet_id);
            RequestBody uPayment_getway_master_id = RequestBody.create(MediaType.parse("text/plain"), payment_getway_master_id);

            RequestBody joining_dates = RequestBody.create(MediaType.parse("text/plain"), joining_date);
            RequestBody advocate_codes = RequestBody.create(MediaType.parse("text/plain"), advocate_code);
            RequestBody sanad_dates = RequestBody.create(MediaType.parse("text/plain"), sanad_date);
            RequestBody uTransectionId = RequestBody.create(MediaType.parse("text/plain"), transectionId);
            RequestBody uStatusCode = RequestBody.create(MediaType.parse("text/plain"), statusCode);
            RequestBody uGetway_master_id = RequestBody.create(MediaType.parse("text/plain"), getway_master_id);
            RequestBody uMerchant_id = RequestBody.create(MediaType.parse("text/plain"), merchant_id);
            RequestBody uMerchant_key = RequestBody.create(MediaType.parse("text/plain"), merchant_key);
            RequestBody uSalt_key = RequestBody.create(MediaType.parse("text/plain"), salt_key);

            RequestBody upRefer_type_id = RequestBody.create(MediaType.parse("text/plain"), refer_type_id);
            RequestBody upPincode = RequestBody.create(MediaType.parse("text/plain"), pincode);
            RequestBody upRefer_user_id = RequestBody.create(MediaType.parse("text/plain"), refer_user_id);
            RequestBody upRefer_type_other = RequestBody.create(MediaType.parse("text/plain"), refer_type_other);
            RequestBody upRefer_type = RequestBody.create(MediaType.parse("text/plain"), refer_type);
            RequestBody upOld_member = RequestBody.create(MediaType.parse("text/plain"), old_member);
            RequestBody upOld_membership_number = RequestBody.create(MediaType.parse("text/plain"), old_membership_number);

            call.payPacakgeregistrationUpdate(purpose, uGetway_master_id, uUpi_id, uMerchant_id,
                    uMerchant_key, uSalt_key, uTransectionId, uStatusCode,
                    uResidence_address, uTower_id, uFloor_id, uSocietyId, uUnit_id,
                    uCompany_name, uFirst_name, uMiddle_name, uLast_name, uName,
                    uMobile, uEmail, uUser_profile_pic,
                    uFcm_token, uAccess_token, uDevice_type,
                    uGendr, uCcd, uCompany_number,
                    uPaymentFor, uPaymentForName, uTransactionId,
                    uTransactionIdGateway, uOrderId,
                    uCardToken, uMode, uStatus,
                    uReason, uAddress,
                    uPayment_card, uPayment_discount, uAmount,
                    uPayment_plan_id, uPayment_balance_sheet_id,
                    uPayment_getway_master_id, partList, joining_dates,
                    advocate_codes, sanad_dates,
                            upRefer_type,
                            upRefer_type_id, upRefer_type_other,
                            upRefer_user_id, upPincode, upOld_member,
                            upOld_membership_number)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new Subscriber<CommonResponse>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            runOnUiThread(() -> {
                                tools.hideLoading();
                                if (e instanceof HttpException) {
                                    try {
                                        tools.showRestError(((HttpException) e).response().errorBody().string(), PaymentFetchDataActivity.this);
                                    } catch (Exception es) {
                                        es.printStackTrace();
                                        showToast(tools.getFormattedMessage());
                                    }
                                } else {
                                    showToast(tools.getFormattedMessage());
                                }
                            });
                        }

                        @Override
                        public void onNext(CommonResponse commonResponse) {
                            runOnUiThread(() -> {
                                try {
                                    tools.hideLoading();

                                    if (commonResponse.getResponseCode() == 200) {
                                        showtransactionResultFromDB(commonResponse.getMessage(), paymentPayload.getTransectionId(), false);
                                    } else {
                                        String errorBodyString = new Gson().toJson(commonResponse);
                                        tools.showRestError(errorBodyString, PaymentFetchDataActivity.this);
                                    }
                                } catch (Exception httpException) {
                                    showToast(tools.getFormattedMessage());
                                }
                            });
                        }
                    });
        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.BUY_SELL_PLAN)) {
            tools.showLoading();
            call.UpdateBuySellPlan("UpdateBuySellPlan",
                    paymentPayload.getPayment_getway_master_id(),
                    paymentPayload.getTransectionId(),
                    statusCode,

                    preferenceManager.getSocietyId(),
                    preferenceManager.getBlockId(),
                    preferenceManager.getFloorId(),
                    preferenceManager.getUnitId(),
                    preferenceManager.getRegisteredUserId(),

                    paymentPayload.getPaymentFor(),
                    paymentPayload.getPaymentForName(),
                    "4",
                    txnid,
                    paymentPayload.getPaymentDesc(),
                    preferenceManager.getKeyValueString("fullName"),
                    preferenceManager.getKeyValueString("mobile"),
                    preferenceManager.getKeyValueString("email"),
                    "",
                    "",
                    "",
                    "",
                    "",
                    paymentStatus,
                    "",
                    paymentPayload.getPaymentDiscount(),
                    paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionAmountUsingWallet() : payCurrentGateway.getTransactionAmount(),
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
                    paymentPayload.getPaymentMaintenanceId(),
                    paymentPayload.getPaymentLateFee(),
                    paymentPayload.getEventDayId(),
                    paymentPayload.getEventId(),
                    paymentPayload.getBookingStartTimeDays(),
                    paymentPayload.getBookingEndTimeDays(),
                    paymentPayload.getBookingSelectedIds(),
                    paymentPayload.getMaintenanceAmount(),
                    paymentPayload.getCustomAmount(),
                    payment_id,
                    paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionChargesUsingWallet(): payCurrentGateway.getTransactionCharges(),
                    paymentPayload.getPaymentDiscountAmount(),
                    paymentPayload.isUseWalletBalance(),
                    paymentPayload.getWalletAmount(),
                    paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0",
                    preferenceManager.getLanguageId(),
                    preferenceManager.getKeyValueString(VariableBag.USER_ROLE)

            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            runOnUiThread(() -> {
                                tools.hideLoading();
                                if (e instanceof HttpException) {
                                    try {
                                        tools.showRestError(((HttpException) e).response().errorBody().string(), PaymentFetchDataActivity.this);
                                    } catch (Exception es) {
                                        es.printStackTrace();
                                        showToast(tools.getFormattedMessage());
                                    }
                                } else {
                                    showToast(tools.getFormattedMessage());
                                }
                            });
                        }

                        @Override
                        public void onNext(Object o) {
                            CommonResponse commonResponse = (CommonResponse) o;
                            runOnUiThread(() -> {
                                try {
                                    tools.hideLoading();

                                    if (commonResponse.getResponseCode() == 200) {
                                        showtransactionResultFromDB(commonResponse.getMessage(), txnid, true);
                                    } else {
                                        String errorBodyString = new Gson().toJson(commonResponse);
                                        boolean show = tools.showRestError(errorBodyString, PaymentFetchDataActivity.this);
                                        if (!show)
                                            showtransactionResultFromDB("Success", txnid, false);
                                    }
                                } catch (Exception httpException) {
                                    showToast(tools.getFormattedMessage());
                                }
                            });
                        }
                    });
        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.BUY_SELL_PRIORITY)) {
            tools.showLoading();
            call.UpdateBuySellPlan("UpdateBuySellPlan",
                    paymentPayload.getPayment_getway_master_id(),
                    paymentPayload.getTransectionId(),
                    statusCode,

                    preferenceManager.getSocietyId(),
                    preferenceManager.getBlockId(),
                    preferenceManager.getFloorId(),
                    preferenceManager.getUnitId(),
                    preferenceManager.getRegisteredUserId(),

                    paymentPayload.getPaymentFor(),
                    paymentPayload.getPaymentForName(),
                    "5",
                    txnid,
                    paymentPayload.getPaymentDesc(),
                    preferenceManager.getKeyValueString("fullName"),
                    preferenceManager.getKeyValueString("mobile"),
                    preferenceManager.getKeyValueString("email"),
                    "",
                    "",
                    "",
                    "",
                    "",
                    paymentStatus,
                    "",
                    paymentPayload.getPaymentDiscount(),
                    paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionAmountUsingWallet() : payCurrentGateway.getTransactionAmount(),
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
                    paymentPayload.getPaymentMaintenanceId(),
                    paymentPayload.getPaymentLateFee(),
                    paymentPayload.getEventDayId(),
                    paymentPayload.getEventId(),
                    paymentPayload.getBookingStartTimeDays(),
                    paymentPayload.getBookingEndTimeDays(),
                    paymentPayload.getBookingSelectedIds(),
                    paymentPayload.getMaintenanceAmount(),
                    paymentPayload.getCustomAmount(),
                    payment_id,
                    paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionChargesUsingWallet() : payCurrentGateway.getTransactionCharges(),
                    paymentPayload.getPaymentDiscountAmount(),
                    paymentPayload.isUseWalletBalance(),
                    paymentPayload.getWalletAmount(),
                    paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0",
                    preferenceManager.getLanguageId(),
                    preferenceManager.getKeyValueString(VariableBag.USER_ROLE)

            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            runOnUiThread(() -> {
                                tools.hideLoading();
                                if (e instanceof HttpException) {
                                    try {
                                        tools.showRestError(((HttpException) e).response().errorBody().string(), PaymentFetchDataActivity.this);
                                    } catch (Exception es) {
                                        es.printStackTrace();
                                        showToast(tools.getFormattedMessage());
                                    }
                                } else {
                                    showToast(tools.getFormattedMessage());
                                }
                            });
                        }

                        @Override
                        public void onNext(Object o) {
                            CommonResponse commonResponse = (CommonResponse) o;
                            runOnUiThread(() -> {
                                try {
                                    tools.hideLoading();

                                    if (commonResponse.getResponseCode() == 200) {
                                        showtransactionResultFromDB(commonResponse.getMessage(), txnid, true);
                                    } else {
                                        String errorBodyString = new Gson().toJson(commonResponse);
                                        boolean show = tools.showRestError(errorBodyString, PaymentFetchDataActivity.this);
                                        if (!show)
                                            showtransactionResultFromDB("Success", txnid, false);
                                    }
                                } catch (Exception httpException) {
                                    showToast(tools.getFormattedMessage());
                                }
                            });
                        }
                    });
        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PENALTY)) {
            tools.showLoading();
            call.UpdatePayPenalty("UpdatePayPenalty",
                    paymentPayload.getTransectionId(),
                    statusCode,

                    preferenceManager.getSocietyId(),
                    preferenceManager.getRegisteredUserId(),
                    preferenceManager.getUnitId(),

                    paymentPayload.getPaymentFor(),
                    paymentPayload.getPaymentForName(),
                    "6",
                    txnid,
                    paymentPayload.getPaymentDesc(),
                    preferenceManager.getKeyValueString("fullName"),
                    preferenceManager.getKeyValueString("mobile"),
                    preferenceManager.getKeyValueString("email"),
                    "",
                    "",
                    "",
                    "",
                    "",
                    paymentStatus,
                    "",
                    paymentPayload.getPaymentDiscount(),
                    paymentPayload.getPaymentTransactionsAmount(),
                    paymentPayload.getPaymentBalanceSheetId(),
                    paymentPayload.getPenaltyId(),
                    payment_id,
                    paymentPayload.getTransaction_charges(),
                    paymentPayload.getPaymentDiscountAmount(),
                    false,
                    "0",
                    paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0",
                    preferenceManager.getLanguageId(),
                    preferenceManager.getKeyValueString(VariableBag.USER_ROLE),
                    preferenceManager.getBlockUnitName()
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            runOnUiThread(() -> {
                                tools.hideLoading();
                                if (e instanceof HttpException) {
                                    try {
                                        tools.showRestError(((HttpException) e).response().errorBody().string(), PaymentFetchDataActivity.this);
                                    } catch (Exception es) {
                                        es.printStackTrace();
                                        showToast(tools.getFormattedMessage());
                                    }
                                } else {
                                    showToast(tools.getFormattedMessage());
                                }
                            });
                        }

                        @Override
                        public void onNext(Object o) {
                            CommonResponse commonResponse = (CommonResponse) o;
                            runOnUiThread(() -> {
                                try {
                                    tools.hideLoading();

                                    if (commonResponse.getResponseCode() == 200) {
                                        showtransactionResultFromDB(commonResponse.getMessage(), txnid, true);
                                    } else {
                                        String errorBodyString = new Gson().toJson(commonResponse);
                                        boolean show = tools.showRestError(errorBodyString, PaymentFetchDataActivity.this);
                                        if (!show)
                                            showtransactionResultFromDB("Success", txnid, false);
                                    }
                                } catch (Exception httpException) {
                                    showToast(tools.getFormattedMessage());
                                }
                            });
                        }
                    });


        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.BUY_PROPERTY_PLAN)) {
            tools.showLoading();
            call.UpdatePayPropertyPlan("UpdatePayPropertyPlan",
                    paymentPayload.getTransectionId(),
                    statusCode,

                    preferenceManager.getSocietyId(),
                    preferenceManager.getRegisteredUserId(),
                    preferenceManager.getUnitId(),

                    paymentPayload.getPaymentFor(),
                    paymentPayload.getPaymentForName(),
                    VariableBag.BUY_PROPERTY_PLAN,
                    txnid,
                    paymentPayload.getPaymentDesc(),
                    preferenceManager.getKeyValueString("fullName"),
                    preferenceManager.getKeyValueString("mobile"),
                    preferenceManager.getKeyValueString("email"),
                    "",
                    "",
                    "",
                    "",
                    "",
                    paymentStatus,
                    "",
                    paymentPayload.getPaymentDiscount(),
                    paymentPayload.getPaymentTransactionsAmount(),
                    paymentPayload.getPaymentBalanceSheetId(),
                    paymentPayload.getPenaltyId(),
                    payment_id,
                    paymentPayload.getTransaction_charges(),
                    paymentPayload.getPaymentDiscountAmount(),
                    false,
                    "0",
                    paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0",
                    preferenceManager.getLanguageId(),
                    preferenceManager.getKeyValueString(VariableBag.USER_ROLE),
                    preferenceManager.getBlockUnitName(),
                    paymentPayload.getMerchant_id(),
                    paymentPayload.getMerchant_key(),
                    paymentPayload.getSalt_key(),
                    paymentPayload.getPayment_getway_master_id()
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            runOnUiThread(() -> {
                                tools.hideLoading();
                                if (e instanceof HttpException) {
                                    try {
                                        tools.showRestError(((HttpException) e).response().errorBody().string(), PaymentFetchDataActivity.this);
                                    } catch (Exception es) {
                                        es.printStackTrace();
                                        showToast(tools.getFormattedMessage());
                                    }
                                } else {
                                    showToast(tools.getFormattedMessage());
                                }
                            });
                        }

                        @Override
                        public void onNext(Object o) {
                            CommonResponse commonResponse = (CommonResponse) o;
                            runOnUiThread(() -> {
                                try {
                                    tools.hideLoading();

                                    if (commonResponse.getResponseCode() == 200) {
                                        showtransactionResultFromDB(commonResponse.getMessage(), txnid, true);
                                    } else {
                                        String errorBodyString = new Gson().toJson(commonResponse);
                                        boolean show = tools.showRestError(errorBodyString, PaymentFetchDataActivity.this);
                                        if (!show)
                                            showtransactionResultFromDB("Success", txnid, false);
                                    }
                                } catch (Exception httpException) {
                                    showToast(tools.getFormattedMessage());
                                }
                            });
                        }
                    });
        } else {
            tools.showLoading();
            call.payUpdate("payUpdate",
                    paymentPayload.getPayment_getway_master_id(),
                    paymentPayload.getTransectionId(),
                    statusCode,

                    preferenceManager.getSocietyId(),
                    preferenceManager.getRegisteredUserId(),
                    preferenceManager.getUnitId(),

                    paymentPayload.getPaymentFor(),
                    paymentPayload.getPaymentForName(),
                    paymentPayload.getPaymentTypeFor(),
                    txnid,
                    paymentPayload.getPaymentDesc(),
                    preferenceManager.getKeyValueString("fullName"),
                    preferenceManager.getKeyValueString("mobile"),
                    preferenceManager.getKeyValueString("email"),
                    "",
                    "",
                    "",
                    "",
                    "",
                    paymentStatus,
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
                    paymentPayload.getBookingSelectedIds(),
                    paymentPayload.getMaintenanceAmount(),
                    paymentPayload.getCustomAmount(),
                    payment_id,
                    paymentPayload.getTransaction_charges(),
                    paymentPayload.getPaymentDiscountAmount(),
                    paymentPayload.isUseWalletBalance(),
                    paymentPayload.getWalletAmount(),
                    paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0",
                    preferenceManager.getLanguageId(),
                    preferenceManager.getKeyValueString(VariableBag.USER_ROLE)
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            runOnUiThread(() -> {
                                tools.hideLoading();
                                if (e instanceof HttpException) {
                                    try {
                                        tools.showRestError(((HttpException) e).response().errorBody().string(), PaymentFetchDataActivity.this);
                                    } catch (Exception httpException) {
                                        httpException.printStackTrace();
                                        showToast(tools.getFormattedMessage());
                                    }
                                } else {
                                    showToast(tools.getFormattedMessage());
                                }
                            });
                        }

                        @Override
                        public void onNext(Object o) {
                            CommonResponse commonResponse = (CommonResponse) o;
                            runOnUiThread(() -> {
                                try {
                                    tools.hideLoading();

                                    if (commonResponse.getResponseCode() == 200) {
                                        showtransactionResultFromDB(commonResponse.getMessage(), txnid, true);
                                    } else {
                                        String errorBodyString = new Gson().toJson(commonResponse);
                                        boolean show = tools.showRestError(errorBodyString, PaymentFetchDataActivity.this);
                                        if (!show)
                                            showtransactionResultFromDB("Success", txnid, false);
                                    }
                                } catch (Exception httpException) {
                                    showToast(tools.getFormattedMessage());
                                }
                            });
                        }
                    });
        }
    }
}
