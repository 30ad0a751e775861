package com.zalnoro.network;

import com.zalnoro.networkResponce.CommentResponse;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.ComplainResponse;
import com.zalnoro.networkResponce.MyResourcesResponse;
import com.zalnoro.networkResponce.ProfilePicResponse;
import com.zalnoro.networkResponce.RemoveCartResponse;
import com.zalnoro.networkResponce.UserPaymentData;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Single;

/**
 * REST call interface: the Retrofit endpoints for employee,
 * payment, visitor, chat, document, complaint and profile requests.
 */
public interface RestCall {

    //add about data
    @Multipart
    @POST("profesional_detail_controller.php")
    Single<CommonResponse> saveAboutPrimary(
            @Part("addAbout") RequestBody functionName ,
            @Part("society_id") RequestBody society_id ,
            @Part("user_id") RequestBody user_id ,
            @Part("unit_id") RequestBody unit_id ,
            @Part("user_full_name") RequestBody user_full_name ,
            @Part("user_phone") RequestBody user_phone ,
            @Part("user_email") RequestBody user_email ,
            @Part("company_name") RequestBody company_name ,
            @Part("employment_description") RequestBody employment_description ,
            @Part("designation") RequestBody designation ,
            @Part("company_address") RequestBody company_address ,
            @Part("company_contact_number") RequestBody company_contact_number ,
            @Part("business_categories_sub") RequestBody business_categories_sub ,
            @Part("professional_other") RequestBody professional_other ,
            @Part("company_website") RequestBody company_website ,
            @Part("search_keyword") RequestBody search_keyword ,
            @Part MultipartBody.Part filePartOne,
            @Part MultipartBody.Part filePartAdmin,
            @Part MultipartBody.Part filePartAdminTwo,
            @Part("company_logo_old") RequestBody company_logo_old ,
            @Part("plot_lattitude") RequestBody plot_lattitude ,
            @Part("plot_longitude") RequestBody plot_longitude ,
            @Part("company_facebook_link") RequestBody company_facebook_link ,
            @Part("company_instagram_link") RequestBody company_instagram_link ,
            @Part("company_linked_in_link") RequestBody company_linked_in_link ,
            @Part("company_youtube_link") RequestBody company_youtube_link ,
            @Part("company_twitter_link") RequestBody company_twitter_link,
            @Part("language_id") RequestBody language_id);

    /**
     * Both user_profile_pic and old_pic are sent with the removal request. The result is read as
     * ProfilePicResponse.
     */
    @FormUrlEncoded
    @POST("resident_data_update_controller.php")
    Single<ProfilePicResponse> removeProfilePic(@Field("removeProfilePicture") String removeProfilePicture ,
                                                @Field("user_profile_pic") String user_profile_pic ,
                                                @Field("society_id") String society_id ,
                                                @Field("user_id") String user_id ,
                                                @Field("unit_id") String unit_id ,
                                                @Field("old_pic") String old_pic ,
                                                @Field("language_id") String language_id);

    /**
     * The request is tied to one provider through local_service_provider_users_id. The caller's
     * contact is sent as country_code plus user_mobile.
     */
    @FormUrlEncoded
    @POST("local_service_provider_controller.php")
    Single<CommonResponse> requestForCall(@Field("addCallRequest") String addCallRequest ,
                                          @Field("society_id") String society_id ,
                                          @Field("user_id") String user_id ,
                                          @Field("country_code") String country_code ,
                                          @Field("user_mobile") String user_mobile ,
                                          @Field("user_name") String user_name ,
                                          @Field("requirement_description") String requirement_description ,
                                          @Field("local_service_provider_users_id") String local_service_provider_users_id ,
                                          @Field("language_id") String language_id);

    /**
     * Every part here is text and no file part is sent. The value passed as addAboutSociety goes
     * out under the key request_society.
     */
    @Multipart
    @POST("contact_fincasysteam_controller.php")
    Single<CommonResponse> request_society(@Part("request_society") RequestBody addAboutSociety ,
                                           @Part("search_word") RequestBody searchWord ,
                                           @Part("new_name") RequestBody newName ,
                                           @Part("person_name") RequestBody personName ,
                                           @Part("person_email") RequestBody personEmail,
                                           @Part("business_name") RequestBody businessName,
                                           @Part("location") RequestBody location,
                                           @Part("person_mobile") RequestBody person_mobile,
                                           @Part("country_code") RequestBody country_code,
                                           @Part("address") RequestBody address,
                                           @Part("feedback_type") RequestBody feedback_type,
                                           @Part("device") RequestBody device ,
                                           @Part("app_version_code") RequestBody app_version_code ,
                                           @Part("language_id") RequestBody language_id);

