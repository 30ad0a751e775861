package com.zalnoro.network;
import com.zalnoro.networkResponce.AccessCardResponse;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.MerchantResponse;
import com.zalnoro.networkResponce.MyEventResponse;
import com.zalnoro.networkResponce.NotificationResponse;
import com.zalnoro.networkResponce.ViewAccessCardDetails;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Single;

public interface RestCall {

    @FormUrlEncoded
    @POST("property_controller.php")
    Single<CommonResponse> VerifyExpoInterest(
            @Field("VerifyInterestInExpoOTP") String Restname,
            @Field("property_expo_id") String property_expo_id,
            @Field("country_code") String country_code,
            @Field("user_mobile") String user_mobile,
            @Field("otp") String otp,
            @Field("user_preference") String user_preference,
            @Field("user_name") String user_name,
            @Field("user_email") String user_email,
            @Field("society_id") String society_id);

    /**
     * Records a property-plan payment. It is one of several methods posting to this script, and
     * the first key is what sets their bodies apart. is_wallet_applied is a primitive boolean, so
     * it can never be omitted and is sent as the text "true" or "false". Every amount, including
     * paymentTransactionsAmount, transaction_charges, paymentDiscountAmount and
     * wallet_balance_used, travels as a caller-formatted String. This client applies no rounding,
     * range or currency rule to them. Unlike the update call, this body carries upi_id and
     * enc_request but no transection_id or order_status.
     */
    @FormUrlEncoded
    @POST("builder_property_controller.php")
    Single<CommonResponse> InsertPayPropertyPlan(
            @Field("InsertPayPropertyPlan") String InsertPayPropertyPlan,
            @Field("society_id") String society_id,
            @Field("user_id") String user_id,
            @Field("unit_id") String unit_id,
            @Field("paymentFor") String paymentFor,
            @Field("paymentForName") String paymentForName,
            @Field("paymentTypeFor") String paymentTypeFor,
            @Field("paymentTransactionsId") String paymentTransactionsId,
            @Field("paymentDescription") String paymentDescription,
            @Field("userName") String userName,
            @Field("userMobile") String userMobile,
            @Field("userEmail") String userEmail,
            @Field("userAddress") String userAddress,
            @Field("paymentBankReferenceNumber") String paymentBankReferenceNumber,
            @Field("paymentBankCode") String paymentBankCode,
            @Field("paymentErrorMsg") String paymentErrorMsg,
            @Field("paymentNameOnCard") String paymentNameOnCard,
            @Field("paymentStatus") String paymentStatus,
            @Field("paymentCardNumber") String paymentCardNumber,
            @Field("paymentDiscount") String paymentDiscount,
            @Field("paymentTransactionsAmount") String paymentTransactionsAmount,
            @Field("balancesheet_id") String balancesheet_id,
            @Field("plan_id") String plan_id,
            @Field("payment_mode") String payment_mode,
            @Field("transaction_charges") String transaction_charges,
            @Field("paymentDiscountAmount") String paymentDiscountAmount,
            @Field("is_wallet_applied") boolean is_wallet_applied,
            @Field("wallet_balance") String wallet_balance,
            @Field("wallet_balance_used") String wallet_balance_used,
            @Field("language_id") String language_id,
            @Field("user_role") String user_role,
            @Field("society_payment_getway_id") String society_payment_getway_id,
            @Field("upi_id") String upi_id,
            @Field("merchant_id") String merchant_id,
            @Field("merchant_key") String merchant_key,
            @Field("salt_key") String salt_key,
            @Field("enc_request") String enc_request
    );

