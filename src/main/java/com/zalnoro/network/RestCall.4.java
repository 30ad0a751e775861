package com.zalnoro.network;
import com.zalnoro.networkResponce.AddReplyCommentResponse;
import com.zalnoro.networkResponce.CartResponse;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.ComplainResponse;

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
 * Every method here is one POST to a PHP script. The paths have no leading slash, so Retrofit
 * resolves each one against the base URL's own path. The first field or part in each method
 * carries an action name, and several methods share one script and are told apart by that key. The
 * server sees the annotation string, not the Java parameter name, so renaming a parameter changes
 * nothing on the wire, while editing an annotation string does. Each Single sends its request when
 * it is subscribed, so subscribing twice sends the request twice.
 */
public interface RestCall {

    @FormUrlEncoded
    @POST("association_refer_controller.php")
    Single<CommonResponse> addReferanceAssociation(
            @Field("addReferance") String addReferance,
            @Field("added_by") String added_by,
            @Field("society_id") String society_id,
            @Field("user_type") String user_type,
            @Field("first_name") String first_name,
            @Field("last_name") String last_name,
            @Field("email") String email,
            @Field("country_code") String country_code,
            @Field("mobile_no") String mobile_no,
            @Field("remarks") String remarks,
            @Field("language_id") String language_id
    );

    /**
     * reminder_controller.php also receives completeReminder, and the first field decides which
     * action runs.
     */
    @POST("reminder_controller.php")
    @FormUrlEncoded
    Single<CommonResponse> addReminder(
            @Field("addReminder") String addReminder,
            @Field("society_id") String society_id,
            @Field("user_id") String user_id,
            @Field("reminder_text") String reminder_text,
            @Field("reminder_date") String reminder_date,
            @Field("reminder_time") String reminder_time,
            @Field("language_id") String language_id
    );

    /**
     * The image parameter is a MultipartBody.Part, so its annotation must carry no name, because
     * Retrofit rejects one there and the part's own headers supply it. Passing null drops the
     * part, which lets a comment go out without a picture.
     */
    @POST("discussion_controller.php")
    @Multipart
    Single<AddReplyCommentResponse> addReplyComment(
            @Part("addReplyComment") RequestBody addReplyComment,
            @Part("society_id") RequestBody society_id,
            @Part("user_id") RequestBody user_id,
            @Part("discussion_forum_id") RequestBody discussion_forum_id,
            @Part("comment_messaage") RequestBody comment_messaage,
            @Part("comment_id") RequestBody comment_id,
            @Part("user_name") RequestBody user_name,
            @Part MultipartBody.Part image,
            @Part("language_id") RequestBody language_id
    );

    /**
     * The action key sent is addRequestNew. image and image2 are independent unnamed file parts,
     * and either may be null to skip it.
     */
    @POST("requests_controller.php")
    @Multipart
    Single<CommonResponse> addRequest(
            @Part("addRequestNew") RequestBody addRequestNew,
            @Part("unit_id") RequestBody unit_id,
            @Part("society_id") RequestBody society_id,
            @Part("user_id") RequestBody user_id,
            @Part("user_name") RequestBody user_name,
            @Part("request_title") RequestBody request_title,
            @Part("request_description") RequestBody request_description,
            @Part("request_status") RequestBody request_status,
            @Part MultipartBody.Part image,
            @Part MultipartBody.Part image2,
            @Part("language_id") RequestBody language_id
    );


    /**
     * This shares the addSchedule key and script with addResourceTimes. It sends a single day with
     * in and out times, so the server can only tell the two apart by which other fields arrive.
     */
    @FormUrlEncoded
    @POST("employee_schedule_controller.php")
    Single<CommonResponse> addResourceTime(
            @Field("addSchedule") String addSchedule,
            @Field("society_id") String society_id,
            @Field("emp_id") String emp_id,
            @Field("unit_id") String unit_id,
            @Field("day") String day,
            @Field("schedule_in_time") String schedule_in_time,
            @Field("schedule_out_time") String schedule_out_time
    );