    /**
     * Shares its URL with removeCartItem, and the first key selects the action. No item list
     * travels with the order; only ids for the society, user, unit and provider are sent.
     */
    @FormUrlEncoded
    @POST("restaurant_order_booking_controller.php")
    Single<CommonResponse> placeOrder(@Field("placeOrder") String placeOrder ,
                                      @Field("society_id") String society_id ,
                                      @Field("user_id") String user_id ,
                                      @Field("unit_id") String unit_id ,
                                      @Field("local_service_provider_id") String local_service_provider_id ,
                                      @Field("language_id") String language_id);

    /**
     * document_id names the single document the read is recorded for.
     */
    @FormUrlEncoded
    @POST("document_controller.php")
    Single<CommonResponse> readDoc(@Field("readDoc") String functionName ,
                                   @Field("society_id") String society_id ,
                                   @Field("user_id") String user_id ,
                                   @Field("unit_id") String unit_id ,
                                   @Field("document_id") String document_id ,
                                   @Field("language_id") String language_id);

    /**
     * Every value is form-encoded as text, so amounts, ids and counts reach the server exactly as
     * the caller formatted them. bookingSelectedIds[] is sent once per element under the same key,
     * for example ["4","9"] becomes bookingSelectedIds[]=4&bookingSelectedIds[]=9. An empty list
     * adds nothing. is_wallet_applied goes out as "true" or "false". A null String field is left
     * out of the body instead of being sent empty.
     */
    @FormUrlEncoded
    @POST("payment_controller.php")
    Single<CommonResponse> paymentTransactions(
            @Field("pay") String functionName ,
            @Field("society_id") String society_id ,
            @Field("user_id") String user_id ,
            @Field("unit_id") String unit_id ,
            @Field("paymentFor") String paymentFor ,

            @Field("paymentForName") String paymentForName ,
            @Field("paymentTypeFor") String paymentTypeFor ,
            @Field("paymentTransactionsId") String paymentTransactionsId ,
            @Field("paymentDescription") String paymentDescription ,
            @Field("userName") String userName ,

            @Field("userMobile") String userMobile ,
            @Field("userEmail") String userEmail ,
            @Field("userAddress") String userAddress ,
            @Field("paymentBankReferenceNumber") String paymentBankReferenceNumber ,
            @Field("paymentBankCode") String paymentBankCode ,

            @Field("paymentErrorMsg") String paymentErrorMsg ,
            @Field("paymentNameOnCard") String paymentNameOnCard ,
            @Field("paymentStatus") String paymentStatus ,
            @Field("paymentCardNumber") String paymentCardNumber ,
            @Field("paymentDiscount") String paymentDiscount ,

            @Field("paymentTransactionsAmount") String paymentTransactionsAmount ,
            @Field("paymentReceivedBillId") String paymentReceivedBillId ,
            @Field("paymentReceivedMaintenanceId") String paymentReceivedMaintenanceId ,
            @Field("paymentBalanceSheetId") String paymentBalanceSheetId ,
            @Field("no_of_month") String no_of_month ,

            @Field("facility_book_date") String facility_book_date ,
            @Field("facilityType") String facilityType ,
            @Field("no_of_person") String no_of_person ,
            @Field("facilityId") String facilityId ,
            @Field("unit_name") String unit_name ,

            @Field("penaltyId") String penaltyId ,
            @Field("bill_id") String bill_id ,
            @Field("maintenance_id") String maintenance_id ,
            @Field("paymentLateFee") String paymentLateFee ,
            @Field("eventDayId") String eventDayId ,

            @Field("eventId") String eventId ,
            @Field("bookingStartTimeDays") String bookingStartTimeDays ,
            @Field("bookingEndTimeDays") String bookingEndTimeDays ,
            @Field("bookingSelectedIds[]") List<String> bookingSelectedIds ,
            @Field("maintenanceAmount") String maintenanceAmount ,

            @Field("customAmount") String customAmount ,
            @Field("payment_mode") String payMode ,
            @Field("transaction_charges") String transaction_charges ,
            @Field("paymentDiscountAmount") String paymentDiscountAmount ,
            @Field("is_wallet_applied") boolean is_wallet_applied ,

            @Field("wallet_balance") String wallet_balance ,
            @Field("wallet_balance_used") String wallet_balance_used ,
            @Field("language_id") String language_id ,
            @Field("user_role") String user_role
    );