    /**
     * Follow-up to InsertPayPropertyPlan on the same script, keyed by UpdatePayPropertyPlan. It
     * adds transection_id, order_status and unit_name, and drops upi_id and enc_request.
     * society_payment_getway_id sits last here, not after user_role as in the insert call, so
     * arguments cannot be copied across between the two call sites in the same order. Because the
     * Single is cold, resubscribing resends the whole update.
     */
    @FormUrlEncoded
    @POST("builder_property_controller.php")
    Single<CommonResponse> UpdatePayPropertyPlan(
            @Field("UpdatePayPropertyPlan") String InsertPayPropertyPlan,
            @Field("transection_id") String transection_id,
            @Field("order_status") String order_status,
            @Field("society_id") String society_id,
            @Field("user_id") String user_id,
            @Field("unit_id") String unit_id,
            @Field("paymentFor") String paymentFor,
            @Field("paymentForName") String paymentForName,
            @Field("paymentTypeFor") String paymentTypeFor,
            @Field("paymentTransactionsId") String paymentTransactionsId,
            @Field("paymentDescription") String paymentDescription,
            @Field("userName") String userName,
            @Field("userMobile") String userMobile,
            @Field("userEmail") String userEmail,
            @Field("userAddress") String userAddress,
            @Field("paymentBankReferenceNumber") String paymentBankReferenceNumber,
            @Field("paymentBankCode") String paymentBankCode,
            @Field("paymentErrorMsg") String paymentErrorMsg,
            @Field("paymentNameOnCard") String paymentNameOnCard,
            @Field("paymentStatus") String paymentStatus,
            @Field("paymentCardNumber") String paymentCardNumber,
            @Field("paymentDiscount") String paymentDiscount,
            @Field("paymentTransactionsAmount") String paymentTransactionsAmount,
            @Field("balancesheet_id") String balancesheet_id,
            @Field("plan_id") String plan_id,
            @Field("payment_mode") String payment_mode,
            @Field("transaction_charges") String transaction_charges,
            @Field("paymentDiscountAmount") String paymentDiscountAmount,
            @Field("is_wallet_applied") boolean is_wallet_applied,
            @Field("wallet_balance") String wallet_balance,
            @Field("wallet_balance_used") String wallet_balance_used,
            @Field("language_id") String language_id,
            @Field("user_role") String user_role,
            @Field("unit_name") String unit_name,
            @Field("merchant_id") String merchant_id,
            @Field("merchant_key") String merchant_key,
            @Field("salt_key") String salt_key,
            @Field("society_payment_getway_id") String society_payment_getway_id
    );

    /**
     * Fetches the payment gateway settings for a society, balance sheet and block. The result type
     * is MerchantResponse, not CommonResponse like most calls here. block_id narrows the lookup
     * beyond the society, so a null block_id drops that key from the form.
     */
    @FormUrlEncoded
    @POST("payumoney_controller.php")
    Single<MerchantResponse> MerchantDetails(
            @Field("getMerchantDetails") String Restname,
            @Field("society_id") String society_id,
            @Field("balancesheet_id") String balancesheet_id,
            @Field("block_id") String block_id,
            @Field("language_id") String language_id
    );