    /**
     * This form sends days_name and time_slot_id plus user_id and language_id, in place of day and
     * the in/out times used by addResourceTime.
     */
    @FormUrlEncoded
    @POST("employee_schedule_controller.php")
    Single<CommonResponse> addResourceTimes(
            @Field("addSchedule") String addSchedule,
            @Field("society_id") String society_id,
            @Field("emp_id") String emp_id,
            @Field("unit_id") String unit_id,
            @Field("user_id") String user_id,
            @Field("days_name") String days_name,
            @Field("time_slot_id") String time_slot_id,
            @Field("language_id") String language_id
    );


    /**
     * Each element of images becomes its own unnamed part, and an empty list adds no file parts.
     * The list annotation must stay unnamed for the same reason as a single MultipartBody.Part.
     */
    @Multipart
    @POST("property_controller.php")
    Single<CommonResponse> addReview(
            @Part("addReview") RequestBody addReview,
            @Part("society_id") RequestBody society_id,
            @Part("property_id") RequestBody property_id,
            @Part("country_code") RequestBody country_code,
            @Part("user_mobile") RequestBody user_mobile,
            @Part("user_name") RequestBody user_name,
            @Part("review_message") RequestBody review_message,
            @Part("review_rating") RequestBody review_rating,
            @Part("language_id") RequestBody language_id,
            @Part List<MultipartBody.Part> images
    );

    /**
     * The action key is addGlobleSOS even though the parameter is named addNewCustomSOSNew.
     * sos_image is a text part separate from the image file part, and for_new is sent as
     * sos_for_new.
     */
    @POST("resident_sos_controller.php")
    @Multipart
    Single<CommonResponse> addSosCustomView(
            @Part("addGlobleSOS") RequestBody addNewCustomSOSNew,
            @Part("society_id") RequestBody society_id,
            @Part("sos_title") RequestBody sos_title,
            @Part("for_admin") RequestBody for_admin,
            @Part("for_member") RequestBody for_member,
            @Part("sos_type") RequestBody sos_type,
            @Part("sos_status") RequestBody sos_status,
            @Part("sos_for") RequestBody sos_for,
            @Part("sos_for_new") RequestBody for_new,
            @Part("sos_by") RequestBody sos_by,
            @Part("sos_image") RequestBody sos_image,
            @Part("time") RequestBody time,
            @Part("sos_unit") RequestBody sos_unit,
            @Part("otime") RequestBody otime,
            @Part("minimumMin") RequestBody minimumMin,
            @Part("society_name") RequestBody society_name,
            @Part("sos_latitude") RequestBody sos_latitude,
            @Part("sos_longitude") RequestBody sos_longitude,
            @Part("unit_id") RequestBody unit_id,
            @Part("block_id") RequestBody block_id,
            @Part("floor_id") RequestBody floor_id,
            @Part("my_block_id") RequestBody my_block_id ,
            @Part("my_floor_id") RequestBody my_floor_id ,
            @Part("user_id") RequestBody user_id ,
            @Part MultipartBody.Part image,
            @Part("phone_model") RequestBody phone_model,
            @Part("phone_brand") RequestBody phone_brand,
            @Part("device") RequestBody device,
            @Part("app_version_code") RequestBody app_version_code,
            @Part("language_id") RequestBody language_id
    );