    /**
     * Apart from its first key, the first 49 fields repeat paymentTransactions key for key. The
     * six gateway fields follow, ending with enc_request. A field added to one of these payment
     * calls has to be added to the others as well, or the requests will differ.
     * bookingSelectedIds[] and is_wallet_applied are encoded the same way as in
     * paymentTransactions.
     */
    @FormUrlEncoded
    @POST("payment_initiate_controller.php")
    Single<CommonResponse> payPending(
            @Field("payPending") String pay ,
            @Field("society_id") String society_id ,
            @Field("user_id") String user_id ,
            @Field("unit_id") String unit_id ,
            @Field("paymentFor") String paymentFor ,

            @Field("paymentForName") String paymentForName ,
            @Field("paymentTypeFor") String paymentTypeFor ,
            @Field("paymentTransactionsId") String paymentTransactionsId ,
            @Field("paymentDescription") String paymentDescription ,
            @Field("userName") String userName ,

            @Field("userMobile") String userMobile ,
            @Field("userEmail") String userEmail ,
            @Field("userAddress") String userAddress ,
            @Field("paymentBankReferenceNumber") String paymentBankReferenceNumber ,
            @Field("paymentBankCode") String paymentBankCode ,

            @Field("paymentErrorMsg") String paymentErrorMsg ,
            @Field("paymentNameOnCard") String paymentNameOnCard ,
            @Field("paymentStatus") String paymentStatus ,
            @Field("paymentCardNumber") String paymentCardNumber ,
            @Field("paymentDiscount") String paymentDiscount ,

            @Field("paymentTransactionsAmount") String paymentTransactionsAmount ,
            @Field("paymentReceivedBillId") String paymentReceivedBillId ,
            @Field("paymentReceivedMaintenanceId") String paymentReceivedMaintenanceId ,
            @Field("paymentBalanceSheetId") String paymentBalanceSheetId ,
            @Field("no_of_month") String no_of_month ,

            @Field("facility_book_date") String facility_book_date ,
            @Field("facilityType") String facilityType ,
            @Field("no_of_person") String no_of_person ,
            @Field("facilityId") String facilityId ,
            @Field("unit_name") String unit_name ,

            @Field("penaltyId") String penaltyId ,
            @Field("bill_id") String bill_id ,
            @Field("maintenance_id") String maintenance_id ,
            @Field("paymentLateFee") String paymentLateFee ,
            @Field("eventDayId") String eventDayId ,

            @Field("eventId") String eventId ,
            @Field("bookingStartTimeDays") String bookingStartTimeDays ,
            @Field("bookingEndTimeDays") String bookingEndTimeDays ,
            @Field("bookingSelectedIds[]") List<String> bookingSelectedIds ,
            @Field("maintenanceAmount") String maintenanceAmount ,

            @Field("customAmount") String customAmount ,
            @Field("payment_mode") String payMode ,
            @Field("transaction_charges") String transaction_charges ,
            @Field("paymentDiscountAmount") String paymentDiscountAmount ,
            @Field("is_wallet_applied") boolean is_wallet_applied ,

            @Field("wallet_balance") String wallet_balance ,
            @Field("wallet_balance_used") String wallet_balance_used ,
            @Field("language_id") String language_id ,
            @Field("user_role") String user_role ,

            @Field("society_payment_getway_id") String society_payment_getway_id ,
            @Field("upi_id") String upi_id ,
            @Field("merchant_id") String merchant_id ,
            @Field("merchant_key") String merchant_key ,
            @Field("salt_key") String salt_key ,
            @Field("enc_request") String encRequest
    );