    /**
     * Records a payment made through the buy/sell plan script. The same body covers facility
     * bookings, penalties, bills, maintenance and events, so keys unrelated to the payment at hand
     * are still positional and must be passed, as null to omit them. bookingSelectedIds is sent as
     * one bookingSelectedIds[] pair per list element, the bracket form PHP reads back as an array.
     * An empty list sends no pair at all, and null elements are skipped.
     */
    @FormUrlEncoded
    @POST("buy_sell_with_plan_controller.php")
    Single<CommonResponse> InsertBuySellPlan(
            @Field("InsertBuySellPlan") String Restname,
            @Field("society_id") String society_id,
            @Field("user_id") String user_id,
            @Field("unit_id") String unit_id,
            @Field("paymentFor") String paymentFor,
            @Field("paymentForName") String paymentForName,
            @Field("paymentTypeFor") String paymentTypeFor,
            @Field("paymentTransactionsId") String paymentTransactionsId,
            @Field("paymentDescription") String paymentDescription,
            @Field("userName") String userName,
            @Field("userMobile") String userMobile,
            @Field("userEmail") String userEmail,
            @Field("userAddress") String userAddress,
            @Field("paymentBankReferenceNumber") String paymentBankReferenceNumber,
            @Field("paymentBankCode") String paymentBankCode,
            @Field("paymentErrorMsg") String paymentErrorMsg,
            @Field("paymentNameOnCard") String paymentNameOnCard,
            @Field("paymentStatus") String paymentStatus,
            @Field("paymentCardNumber") String paymentCardNumber,
            @Field("paymentDiscount") String paymentDiscount,
            @Field("paymentTransactionsAmount") String paymentTransactionsAmount,
            @Field("paymentReceivedBillId") String paymentReceivedBillId,
            @Field("buy_sell_plan_id") String buy_sell_plan_id,
            @Field("balancesheet_id") String balancesheet_id,
            @Field("no_of_month") String no_of_month,
            @Field("facility_book_date") String facility_book_date,
            @Field("facilityType") String facilityType,
            @Field("no_of_person") String no_of_person,
            @Field("facilityId") String facilityId,
            @Field("unit_name") String unit_name,
            @Field("penaltyId") String penaltyId,
            @Field("bill_id") String bill_id,
            @Field("maintenance_id") String maintenance_id,
            @Field("paymentLateFee") String paymentLateFee,
            @Field("eventDayId") String eventDayId,
            @Field("eventId") String eventId,
            @Field("bookingStartTimeDays") String bookingStartTimeDays,
            @Field("bookingEndTimeDays") String bookingEndTimeDays,
            @Field("bookingSelectedIds[]") List<String> bookingSelectedIds,
            @Field("maintenanceAmount") String maintenanceAmount,
            @Field("customAmount") String customAmount,
            @Field("payment_mode") String payment_mode,
            @Field("transaction_charges") String transaction_charges,
            @Field("paymentDiscountAmount") String paymentDiscountAmount,
            @Field("is_wallet_applied") boolean is_wallet_applied,
            @Field("wallet_balance") String wallet_balance,
            @Field("wallet_balance_used") String wallet_balance_used,
            @Field("language_id") String language_id,
            @Field("user_role") String user_role,
            @Field("society_payment_getway_id") String society_payment_getway_id,
            @Field("upi_id") String upi_id,
            @Field("merchant_id") String merchant_id,
            @Field("merchant_key") String merchant_key,
            @Field("salt_key") String salt_key,
            @Field("enc_request") String enc_request
    );


    /**
     * Status update for a buy/sell plan payment, keyed by UpdateBuySellPlan. It leads with
     * society_payment_getway_id, transection_id and order_status, and adds block_id and floor_id,
     * which the insert call lacks. It carries none of the upi_id, merchant or enc_request fields.
     * bookingSelectedIds[] follows the same one-pair-per-element rule as the insert call, so an
     * empty list leaves the key out.
     */
    @FormUrlEncoded
    @POST("buy_sell_with_plan_controller.php")
    Single<CommonResponse> UpdateBuySellPlan(
            @Field("UpdateBuySellPlan") String Restname,
            @Field("society_payment_getway_id") String society_payment_getway_id,
            @Field("transection_id") String transection_id,
            @Field("order_status") String order_status,
            @Field("society_id") String society_id,
            @Field("block_id") String block_id,
            @Field("floor_id") String floor_id,
            @Field("unit_id") String unit_id,
            @Field("user_id") String user_id,
            @Field("paymentFor") String paymentFor,
            @Field("paymentForName") String paymentForName,
            @Field("paymentTypeFor") String paymentTypeFor,
            @Field("paymentTransactionsId") String paymentTransactionsId,
            @Field("paymentDescription") String paymentDescription,
            @Field("userName") String userName,
            @Field("userMobile") String userMobile,
            @Field("userEmail") String userEmail,
            @Field("userAddress") String userAddress,
            @Field("paymentBankReferenceNumber") String paymentBankReferenceNumber,
            @Field("paymentBankCode") String paymentBankCode,
            @Field("paymentErrorMsg") String paymentErrorMsg,
            @Field("paymentNameOnCard") String paymentNameOnCard,
            @Field("paymentStatus") String paymentStatus,
            @Field("paymentCardNumber") String paymentCardNumber,
            @Field("paymentDiscount") String paymentDiscount,
            @Field("paymentTransactionsAmount") String paymentTransactionsAmount,
            @Field("paymentReceivedBillId") String paymentReceivedBillId,
            @Field("buy_sell_plan_id") String buy_sell_plan_id,
            @Field("balancesheet_id") String balancesheet_id,
            @Field("no_of_month") String no_of_month,
            @Field("facility_book_date") String facility_book_date,
            @Field("facilityType") String facilityType,
            @Field("no_of_person") String no_of_person,
            @Field("facilityId") String facilityId,
            @Field("unit_name") String unit_name,
            @Field("penaltyId") String penaltyId,
            @Field("bill_id") String bill_id,
            @Field("maintenance_id") String maintenance_id,
            @Field("paymentLateFee") String paymentLateFee,
            @Field("eventDayId") String eventDayId,
            @Field("eventId") String eventId,
            @Field("bookingStartTimeDays") String bookingStartTimeDays,
            @Field("bookingEndTimeDays") String bookingEndTimeDays,
            @Field("bookingSelectedIds[]") List<String> bookingSelectedIds,
            @Field("maintenanceAmount") String maintenanceAmount,
            @Field("customAmount") String customAmount,
            @Field("payment_mode") String payment_mode,
            @Field("transaction_charges") String transaction_charges,
            @Field("paymentDiscountAmount") String paymentDiscountAmount,
            @Field("is_wallet_applied") boolean is_wallet_applied,
            @Field("wallet_balance") String wallet_balance,
            @Field("wallet_balance_used") String wallet_balance_used,
            @Field("language_id") String language_id,
            @Field("user_role") String user_role
    );