    /**
     * This uses the same script as addSosCustomView, but with the addNewCustomSOSNew key and
     * without the admin/member flags, block and floor ids, or device fields.
     */
    @POST("resident_sos_controller.php")
    @Multipart
    Single<CommonResponse> addSosEvents(
            @Part("addNewCustomSOSNew") RequestBody addSos,
            @Part("society_id") RequestBody society_id,
            @Part("sos_title") RequestBody sos_title,
            @Part("sos_type") RequestBody sos_type,
            @Part("sos_status") RequestBody sos_status,
            @Part("sos_for") RequestBody sos_for,
            @Part("sos_by") RequestBody sos_by,
            @Part("sos_image") RequestBody sos_image,
            @Part("time") RequestBody time,
            @Part("sos_unit") RequestBody sos_unit,
            @Part("otime") RequestBody otime,
            @Part("minimumMin") RequestBody minimumMin,
            @Part("society_name") RequestBody society_name,
            @Part("sos_latitude") RequestBody sos_latitude,
            @Part("sos_longitude") RequestBody sos_longitude,
            @Part("unit_id") RequestBody unit_id,
            @Part("user_id") RequestBody user_id,
            @Part MultipartBody.Part image,
            @Part("language_id") RequestBody language_id
    );

    /**
     * This sends the same addNewCustomSOSNew key as addSosEvents with a narrower set of parts and
     * no sos_image text part. Field order here differs, but multipart parts are read by name.
     */
    @POST("resident_sos_controller.php")
    @Multipart
    Single<CommonResponse> addSosGaurd(
            @Part("addNewCustomSOSNew") RequestBody addNewCustomSOSNew,
            @Part("society_id") RequestBody society_id,
            @Part("sos_title") RequestBody sos_title,
            @Part("sos_type") RequestBody sos_type,
            @Part("sos_status") RequestBody sos_status,
            @Part("sos_unit") RequestBody sos_unit,
            @Part("sos_by") RequestBody sos_by,
            @Part("time") RequestBody time,
            @Part("unit_id") RequestBody unit_id,
            @Part("sos_for") RequestBody sos_for,
            @Part("otime") RequestBody otime,
            @Part("user_id") RequestBody user_id,
            @Part("sos_latitude") RequestBody sos_latitude,
            @Part("sos_longitude") RequestBody sos_longitude,
            @Part("society_name") RequestBody society_name,
            @Part MultipartBody.Part image,
            @Part("language_id") RequestBody language_id
    );



    /**
     * survey_option_id is filled from the parameter named addRequest, and the action key from
     * addReminder. Callers bind by position, so the first String is the action, the second is the
     * society, and the third is the chosen option.
     */
    @FormUrlEncoded
    @POST("survey_controller.php")
    Single<CommonResponse> addSurveyAnswer(
            @Field("addSurveyAnswer") String addReminder,
            @Field("society_id") String society_id,
            @Field("survey_option_id") String addRequest,
            @Field("survey_question_id") String survey_question_id,
            @Field("survey_id") String survey_id,
            @Field("user_id") String user_id,
            @Field("unit_id") String unit_id,
            @Field("language_id") String language_id
    );


    /**
     * The request goes to switch_user_controller.php with the addTenantNew key and includes owner
     * details. image and documents are each lists of unnamed file parts, and either may be empty.
     */
    @Multipart
    @POST("switch_user_controller.php")
    Single<CommonResponse> addTenant(
            @Part("addTenantNew") RequestBody addTenant,
            @Part("society_id") RequestBody society_id,
            @Part("user_profile_pic") RequestBody user_profile_pic,
            @Part("user_first_name") RequestBody user_first_name,
            @Part("user_last_name") RequestBody user_last_name,
            @Part("user_mobile") RequestBody user_mobile,
            @Part("last_address") RequestBody last_address,
            @Part("user_email") RequestBody user_email,
            @Part("gender") RequestBody gender,
            @Part("owner_first_name") RequestBody owner_first_name,
            @Part("owner_last_name") RequestBody owner_last_name,
            @Part("owner_email") RequestBody owner_email,
            @Part("owner_mobile") RequestBody owner_mobile,
            @Part("user_id") RequestBody user_id,
            @Part("unit_id") RequestBody unit_id,
            @Part("block_id") RequestBody block_id,
            @Part("floor_id") RequestBody floor_id,
            @Part("society_name") RequestBody society_name,
            @Part("tenant_agreement_start_date") RequestBody tenant_agreement_start_date,
            @Part("tenant_agreement_end_date") RequestBody tenant_agreement_end_date,
            @Part("country_code") RequestBody country_code,
            @Part List<MultipartBody.Part> image,
            @Part List<MultipartBody.Part> documents,
            @Part("language_id") RequestBody language_id
    );