    /**
     * This call identifies the user by user_id and block_id and sends no unit_id. child_name and
     * user_name travel as plain text next to the ids.
     */
    @FormUrlEncoded
    @POST("child_security_controller.php")
    Single<CommonResponse> rejectChild(@Field("rejectChild") String rejectChild ,
                                       @Field("society_id") String society_id ,
                                       @Field("child_security_id") String child_security_id ,
                                       @Field("child_name") String child_name ,
                                       @Field("user_name") String user_name ,
                                       @Field("block_id") String block_id ,
                                       @Field("user_id") String user_id ,
                                       @Field("language_id") String language_id);

    /**
     * parcel_collect_master_id names the parcel entry being marked as received. The gatekeeper is
     * sent by mobile number, not by id.
     */
    @FormUrlEncoded
    @POST("user_visitor_controller.php")
    Single<CommonResponse> parcelReceived(@Field("parcelReceived") String parcelReceived ,
                                          @Field("society_id") String society_id ,
                                          @Field("unit_id") String unit_id ,
                                          @Field("user_id") String user_id ,
                                          @Field("gatekeeper_mobile") String gatekeeper_mobile ,
                                          @Field("user_name") String user_name ,
                                          @Field("parcel_collect_master_id") String parcel_collect_master_id , @Field("language_id") String language_id);

    /**
     * Shares its URL with payPending and the package calls; the first key is what sets this
     * request apart. society_payment_getway_id, transection_id and order_status come first. The 48
     * fields that follow match paymentTransactions after its first key, in the same order.
     */
    @FormUrlEncoded
    @POST("payment_initiate_controller.php")
    Single<CommonResponse> payUpdate(
            @Field("payUpdate") String pay ,
            @Field("society_payment_getway_id") String society_payment_getway_id ,
            @Field("transection_id") String transection_id ,
            @Field("order_status") String order_status ,


            @Field("society_id") String society_id ,
            @Field("user_id") String user_id ,
            @Field("unit_id") String unit_id ,
            @Field("paymentFor") String paymentFor ,

            @Field("paymentForName") String paymentForName ,
            @Field("paymentTypeFor") String paymentTypeFor ,
            @Field("paymentTransactionsId") String paymentTransactionsId ,
            @Field("paymentDescription") String paymentDescription ,
            @Field("userName") String userName ,

            @Field("userMobile") String userMobile ,
            @Field("userEmail") String userEmail ,
            @Field("userAddress") String userAddress ,
            @Field("paymentBankReferenceNumber") String paymentBankReferenceNumber ,
            @Field("paymentBankCode") String paymentBankCode ,

            @Field("paymentErrorMsg") String paymentErrorMsg ,
            @Field("paymentNameOnCard") String paymentNameOnCard ,
            @Field("paymentStatus") String paymentStatus ,
            @Field("paymentCardNumber") String paymentCardNumber ,
            @Field("paymentDiscount") String paymentDiscount ,

            @Field("paymentTransactionsAmount") String paymentTransactionsAmount ,
            @Field("paymentReceivedBillId") String paymentReceivedBillId ,
            @Field("paymentReceivedMaintenanceId") String paymentReceivedMaintenanceId ,
            @Field("paymentBalanceSheetId") String paymentBalanceSheetId ,
            @Field("no_of_month") String no_of_month ,

            @Field("facility_book_date") String facility_book_date ,
            @Field("facilityType") String facilityType ,
            @Field("no_of_person") String no_of_person ,
            @Field("facilityId") String facilityId ,
            @Field("unit_name") String unit_name ,

            @Field("penaltyId") String penaltyId ,
            @Field("bill_id") String bill_id ,
            @Field("maintenance_id") String maintenance_id ,
            @Field("paymentLateFee") String paymentLateFee ,
            @Field("eventDayId") String eventDayId ,

            @Field("eventId") String eventId ,
            @Field("bookingStartTimeDays") String bookingStartTimeDays ,
            @Field("bookingEndTimeDays") String bookingEndTimeDays ,
            @Field("bookingSelectedIds[]") List<String> bookingSelectedIds ,
            @Field("maintenanceAmount") String maintenanceAmount ,

            @Field("customAmount") String customAmount ,
            @Field("payment_mode") String payment_mode ,

            @Field("transaction_charges") String transaction_charges ,
            @Field("paymentDiscountAmount") String paymentDiscountAmount ,
            @Field("is_wallet_applied") boolean is_wallet_applied ,

            @Field("wallet_balance") String wallet_balance ,
            @Field("wallet_balance_used") String wallet_balance_used ,
            @Field("language_id") String language_id ,
            @Field("user_role") String user_role
    );