    /**
     * Posts acceptance of a child security entry. child_name and user_name travel alongside the
     * ids in the same form.
     */
    @FormUrlEncoded
    @POST("child_security_controller.php")
    Single<CommonResponse> acceptChild(
            @Field("acceptChild") String AddAccessCard,
            @Field("society_id") String society_id,
            @Field("child_security_id") String child_security_id,
            @Field("child_name") String child_name,
            @Field("user_name") String user_name,
            @Field("block_id") String block_id,
            @Field("user_id") String user_id,
            @Field("language_id") String language_id
    );

    /**
     * Returns ViewAccessCardDetails for one card. The Java parameter named education_type is bound
     * to the access_card_id key.
     */
    @FormUrlEncoded
    @POST("access_card_controller.php")
    Single<ViewAccessCardDetails> ViewAccessCard(
            @Field("ViewAccessCard") String AddAccessCard,
            @Field("access_card_id") String education_type,
            @Field("society_id") String society_id,
            @Field("user_id") String user_id
    );

    /**
     * Lists pending access cards. user_type and member_status are sent as plain strings and are
     * not checked here.
     */
    @FormUrlEncoded
    @POST("access_card_controller.php")
    Single<AccessCardResponse> ViewPendingAccessCardList(
            @Field("ViewPendingAccessCardList") String AddAccessCard,
            @Field("society_id") String society_id,
            @Field("user_id") String user_id,
            @Field("unit_id") String unit_id,
            @Field("user_type") String user_type,
            @Field("member_status") String member_status,
            @Field("language_id") String language_id
    );

    /**
     * Records a penalty payment. Its body matches InsertPayPropertyPlan except that penaltyId
     * stands where plan_id does, and the script differs. is_wallet_applied is always present as
     * "true" or "false".
     */
    @FormUrlEncoded
    @POST("penaltyController.php")
    Single<CommonResponse> InsertPayPenalty(
            @Field("InsertPayPenalty") String InsertPayPenalty,
            @Field("society_id") String society_id,
            @Field("user_id") String user_id,
            @Field("unit_id") String unit_id,
            @Field("paymentFor") String paymentFor,
            @Field("paymentForName") String paymentForName,
            @Field("paymentTypeFor") String paymentTypeFor,
            @Field("paymentTransactionsId") String paymentTransactionsId,
            @Field("paymentDescription") String paymentDescription,
            @Field("userName") String userName,
            @Field("userMobile") String userMobile,
            @Field("userEmail") String userEmail,
            @Field("userAddress") String userAddress,
            @Field("paymentBankReferenceNumber") String paymentBankReferenceNumber,
            @Field("paymentBankCode") String paymentBankCode,
            @Field("paymentErrorMsg") String paymentErrorMsg,
            @Field("paymentNameOnCard") String paymentNameOnCard,
            @Field("paymentStatus") String paymentStatus,
            @Field("paymentCardNumber") String paymentCardNumber,
            @Field("paymentDiscount") String paymentDiscount,
            @Field("paymentTransactionsAmount") String paymentTransactionsAmount,
            @Field("balancesheet_id") String balancesheet_id,
            @Field("penaltyId") String penaltyId,
            @Field("payment_mode") String payment_mode,
            @Field("transaction_charges") String transaction_charges,
            @Field("paymentDiscountAmount") String paymentDiscountAmount,
            @Field("is_wallet_applied") boolean is_wallet_applied,
            @Field("wallet_balance") String wallet_balance,
            @Field("wallet_balance_used") String wallet_balance_used,
            @Field("language_id") String language_id,
            @Field("user_role") String user_role,
            @Field("society_payment_getway_id") String society_payment_getway_id,
            @Field("upi_id") String upi_id,
            @Field("merchant_id") String merchant_id,
            @Field("merchant_key") String merchant_key,
            @Field("salt_key") String salt_key,
            @Field("enc_request") String enc_request
    );