    /**
     * This goes to a different script from addTenant. It sends unit_name in place of the owner and
     * society_name parts.
     */
    @Multipart
    @POST("resident_register_controller.php")
    Single<CommonResponse> addTenantOnly(
            @Part("addTenantOnly") RequestBody addTenant,
            @Part("society_id") RequestBody society_id,
            @Part("user_profile_pic") RequestBody user_profile_pic,
            @Part("user_first_name") RequestBody user_first_name,
            @Part("user_last_name") RequestBody user_last_name,
            @Part("user_mobile") RequestBody user_mobile,
            @Part("last_address") RequestBody last_address,
            @Part("user_email") RequestBody user_email,
            @Part("gender") RequestBody gender,
            @Part("unit_name") RequestBody unit_name,
            @Part("unit_id") RequestBody unit_id,
            @Part("block_id") RequestBody block_id,
            @Part("floor_id") RequestBody floor_id,
            @Part("tenant_agreement_start_date") RequestBody tenant_agreement_start_date,
            @Part("tenant_agreement_end_date") RequestBody tenant_agreement_end_date,
            @Part("country_code") RequestBody country_code,
            @Part List<MultipartBody.Part> image,
            @Part List<MultipartBody.Part> documents,
            @Part("language_id") RequestBody language_id
    );


    /**
     * The response is parsed as CartResponse rather than CommonResponse. cart_quantity travels as
     * text.
     */
    @FormUrlEncoded
    @POST("restaurant_order_booking_controller.php")
    Single<CartResponse> addToCart(
            @Field("addToCart") String addToCart,
            @Field("society_id") String society_id,
            @Field("user_id") String user_id,
            @Field("unit_id") String unit_id,
            @Field("local_service_provider_id") String local_service_provider_id,
            @Field("restaurant_product_id") String restaurant_product_id,
            @Field("cart_quantity") String cart_quantity,
            @Field("language_id") String language_id

    );

    /**
     * image and vehicle_document are separate optional file parts, and null skips either one.
     */
    @POST("vehicle_controller.php")
    @Multipart
    Single<CommonResponse> addVehicle(@Part("addVehicle") RequestBody addVehicle,
                                      @Part("society_id") RequestBody society_id,
                                      @Part("unit_id") RequestBody unit_id,
                                      @Part("block_id") RequestBody block_id,
                                      @Part("floor_id") RequestBody floor_id,
                                      @Part("user_id") RequestBody user_id,
                                      @Part("qrcode_id") RequestBody qrcode_id,
                                      @Part("vehicle_type") RequestBody vehicle_type,
                                      @Part("vehicle_number") RequestBody vehicle_number,
                                      @Part MultipartBody.Part image,
                                      @Part MultipartBody.Part vehicle_document,
                                      @Part("language_id") RequestBody language_id);

    @POST("commercial_portal_controller.php")
    @FormUrlEncoded
    Single<CommonResponse> addcommercialUser(
            @Field("addcommercialUser") String addcommercialUser,
            @Field("name") String name,
            @Field("society_id") String society_id,
            @Field("password") String password,
            @Field("phone") String phone,
            @Field("unit_id") String unit_id,
            @Field("language_id") String language_id
    );

    @POST("tenant_controller.php")
    @FormUrlEncoded
    Single<CommonResponse> approveTenantProfileData(
            @Field("changeTenantStatus") String changeTenantStatus,
            @Field("society_id") String society_id,
            @Field("unit_id") String unit_id,
            @Field("tenant_user_id") String tenant_user_id,
            @Field("user_status") String user_status,
            @Field("owner_name") String owner_name,
            @Field("tenant_name") String tenant_name,
            @Field("language_id") String language_id
    );