    /**
     * This is the only call here that returns UserPaymentData instead of CommonResponse. isSociety
     * is sent as the text "true" or "false".
     */
    @FormUrlEncoded
    @POST("get_user_payment_data.php")
    Single<UserPaymentData> paymentData(
            @Field("userDetail") String userDetail ,
            @Field("society_id") String society_id ,
            @Field("user_id") String user_id ,
            @Field("country_code") String country_code ,
            @Field("user_mobile") String user_mobile ,
            @Field("isSociety") boolean isSociety ,
            @Field("unit_id") String unit_id ,
            @Field("language_id") String language_id
    );


    @Multipart
    @POST("payment_initiate_controller.php")
    Single<CommonResponse> payPacakgeregistrationInsert(@Part("payPacakgeregistrationInsert") RequestBody society_id ,
                                                        @Part("paymentTransactionsId") RequestBody paymentTransactionsId ,
                                                        @Part("block_id") RequestBody block_id ,
                                                        @Part("floor_id") RequestBody floor_id ,
                                                        @Part("society_id") RequestBody payment_getway_id ,
                                                        @Part("unit_id") RequestBody upi_id ,
                                                        @Part("company_name") RequestBody merchant_id ,
                                                        @Part("user_first_name") RequestBody merchant_key ,
                                                        @Part("user_middle_name") RequestBody salt ,
                                                        @Part("user_last_name") RequestBody membership_joining_date ,
                                                        @Part("user_mobile") RequestBody pay_for ,

                                                        @Part("user_email") RequestBody pay_for_name ,
                                                        @Part("user_profile_pic") RequestBody pay_type_for ,
                                                        @Part("gender") RequestBody payer_mobile ,
                                                        @Part("country_code") RequestBody payer_email ,
                                                        @Part("unit_name") RequestBody merchant_transaction_id ,

                                                        @Part("paymentTransactionsAmount") RequestBody payment_description ,
                                                        @Part("package_id") RequestBody customer_reference_number ,

                                                        @Part("package_amount") RequestBody membership_amount ,
                                                        @Part("package_transaction_charges") RequestBody transaction_charges ,
                                                        @Part("payment_mode") RequestBody payment_mode ,

                                                        @Part List<MultipartBody.Part> attachment ,
                                                        @Part List<MultipartBody.Part> profession_certificate ,
                                                        @Part List<MultipartBody.Part> upic_id ,
                                                        @Part("registration_document_title[]") List<RequestBody> document_title ,

                                                        @Part("membership_joining_date") RequestBody membership_joining_date_new ,
                                                        @Part("advocate_code") RequestBody advocate_code ,
                                                        @Part("sanad_date") RequestBody sanad_date ,
                                                        @Part("society_payment_getway_id") RequestBody society_payment_getway_id ,
                                                        @Part("upi_id") RequestBody upi_id_payment ,
                                                        @Part("merchant_id") RequestBody merchant_id_payment ,
                                                        @Part("merchant_key") RequestBody merchant_key_payment ,
                                                        @Part("salt_key") RequestBody salt_key ,
                                                        @Part("refer_type") RequestBody refer_type ,
                                                        @Part("refer_type_id") RequestBody refer_type_id ,
                                                        @Part("refer_other") RequestBody refer_other ,
                                                        @Part("refer_user_id") RequestBody refer_user_id ,
                                                        @Part("pincode") RequestBody pincode ,
                                                        @Part("old_member") RequestBody old_member ,
                                                        @Part("old_membership_number") RequestBody old_membership_number ,
                                                        @Part("professional_type") RequestBody professional_type ,
                                                        @Part("enc_request") RequestBody enc_request ,
                                                        @Part("professional_type_other") RequestBody professional_type_other
    );