    /**
     * Update counterpart of InsertPayPenalty. It adds transection_id, order_status and unit_name,
     * and sends none of the gateway credential fields, upi_id or enc_request.
     */
    @FormUrlEncoded
    @POST("penaltyController.php")
    Single<CommonResponse> UpdatePayPenalty(@Field("UpdatePayPenalty") String UpdatePayPenalty,
                                            @Field("transection_id") String transection_id,
                                            @Field("order_status") String order_status,
                                            @Field("society_id") String society_id,
                                            @Field("user_id") String user_id,
                                            @Field("unit_id") String unit_id,
                                            @Field("paymentFor") String paymentFor,
                                            @Field("paymentForName") String paymentForName,
                                            @Field("paymentTypeFor") String paymentTypeFor,
                                            @Field("paymentTransactionsId") String paymentTransactionsId,
                                            @Field("paymentDescription") String paymentDescription,
                                            @Field("userName") String userName,
                                            @Field("userMobile") String userMobile,
                                            @Field("userEmail") String userEmail,
                                            @Field("userAddress") String userAddress,
                                            @Field("paymentBankReferenceNumber") String paymentBankReferenceNumber,
                                            @Field("paymentBankCode") String paymentBankCode,
                                            @Field("paymentErrorMsg") String paymentErrorMsg,
                                            @Field("paymentNameOnCard") String paymentNameOnCard,
                                            @Field("paymentStatus") String paymentStatus,
                                            @Field("paymentCardNumber") String paymentCardNumber,
                                            @Field("paymentDiscount") String paymentDiscount,
                                            @Field("paymentTransactionsAmount") String paymentTransactionsAmount,
                                            @Field("balancesheet_id") String balancesheet_id,
                                            @Field("penaltyId") String penaltyId,
                                            @Field("payment_mode") String payment_mode,
                                            @Field("transaction_charges") String transaction_charges,
                                            @Field("paymentDiscountAmount") String paymentDiscountAmount,
                                            @Field("is_wallet_applied") boolean is_wallet_applied,
                                            @Field("wallet_balance") String wallet_balance,
                                            @Field("wallet_balance_used") String wallet_balance_used,
                                            @Field("language_id") String language_id,
                                            @Field("user_role") String user_role,
                                            @Field("unit_name") String unit_name
    );


    /**
     * Sends a table booking update. table_booking_date, table_slot_booking_id and no_of_guest are
     * passed through as strings, with any format set by the caller.
     */
    @FormUrlEncoded
    @POST("restaurant_order_booking_controller.php")
    Single<CommonResponse> UpdateBookTable(
            @Field("UpdateBookTable") String updateStaffPost,
            @Field("society_id") String society_id,
            @Field("user_id") String user_id,
            @Field("unit_id") String unit_id,
            @Field("local_service_provider_id") String local_service_provider_id,
            @Field("table_booking_date") String table_booking_date,
            @Field("table_slot_booking_id") String table_slot_booking_id,
            @Field("no_of_guest") String no_of_guest,
            @Field("language_id") String language_id
    );