    @POST("chat_controller.php")
    @FormUrlEncoded
    Single<CommonResponse> blockChatUser(
            @Field("chatBlock") String chatBlock,
            @Field("block_by") String block_by,
            @Field("block_for") String block_for,
            @Field("society_id") String society_id,
            @Field("language_id") String language_id

    );

    /**
     * The bookFacility key is sent to create_group_controller.php, the same script as
     * createGroupChat and createGroupProfile. The parameter named createGroup carries that key.
     */
    @POST("create_group_controller.php")
    @Multipart
    Single<CommonResponse> bookFreeFacility(@Part("bookFacility") RequestBody createGroup,
                                            @Part("society_id") RequestBody society_id,
                                            @Part("facility_id") RequestBody facility_id,
                                            @Part("user_name") RequestBody user_name,
                                            @Part("society_name") RequestBody society_name,
                                            @Part("facility_name") RequestBody facility_name,
                                            @Part("unit_id") RequestBody unit_id,
                                            @Part("balancesheet_id") RequestBody balancesheet_id,
                                            @Part("no_of_person") RequestBody no_of_person,
                                            @Part("unit_name") RequestBody unit_name,
                                            @Part("user_id") RequestBody user_id,
                                            @Part("language_id") RequestBody language_id);


    /**
     * aboutController.php serves this toggle and the two visitor ones, and the first field selects
     * which setting changes.
     */
    @POST("aboutController.php")
    @FormUrlEncoded
    Single<CommonResponse> changeChildSecurityPrivacy(
            @Field("changeChildSecurityPrivacy") String changeChildSecurityPrivacy,
            @Field("society_id") String society_id,
            @Field("user_id") String user_id,
            @Field("unit_id") String unit_id,
            @Field("country_code") String country_code,
            @Field("user_mobile") String user_mobile,
            @Field("child_gate_approval") String child_gate_approval,
            @Field("language_id") String language_id
    );

    /**
     * new_primary_id is filled from the parameter named current_primary_id, so the value passed
     * there is the one the server receives as the new primary.
     */
    @FormUrlEncoded
    @POST("family_controller.php")
    Single<CommonResponse> changePrimaryMember(
            @Field("setNewPrimaryMember") String changePrivacy,
            @Field("society_id") String society_id,
            @Field("unit_id") String unit_id,
            @Field("user_id") String user_id,
            @Field("user_name") String user_name,
            @Field("new_primary_id") String current_primary_id,
            @Field("language_id") String language_id);

    /**
     * This sends the same fields as changePrivacyVisitorGroup. Only the action key differs between
     * the two.
     */
    @POST("aboutController.php")
    @FormUrlEncoded
    Single<CommonResponse> changePrivacyVisitor(
            @Field("changePrivacyVisitor") String changePrivacyVisitor,
            @Field("society_id") String society_id,
            @Field("user_id") String user_id,
            @Field("unit_id") String unit_id,
            @Field("country_code") String country_code,
            @Field("user_mobile") String user_mobile,
            @Field("visitor_approved") String visitor_approved,
            @Field("language_id") String language_id

    );

    @POST("aboutController.php")
    @FormUrlEncoded
    Single<CommonResponse> changePrivacyVisitorGroup(
            @Field("changePrivacyVisitorGroup") String changePrivacyVisitor,
            @Field("society_id") String society_id,
            @Field("user_id") String user_id,
            @Field("unit_id") String unit_id,
            @Field("country_code") String country_code,
            @Field("user_mobile") String user_mobile,
            @Field("visitor_approved") String visitor_approved,
            @Field("language_id") String language_id

    );

    /**
     * The same getdelChat key goes to chat_controller.php here and to chat_controller_group.php in
     * chat_delete_group, so the method chosen decides one-to-one versus group chat.
     */
    @POST("chat_controller.php")
    @FormUrlEncoded
    Single<CommonResponse> chat_delete(
            @Field("getdelChat") String getdelChat,
            @Field("chat_id") String chat_id,
            @Field("society_id") String society_id,
            @Field("language_id") String language_id
    );