    @Multipart
    @POST("payment_initiate_controller.php")
    Single<CommonResponse> payPacakgeregistrationUpdate(@Part("payPacakgeregistrationUpdate") RequestBody society_id ,
                                                        @Part("society_payment_getway_id") RequestBody payment_getway_id ,
                                                        @Part("upi_id") RequestBody upi_id ,
                                                        @Part("merchant_id") RequestBody merchant_id ,
                                                        @Part("merchant_key") RequestBody merchant_key ,
                                                        @Part("salt_key") RequestBody salt ,
                                                        @Part("transection_id") RequestBody membership_joining_date ,
                                                        @Part("order_status") RequestBody pay_for ,
                                                        @Part("society_address") RequestBody pay_for_name ,
                                                        @Part("block_id") RequestBody pay_type_for ,
                                                        @Part("floor_id") RequestBody payer_mobile ,
                                                        @Part("society_id") RequestBody payer_email ,
                                                        @Part("unit_id") RequestBody merchant_transaction_id ,
                                                        @Part("company_name") RequestBody payment_description ,
                                                        @Part("user_first_name") RequestBody customer_reference_number ,

                                                        @Part("user_middle_name") RequestBody membership_amount ,
                                                        @Part("user_last_name") RequestBody transaction_charges ,
                                                        @Part("user_full_name") RequestBody upi_charges ,
                                                        @Part("user_mobile") RequestBody user_mobile ,
                                                        @Part("user_email") RequestBody quantity ,

                                                        @Part("user_profile_pic") RequestBody amount ,
                                                        @Part("user_type") RequestBody payment_status ,
                                                        @Part("user_token") RequestBody upi_status ,
                                                        @Part("device") RequestBody merchant_refund_id ,
                                                        @Part("gender") RequestBody customer_refund_reference_number ,

                                                        @Part("country_code") RequestBody payment_session_id ,
                                                        @Part("unit_name") RequestBody upi_customer_vpa ,
                                                        @Part("paymentFor") RequestBody payment_error_message ,


                                                        @Part("paymentForName") RequestBody paymentForName ,

                                                        @Part("paymentTypeFor") RequestBody paymentTypeFor ,
                                                        @Part("paymentTransactionsId") RequestBody paymentTransactionsId ,
                                                        @Part("paymentDescription") RequestBody paymentDescription ,

                                                        @Part("paymentBankReferenceNumber") RequestBody paymentBankReferenceNumber ,
                                                        @Part("paymentBankCode") RequestBody paymentBankCode ,

                                                        @Part("paymentErrorMsg") RequestBody paymentErrorMsg ,
                                                        @Part("paymentNameOnCard") RequestBody paymentNameOnCard ,
                                                        @Part("paymentStatus") RequestBody paymentStatus ,
                                                        @Part("paymentCardNumber") RequestBody paymentCardNumber ,
                                                        @Part("paymentDiscount") RequestBody paymentDiscount ,

                                                        @Part("paymentTransactionsAmount") RequestBody paymentTransactionsAmount ,
                                                        @Part("package_id") RequestBody bill_id ,
                                                        @Part("paymentBalanceSheetId") RequestBody paymentBalanceSheetId ,

                                                        @Part("payment_mode") RequestBody payment_mode ,

                                                        @Part List<MultipartBody.Part> filepart ,


                                                        @Part("membership_joining_date") RequestBody membership_joining_date_new ,
                                                        @Part("advocate_code") RequestBody advocate_code ,
                                                        @Part("sanad_date") RequestBody sanad_date ,
                                                        @Part("refer_type") RequestBody refer_type ,
                                                        @Part("refer_type_id") RequestBody refer_type_id ,
                                                        @Part("refer_other") RequestBody refer_other ,
                                                        @Part("refer_user_id") RequestBody refer_user_id ,
                                                        @Part("pincode") RequestBody pincode ,
                                                        @Part("old_member") RequestBody old_member ,
                                                        @Part("old_membership_number") RequestBody old_membership_number
    );