    /**
     * Requests a parking slot under the parkingAdd key. Both parking_id and society_parking_id are
     * sent, each under its own key.
     */
    @FormUrlEncoded
    @POST("parking_controller.php")
    Single<CommonResponse> RequestForParking(
            @Field("parkingAdd") String acceptChild,
            @Field("society_id") String society_id,
            @Field("block_id") String block_id,
            @Field("floor_id") String floor_id,
            @Field("unit_id") String unit_id,
            @Field("user_id") String user_id,
            @Field("vehicle_no") String vehicle_no,
            @Field("parking_id") String parking_id,
            @Field("user_full_name") String user_full_name,
            @Field("parking_name") String parking_name,
            @Field("society_parking_id") String society_parking_id,
            @Field("language_id") String language_id
    );
    /**
     * Multipart upload of a payment already made elsewhere. Each RequestBody becomes a named part,
     * and a null one is left out. attachment is a MultipartBody.Part, so it carries its own name
     * and headers and takes no name in the annotation. A null attachment sends the request with no
     * file.
     */
    @Multipart
    @POST("payment_request_controller.php")
    Single<CommonResponse> addAlreadyPaidPayment(
            @Part("addRequest") RequestBody addRequest,
            @Part("society_id") RequestBody society_id,
            @Part("unit_id") RequestBody unit_id,
            @Part("user_id") RequestBody user_id,
            @Part("user_name") RequestBody user_name,
            @Part("user_type") RequestBody user_type,
            @Part("paid_for") RequestBody paid_for,
            @Part("payment_amount") RequestBody payment_amount,
            @Part("payment_date") RequestBody payment_date,
            @Part("payment_type") RequestBody payment_type,
            @Part("remark") RequestBody remark,
            @Part("request_type") RequestBody request_type,
            @Part("maintenance_id") RequestBody maintenance_id,
            @Part("receive_maintenance_id") RequestBody receive_maintenance_id,
            @Part("bill_master_id") RequestBody bill_master_id,
            @Part("receive_bill_id") RequestBody receive_bill_id,
            @Part("penalty_id") RequestBody penalty_id,
            @Part("balancesheet_id") RequestBody balancesheet_id,
            @Part("bank_name") RequestBody bankName,
            @Part("cheque_number") RequestBody chequeNumber,
            @Part MultipartBody.Part attachment

    );

    /**
     * Lists the user's event bookings; the key sent is getMyBooking.
     */
    @FormUrlEncoded
    @POST("user_event_controller.php")
    Single<MyEventResponse> MyEvent(
            @Field("getMyBooking") String UpdateStaff2Post,
            @Field("society_id") String society_id,
            @Field("user_id") String user_id,
            @Field("unit_id") String unit_id,
            @Field("user_type") String user_type,
            @Field("language_id") String language_id
    );

    /**
     * Sends a one-to-one chat message as form fields. location_lat_long is one string, so packing
     * latitude and longitude into it is left to the caller.
     */
    @FormUrlEncoded
    @POST("chat_controller.php")
    Single<CommonResponse> addChatMsg(
            @Field("addChat") String addDirectory,
            @Field("society_id") String society_id,
            @Field("chat_id_reply") String chat_id_reply,
            @Field("msg_by") String msg_by,
            @Field("msg_for") String msg_for,
            @Field("msg_data") String msg_data,
            @Field("sent_to") String sent_to,
            @Field("unit_name") String unit_name,
            @Field("user_profile") String user_profile,
            @Field("user_name") String user_name,
            @Field("block_name") String block_name,
            @Field("user_mobile") String user_mobile,
            @Field("msgType") String msgType,
            @Field("location_lat_long") String location_lat_long,
            @Field("public_mobile") String public_mobile
    );

    /**
     * Applies for an election nomination. The keys run election_id, user_id, society_id, unit_id,
     * user_name, language_id, in that order, whatever the parameter names suggest.
     */
    @FormUrlEncoded
    @POST("get_election_controller.php")
    Single<CommonResponse> SubmitNomination(
            @Field("ApplyForNomination") String addDirectory,
            @Field("election_id") String society_id,
            @Field("user_id") String chat_id_reply,
            @Field("society_id") String msg_by,
            @Field("unit_id") String msg_for,
            @Field("user_name") String msg_data,
            @Field("language_id") String public_mobile
    );