    @POST("chat_controller_group.php")
    @FormUrlEncoded
    Single<CommonResponse> chat_delete_group(
            @Field("getdelChat") String getdelChat,
            @Field("chat_id") String chat_id,
            @Field("society_id") String society_id,
            @Field("language_id") String language_id
    );

    /**
     * BASE and app_version_code are ints, and Retrofit sends them as their decimal text like the
     * other fields. The field ID is filled from the parameter named modal.
     */
    @FormUrlEncoded
    @POST("check_login_status.php")
    public Single<CommonResponse> checkLogin(
            @Field("check_login") String check_login,
            @Field("society_id") String society_id,
            @Field("user_id") String user_id,
            @Field("user_name") String user_name,
            @Field("user_token") String user_token,
            @Field("phone_model") String phone_model,
            @Field("ID") String modal,
            @Field("Manufacture") String Manufacture,
            @Field("phone_brand") String phone_brand,
            @Field("Type") String Type,
            @Field("User") String User,
            @Field("BASE") int BASE,
            @Field("INCREMENTAL") String INCREMENTAL,
            @Field("BOARD") String BOARD,
            @Field("BRAND") String BRAND,
            @Field("HOST") String HOST,
            @Field("FINGERPRINT") String FINGERPRINT,
            @Field("version_code") String version_code,
            @Field("app_version_code") int app_version_code);


    @FormUrlEncoded
    @POST("vehicle_controller.php")
    Single<CommonResponse> checkQrCode(
            @Field("checkQrCode") String checkQrCode,
            @Field("society_id") String society_id,
            @Field("user_id") String user_id,
            @Field("generate_number") String generate_number,
            @Field("language_id") String language_id

    );


    @FormUrlEncoded
    @POST("housie_controller.php")
    Single<CommonResponse> claimTicket(
            @Field("claimTicket") String claimTicket,
            @Field("society_id") String society_id,
            @Field("user_id") String user_id,
            @Field("room_id") String room_id,
            @Field("user_name") String user_name,
            @Field("master_rule_id") String master_rule_id,
            @Field("language_id") String language_id
    );


    @FormUrlEncoded
    @POST("reminder_controller.php")
    Single<CommonResponse> completeReminder(
            @Field("completeReminder") String completeReminder,
            @Field("society_id") String society_id,
            @Field("user_id") String user_id,
            @Field("reminder_id") String reminder_id,
            @Field("language_id") String language_id
    );


    /**
     * member_id and member_name are single text parts, so any list of members has to be packed
     * into one string by the caller.
     */
    @POST("create_group_controller.php")
    @Multipart
    Single<CommonResponse> createGroupChat(@Part("createGroup") RequestBody createGroup,
                                           @Part("society_id") RequestBody society_id,
                                           @Part("user_id") RequestBody user_id,
                                           @Part("group_name") RequestBody group_name,
                                           @Part("created_by") RequestBody created_by,
                                           @Part("block_id") RequestBody block_id,
                                           @Part("member_id") RequestBody member_id,
                                           @Part MultipartBody.Part image,
                                           @Part("member_name") RequestBody member_name,
                                           @Part("user_name") RequestBody user_name,
                                           @Part("language_id") RequestBody language_id);


    @POST("create_group_controller.php")
    @Multipart
    Single<CommonResponse> createGroupProfile(@Part("createGroupProfile") RequestBody createGroup,
                                              @Part("society_id") RequestBody society_id,
                                              @Part("user_id") RequestBody user_id,
                                              @Part("group_name") RequestBody group_name,
                                              @Part MultipartBody.Part image,
                                              @Part("language_id") RequestBody language_id);