    /**
     * Form-encoded version of the package payment. It posts to the same URL as payPending and
     * payUpdate and differs from them in its first key. package_amount and
     * package_transaction_charges are sent as separate fields from paymentTransactionsAmount, so
     * the caller must keep all three consistent. All of them are plain strings.
     */
    @FormUrlEncoded
    @POST("payment_initiate_controller.php")
    Single<CommonResponse> payPacakgeInsert(
            @Field("payPacakgeInsert") String pay ,
            @Field("society_payment_getway_id") String society_payment_getway_id ,
            @Field("upi_id") String upi_id ,
            @Field("merchant_id") String merchant_id ,
            @Field("merchant_key") String merchant_key ,
            @Field("salt_key") String salt_key ,
            @Field("membership_joining_date") String membership_joining_date ,
            @Field("society_id") String society_id ,
            @Field("user_id") String user_id ,
            @Field("unit_id") String unit_id ,
            @Field("paymentFor") String paymentFor ,

            @Field("paymentForName") String paymentForName ,
            @Field("paymentTypeFor") String paymentTypeFor ,
            @Field("paymentTransactionsId") String paymentTransactionsId ,
            @Field("paymentDescription") String paymentDescription ,
            @Field("userName") String userName ,

            @Field("userMobile") String userMobile ,
            @Field("userEmail") String userEmail ,
            @Field("userAddress") String userAddress ,
            @Field("paymentBankReferenceNumber") String paymentBankReferenceNumber ,
            @Field("paymentBankCode") String paymentBankCode ,

            @Field("paymentErrorMsg") String paymentErrorMsg ,
            @Field("paymentNameOnCard") String paymentNameOnCard ,
            @Field("paymentStatus") String paymentStatus ,
            @Field("paymentCardNumber") String paymentCardNumber ,
            @Field("paymentDiscount") String paymentDiscount ,

            @Field("paymentTransactionsAmount") String paymentTransactionsAmount ,
            @Field("package_amount") String package_amount ,
            @Field("package_transaction_charges") String package_transaction_charges ,
            @Field("package_id") String package_id ,
            @Field("paymentBalanceSheetId") String paymentBalanceSheetId ,

            @Field("enc_request") String enc_request ,
            @Field("payment_mode") String payment_mode
    );

    /**
     * Same fields as payPacakgeInsert, with transection_id and order_status added after the first
     * key and without enc_request. It is the call that reports the gateway result for a package
     * payment.
     */
    @FormUrlEncoded
    @POST("payment_initiate_controller.php")
    Single<CommonResponse> payPacakgeUpdate(
            @Field("payPacakgeUpdate") String pay ,
            @Field("transection_id") String transection_id ,
            @Field("order_status") String order_status ,


            @Field("society_payment_getway_id") String society_payment_getway_id ,
            @Field("upi_id") String upi_id ,
            @Field("merchant_id") String merchant_id ,
            @Field("merchant_key") String merchant_key ,
            @Field("salt_key") String salt_key ,
            @Field("membership_joining_date") String membership_joining_date ,
            @Field("society_id") String society_id ,

            @Field("user_id") String user_id ,
            @Field("unit_id") String unit_id ,
            @Field("paymentFor") String paymentFor ,

            @Field("paymentForName") String paymentForName ,
            @Field("paymentTypeFor") String paymentTypeFor ,
            @Field("paymentTransactionsId") String paymentTransactionsId ,
            @Field("paymentDescription") String paymentDescription ,
            @Field("userName") String userName ,

            @Field("userMobile") String userMobile ,
            @Field("userEmail") String userEmail ,
            @Field("userAddress") String userAddress ,
            @Field("paymentBankReferenceNumber") String paymentBankReferenceNumber ,
            @Field("paymentBankCode") String paymentBankCode ,

            @Field("paymentErrorMsg") String paymentErrorMsg ,
            @Field("paymentNameOnCard") String paymentNameOnCard ,
            @Field("paymentStatus") String paymentStatus ,
            @Field("paymentCardNumber") String paymentCardNumber ,
            @Field("paymentDiscount") String paymentDiscount ,

            @Field("paymentTransactionsAmount") String paymentTransactionsAmount ,
            @Field("package_amount") String package_amount ,
            @Field("package_transaction_charges") String package_transaction_charges ,
            @Field("package_id") String package_id ,
            @Field("paymentBalanceSheetId") String paymentBalanceSheetId ,

            @Field("payment_mode") String payment_mode
    );


    /**
     * Shares its URL with muteResourceNotification, and the first key picks the action. The result
     * is read as MyResourcesResponse.
     */
    @FormUrlEncoded
    @POST("employee_list_controller.php")
    Single<MyResourcesResponse> myEmployee(
            @Field("getMyEmployee") String functionName ,
            @Field("society_id") String society_id ,
            @Field("user_id") String user_id ,
            @Field("unit_id") String unit_id , @Field("language_id") String language_id
    );