    /**
     * Adds or updates a cab or delivery visitor entry. Nearly every parameter name differs from
     * its key; for example the second argument is sent as unit_id and the tenth as country_code.
     * The update and visitor_id keys travel in the same body, so one method serves both cases
     * depending on what the caller passes.
     */
    @FormUrlEncoded
    @POST("user_visitor_controller.php")
    Single<CommonResponse> addCabVisitor(
            @Field("addExCabDelivery") String addDirectory,
            @Field("unit_id") String society_id,
            @Field("society_id") String chat_id_reply,
            @Field("user_id") String msg_by,
            @Field("visitor_name") String msg_for,
            @Field("visit_date") String msg_data,
            @Field("block_id") String sent_to,
            @Field("floor_id") String unit_name,
            @Field("user_name") String user_profile,
            @Field("country_code") String user_name,
            @Field("visitor_mobile") String block_name,
            @Field("visit_time") String user_mobile,
            @Field("vehicle_no") String msgType,
            @Field("visit_from") String location_lat_long,
            @Field("valid_till") String valid_till,
            @Field("visitor_type") String visitor_type,
            @Field("update") String update,
            @Field("visitor_id") String visitor_id,
            @Field("visitor_sub_type_id") String visitor_sub_type_id,
            @Field("leave_parcel_at_gate") String leave_parcel_at_gate,
            @Field("no_of_parcel") String no_of_parcel,
            @Field("language_id") String language_id
    );

    /**
     * Rejects a visitor. The first argument's value is sent under the key rejectVisitor, and the
     * id itself goes in visitor_id.
     */
    @FormUrlEncoded
    @POST("user_visitor_controller.php")
    Single<CommonResponse> RejectVisitors(
            @Field("rejectVisitor") String visitorId,
            @Field("visitor_id") String visitor_id,
            @Field("user_id") String user_id,
            @Field("user_name") String user_name,
            @Field("visitor_name") String visitor_name,
            @Field("block_id") String block_id,
            @Field("society_id") String society_id,
            @Field("language_id") String language_id
    );

    /**
     * Holds a visitor. Its body is identical to RejectVisitors except for the leading holdVisitor
     * key.
     */
    @FormUrlEncoded
    @POST("user_visitor_controller.php")
    Single<CommonResponse> HoldVisitors(
            @Field("holdVisitor") String visitorId,
            @Field("visitor_id") String visitor_id,
            @Field("user_id") String user_id,
            @Field("user_name") String user_name,
            @Field("visitor_name") String visitor_name,
            @Field("block_id") String block_id,
            @Field("society_id") String society_id,
            @Field("language_id") String language_id
    );

    /**
     * Sends birthday wishes. The keys run user_id, society_id, for_user_id, msg, user_name,
     * language_id, and the parameter names do not match them.
     */
    @FormUrlEncoded
    @POST("birthday_controller.php")
    Single<CommonResponse> SendWishes(
            @Field("SendWishes") String visitorId,
            @Field("user_id") String visitor_id,
            @Field("society_id") String user_id,
            @Field("for_user_id") String user_name,
            @Field("msg") String visitor_name,
            @Field("user_name") String block_id,
            @Field("language_id") String society_id
    );

    /**
     * Fetches wishes as a NotificationResponse. read is sent as a string.
     */
    @FormUrlEncoded
    @POST("birthday_controller.php")
    Single<NotificationResponse> ViewWishes(
            @Field("ViewWishes") String viewWishes,
            @Field("user_id") String user_id,
            @Field("read") String read,
            @Field("society_id") String society_id,
            @Field("unit_id") String unit_id,
            @Field("language_id") String language_id
    );