    /**
     * The action key updateBillPhoto is carried by the parameter named addReplyComment. Each
     * element of image becomes a separate file part.
     */
    @POST("fin_book_controller.php")
    @Multipart
    Single<CommonResponse> customerTransactionUpdate(@Part("updateBillPhoto") RequestBody addReplyComment,
                                                     @Part("society_id") RequestBody society_id,
                                                     @Part("user_id") RequestBody user_id,
                                                     @Part("unit_id") RequestBody unit_id,
                                                     @Part("finbook_customer_id") RequestBody finbook_customer_id,
                                                     @Part("finbook_passbook_id") RequestBody finbook_passbook_id,
                                                     @Part("remark") RequestBody remark,
                                                     @Part List<MultipartBody.Part> image,
                                                     @Part("language_id") RequestBody language_id
    );

    /**
     * user_id and userId are distinct keys, and both are sent.
     */
    @POST("resident_data_update_controller.php")
    @FormUrlEncoded
    Single<CommonResponse> deRegisterUnit(
            @Field("deRegisterUnit") String deRegisterUnit,
            @Field("society_id") String society_id,
            @Field("unit_id") String unit_id,
            @Field("user_id") String user_id,
            @Field("userId") String userId,
            @Field("language_id") String language_id
    );


    @FormUrlEncoded
    @POST("user_event_controller.php")
    Single<CommonResponse> delAttendList(
            @Field("cancelAttend") String cancelAttend,
            @Field("society_id") String society_id,
            @Field("event_id") String event_id,
            @Field("unit_id") String unit_id,
            @Field("user_name") String user_name,
            @Field("language_id") String language_id
    );


    /**
     * The action key deleteDoc is carried by the parameter named cancelAttend.
     * chat_controller_firebase.php also uses deleteDoc, but through deleteFileToServer.
     */
    @FormUrlEncoded
    @POST("document_controller.php")
    Single<CommonResponse> deletDoc(
            @Field("deleteDoc") String cancelAttend,
            @Field("society_id") String society_id,
            @Field("user_id") String user_id,
            @Field("document_id") String document_id,
            @Field("language_id") String language_id
    );


    @POST("myactivity_controller.php")
    @FormUrlEncoded
    Single<CommonResponse> deleteAcitivity(
            @Field("deleteAcitivity") String deleteAcitivity,
            @Field("society_id") String society_id,
            @Field("user_id") String user_id,
            @Field("language_id") String language_id
    );

    @POST("user_notification_controller.php")
    @FormUrlEncoded
    Single<CommonResponse> deleteAllNotification(
            @Field("DeleteUserNotificationAll") String DeleteUserNotificationAll,
            @Field("user_id") String user_id,
            @Field("society_id") String society_id,
            @Field("unit_id") String unit_id,
            @Field("language_id") String language_id

    );

    @POST("bank_controller.php")
    @FormUrlEncoded
    Single<CommonResponse> deleteBank(
            @Field("deleteBank") String deleteBank,
            @Field("bank_id") String bank_id,
            @Field("user_id") String user_id,
            @Field("language_id") String language_id

    );

    @POST("buy_sell_with_plan_controller.php")
    @FormUrlEncoded
    Single<CommonResponse> deleteBuySellImage(
            @Field("deleteImage") String deleteImage,
            @Field("buy_sell_post_id") String buy_sell_post_id,
            @Field("user_id") String user_id,
            @Field("image_url_old") String image_url_old,
            @Field("delteImgName") String delteImgName,
            @Field("language_id") String language_id


    );


    /**
     * The chat_id field carries whatever the caller packs into one string for a multi-delete. The
     * group variant below sends the identical fields to chat_controller_group.php.
     */
    @POST("chat_controller.php")
    @FormUrlEncoded
    Single<CommonResponse> deleteChatMulti(
            @Field("deleteChatMulti") String deleteChatMulti,
            @Field("user_id") String user_id,
            @Field("chat_id") String chat_id,
            @Field("society_id") String society_id
    );

    @POST("chat_controller_group.php")
    @FormUrlEncoded
    Single<CommonResponse> deleteChatMultiGroup(
            @Field("deleteChatMulti") String deleteChatMulti,
            @Field("user_id") String user_id,
            @Field("chat_id") String chat_id,
            @Field("society_id") String society_id
    );