    /**
     * Posts to the employee controller like myEmployee, but the result is read as
     * ComplainResponse. active_status is sent as whatever string the caller passes.
     */
    @FormUrlEncoded
    @POST("employee_list_controller.php")
    Single<ComplainResponse>  muteResourceNotification(
            @Field("muteResourceNotification") String functionName ,
            @Field("society_id") String society_id ,
            @Field("emp_id") String emp_id ,
            @Field("user_id") String user_id ,
            @Field("active_status") String active_status ,
            @Field("unit_id") String unit_id , @Field("language_id") String language_id
    );

    /**
     * restaurant_product_id names the one product taken out of the cart. The result is read as
     * RemoveCartResponse.
     */
    @FormUrlEncoded
    @POST("restaurant_order_booking_controller.php")
    Single<RemoveCartResponse> removeCartItem(@Field("removeCartItem") String functionName ,
                                              @Field("society_id") String society_id ,
                                              @Field("user_id") String user_id ,
                                              @Field("restaurant_product_id") String restaurant_product_id , @Field("language_id") String language_id);

    /**
     * The method name and its first key (getFeedback) differ, and only the key reaches the server.
     * rating_star is sent as text, so the caller chooses its format.
     */
    @FormUrlEncoded
    @POST("resident_complain_controller.php")
      Single<CommonResponse>  rateFeedbackComplaint(@Field("getFeedback") String functionName ,
                                                  @Field("complain_id") String complain_id ,
                                                       @Field("user_id") String user_id ,
                                                       @Field("feedback_msg") String feedback_msg ,
                                                       @Field("rating_star") String rating_star ,
                                                       @Field("society_id") String society_id , @Field("language_id") String language_id);

    /**
     * Shares its URL with privaetForGatekeeper, and the first key picks which privacy setting
     * changes. tenant_view is sent as the caller's string.
     */
    @FormUrlEncoded
    @POST("aboutController.php")
    Single<CommonResponse> privaetForTenants(@Field("changePrivacyTenant") String functionName ,
                                             @Field("society_id") String society_id ,
                                             @Field("user_id") String user_id ,
                                             @Field("unit_id") String unit_id ,
                                             @Field("country_code") String country_code ,
                                             @Field("user_mobile") String user_mobile ,
                                             @Field("tenant_view") String tenant_view, @Field("language_id") String language_id);

    /**
     * mobile_for_gatekeeper carries the new setting. The user is named both by user_id and by
     * country_code plus user_mobile.
     */
    @FormUrlEncoded
    @POST("aboutController.php")
    Single<CommonResponse>  privaetForGatekeeper(@Field("changePrivacyGatekeeper") String functionName ,
                                                 @Field("society_id") String society_id ,
                                                 @Field("user_id") String user_id ,
                                                 @Field("unit_id") String unit_id ,
                                                 @Field("country_code") String country_code ,
                                                 @Field("user_mobile") String user_mobile ,
                                                 @Field("mobile_for_gatekeeper") String mobile_for_gatekeeper, @Field("language_id") String language_id);

    /**
     * A value in parent_comments_id attaches the comment under that earlier comment. The result is
     * read as CommentResponse rather than CommonResponse.
     */
    @FormUrlEncoded
    @POST("news_feed_controller.php")
    Single<CommentResponse> replyFeedComment(@Field("commentFeedNew") String commentFeedNew, @Field("upload_by_type") String upload_by_type, @Field("feed_id") String feed_id, @Field("parent_comments_id") String parent_comments_id, @Field("msg") String msg, @Field("society_id") String society_id, @Field("user_id") String user_id, @Field("unit_id") String unit_id, @Field("user_name") String user_name, @Field("block_name") String block_name, @Field("language_id") String language_id);

    /**
     * userId is camelCase while sent_to is not, so the keys must be kept exactly as written. No
     * language_id is sent, unlike the other calls here.
     */
    @FormUrlEncoded
    @POST("chat_controller.php")
    Single<CommonResponse> readChatMsg(@Field("readMyMessage") String readMyMessage, @Field("userId") String userId, @Field("sent_to") String sent_to, @Field("society_id") String society_id);

}