    /**
     * Group chat message as form fields. msg_data is typed Object, so Retrofit's string converter
     * turns it into text, by default through toString(). A null msg_data drops the key.
     */
    @FormUrlEncoded
    @POST("chat_controller_group.php")
    Single<CommonResponse> addChatMsgGroup(
            @Field("addChat") String addDirectory,
            @Field("society_id") String society_id,
            @Field("chat_id_reply") String chat_id_reply,
            @Field("msg_by") String msg_by,
            @Field("msg_for") String msg_for,
            @Field("msg_data") Object msg_data,
            @Field("sent_to") String sent_to,
            @Field("unit_id") String unit_id,
            @Field("group_id") String group_id,
            @Field("group_name") String group_name,
            @Field("group_icon") String group_icon,
            @Field("member_count") String member_count,
            @Field("msgType") String msgType,
            @Field("location_lat_long") String location_lat_long,
            @Field("public_mobile") String public_mobile,
            @Field("unit_name") String unit_name
    );

    /**
     * Group chat message with document attachments. Each msg_data element becomes its own
     * msg_data[] part. Each attachment in the untitled list is added as its own self-named part,
     * and an empty list adds none. file_duration is sent only on this variant.
     */
    @Multipart
    @POST("chat_controller_group.php")
    Single<CommonResponse> addChatMsgGroupWithDoc(
            @Part("addChatWithDoc") RequestBody addChatImage,
            @Part("society_id") RequestBody society_id,
            @Part("chat_id_reply") RequestBody chat_id_reply,
            @Part("msg_by") RequestBody msg_by,
            @Part("msg_for") RequestBody msg_for,
            @Part("sent_to") RequestBody sent_to,
            @Part("unit_id") RequestBody unit_id,
            @Part("group_id") RequestBody group_id,
            @Part("group_name") RequestBody group_name,
            @Part("unit_name") RequestBody unit_name,
            @Part("group_icon") RequestBody group_icon,
            @Part("member_count") RequestBody member_count,

            @Part("msg_data[]") List<RequestBody> msg_data,
            @Part List<MultipartBody.Part> sms_notification_attchment_list,

            @Part("user_profile") RequestBody user_profile,
            @Part("user_name") RequestBody user_name,
            @Part("block_name") RequestBody block_name,
            @Part("user_mobile") RequestBody user_mobile,
            @Part("msgType") RequestBody msgType,
            @Part("location_lat_long") RequestBody location_lat_long,
            @Part("file_duration") RequestBody file_duration,
            @Part("public_mobile") RequestBody public_mobile
    );

    /**
     * Image variant of addChatMsgGroupWithDoc. It is keyed addChatWithImg and omits the sender
     * profile, location, duration and public_mobile parts.
     */
    @Multipart
    @POST("chat_controller_group.php")
    Single<CommonResponse> addChatMsgGroupWithImg(
            @Part("addChatWithImg") RequestBody addChatImage,
            @Part("society_id") RequestBody society_id,
            @Part("chat_id_reply") RequestBody chat_id_reply,
            @Part("msg_by") RequestBody msg_by,
            @Part("msg_for") RequestBody msg_for,
            @Part("sent_to") RequestBody sent_to,
            @Part("unit_id") RequestBody unit_id,
            @Part("group_id") RequestBody group_id,
            @Part("group_name") RequestBody group_name,
            @Part("unit_name") RequestBody unit_name,
            @Part("group_icon") RequestBody group_icon,
            @Part("member_count") RequestBody member_count,

            @Part("msg_data[]") List<RequestBody> msg_data,
            @Part List<MultipartBody.Part> sms_notification_attchment_list
    );

    /**
     * Adds bank details as multipart, with at most one attachment part. A null attachment is
     * omitted. bank_branch is bound from the parameter named btnAddname.
     */
    @Multipart
    @POST("bank_controller.php")
    Single<CommonResponse> addBank(
            @Part("addBank") RequestBody updateIssueData,
            @Part("society_id") RequestBody society_id,
            @Part("user_id") RequestBody user_id,
            @Part("account_holder") RequestBody accountHolderName,
            @Part("account_number") RequestBody accountNumber,
            @Part("account_type") RequestBody accountType,
            @Part("ifsc_code") RequestBody ifscCode,
            @Part("bank_name") RequestBody bankName,
            @Part("bank_branch") RequestBody btnAddname,
            @Part("swift_code") RequestBody swiftCode,
            @Part("other_remark") RequestBody otherRemark,
            @Part MultipartBody.Part sms_notification_attchment_list,
            @Part("gst_number") RequestBody gst_number,
            @Part("language_id") RequestBody language_id
    );
}