    @POST("child_security_controller.php")
    @FormUrlEncoded
    Single<CommonResponse> deleteChildSecurity(
            @Field("deleteChildSecurity") String deleteChildSecurity,
            @Field("society_id") String society_id,
            @Field("child_security_id") String child_security_id,
            @Field("user_id") String user_id,
            @Field("language_id") String language_id

    );

    /**
     * deleteComment is also the key in deleteCommentDiscussion, but each call goes to a different
     * script with different id fields.
     */
    @POST("news_feed_controller.php")
    @FormUrlEncoded
    Single<CommonResponse> deleteComment(
            @Field("deleteComment") String deleteComment,
            @Field("comments_id") String comments_id,
            @Field("user_id") String user_id,
            @Field("society_id") String society_id,
            @Field("language_id") String language_id

    );

    @POST("discussion_controller.php")
    @FormUrlEncoded
    Single<CommonResponse> deleteCommentDiscussion(
            @Field("deleteComment") String deleteComment,
            @Field("society_id") String society_id,
            @Field("user_id") String user_id,
            @Field("comment_id") String comment_id,
            @Field("language_id") String language_id
    );

    /**
     * user_entry_id is filled from the parameter named deleteCommentDiscussion.
     */
    @POST("commercial_portal_controller.php")
    @FormUrlEncoded
    Single<CommonResponse> deleteCommercialUser(
            @Field("deleteCommercialUser") String deleteCommercialUser,
            @Field("user_entry_id") String deleteCommentDiscussion,
            @Field("society_id") String society_id,
            @Field("unit_id") String unit_id,
            @Field("language_id") String language_id

    );


    @FormUrlEncoded
    @POST("additional_company_address_controller.php")
    Single<CommonResponse> deleteCompanyAddress(
            @Field("deleteCompanyAddress") String deleteCompany,
            @Field("unit_id") String unit_id,
            @Field("user_id") String user_id,
            @Field("society_id") String society_id,
            @Field("additional_company_address_id") String additional_company_address_id,
            @Field("language_id") String language_id

    );

    /**
     * Unlike the other deletes, the reply is parsed as ComplainResponse.
     */
    @POST("resident_complain_controller.php")
    @FormUrlEncoded
    Single<ComplainResponse> deleteComplain(
            @Field("deleteComplain") String deleteComplain,
            @Field("society_id") String society_id,
            @Field("user_id") String user_id,
            @Field("complain_id") String complain_id,
            @Field("language_id") String language_id

    );


    @POST("discussion_controller.php")
    @FormUrlEncoded
    Single<CommonResponse> deleteDiscussion(
            @Field("deleteDiscussion") String deleteDiscussion,
            @Field("society_id") String society_id,
            @Field("user_id") String user_id,
            @Field("discussion_forum_id") String discussion_forum_id,
            @Field("language_id") String language_id
    );

    @FormUrlEncoded
    @POST("news_feed_controller.php")
    Single<CommonResponse> deleteFeed(
            @Field("deleteFeed") String deleteFeed,
            @Field("feed_id") String feed_id,
            @Field("society_id") String society_id,
            @Field("user_id") String user_id,
            @Field("unit_id") String unit_id,
            @Field("user_name") String user_name,
            @Field("block_name") String block_name,
            @Field("language_id") String language_id

    );


    /**
     * Each RequestBody in the list becomes its own part, and all of them are named chat_doc_url[].
     * PHP collects repeated names ending in [] into one array. An empty list sends only the three
     * fixed parts.
     */
    @POST("chat_controller_firebase.php")
    @Multipart
    Single<CommonResponse> deleteFileToServer(@Part("deleteDoc") RequestBody deleteDoc,
                                              @Part("society_id") RequestBody society_id,
                                              @Part("user_id") RequestBody user_id,
                                              @Part("chat_doc_url[]") List<RequestBody> chat_doc_url);


}
