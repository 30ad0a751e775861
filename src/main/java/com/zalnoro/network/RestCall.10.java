package com.zalnoro.network;
import com.zalnoro.networkResponce.CartResponse;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.EventResponse;
import com.zalnoro.networkResponce.GuestLoginResponse;
import com.zalnoro.networkResponce.KBGSubmitResultResponse;
import com.zalnoro.networkResponce.LoginResponse;
import com.zalnoro.networkResponce.ProfilePicResponse;
import com.zalnoro.networkResponce.ServiceProviderSearchResponse;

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
 * Retrofit endpoint declarations for the server controllers. Every path is relative, so it
 * resolves against the base URL given when the proxy is built, and Retrofit rejects a base URL
 * that does not end in "/". Each method returns an rx Single, which needs the RxJava call adapter
 * registered. A request is sent only on subscribe, and again on each further subscribe. A non-2xx
 * reply reaches the subscriber as an error, not as a parsed response. Several methods post to the
 * same path and differ only by the name of their first key. That key name is the annotation text,
 * not the Java parameter name.
 */
public interface RestCall {

@FormUrlEncoded
@POST("news_feed_controller_new.php")
Single<CommonResponse> saveFeed(
        @Field("saveFeed") String saveFeed,
        @Field("feed_id") String feed_id,
        @Field("society_id") String society_id,
        @Field("user_id") String user_id,
        @Field("unit_id") String unit_id,
        @Field("user_name") String user_name,
        @Field("block_name") String block_name,
        @Field("status") String status,
        @Field("language_id") String language_id);

/**
 * The key is "NewsearchServiceProvider" with a capital N, and keys are matched exactly as written.
 * Latitude and longitude are strings, so their formatting is up to the caller.
 */
@FormUrlEncoded
@POST("local_service_provider_controller.php")
Single<ServiceProviderSearchResponse> searchServiceProvider(
        @Field("NewsearchServiceProvider") String newsearchServiceProvider,
        @Field("search_keyword") String search_keyword,
        @Field("society_id") String society_id,
        @Field("user_id") String user_id,
        @Field("language_id") String language_id,
        @Field("user_latitude") String user_latitude,
        @Field("user_longitude") String user_longitude);


/**
 * No action key and no society_id are sent; only the path identifies this request.
 */
@FormUrlEncoded
@POST("feedback_mail_controller.php")
Single<CommonResponse> sendFeed(@Field("name") String name,
                                @Field("mobile") String mobile,
                                @Field("email") String email,
                                @Field("message") String message,
                                @Field("language_id") String language_id);



/**
 * The unnamed file part comes before language_id, and parts go out in parameter order. A null file
 * is skipped, so feedback without an attachment still sends.
 */
@Multipart
@POST("contact_fincasysteam_controller.php")
Single<CommonResponse> send_feedback(@Part("send_feedback") RequestBody send_feedback,
                                     @Part("society_id") RequestBody society_id,
                                     @Part("name") RequestBody name,
                                     @Part("email") RequestBody email,
                                     @Part("mobile") RequestBody mobile,
                                     @Part("country_code") RequestBody country_code,
                                     @Part("subject") RequestBody subject,
                                     @Part("feedback_msg") RequestBody feedback_msg,
                                     @Part("device") RequestBody device,
                                     @Part("app_version_code") RequestBody app_version_code,
                                     @Part MultipartBody.Part file,
                                     @Part("language_id") RequestBody language_id);

@Multipart
@POST("resident_register_controller.php")
Single<CommonResponse> sentRegistrationsDetails(@Part("addUser") RequestBody addUser,
                                                @Part("society_id") RequestBody society_id,
                                                @Part("society_address") RequestBody society_address,
                                                @Part("isSociety") RequestBody isSociety,
                                                @Part("block_id") RequestBody block_id,
                                                @Part("floor_id") RequestBody floor_id,
                                                @Part("unit_id") RequestBody unit_id,
                                                @Part("company_name") RequestBody company_name,
                                                @Part("user_first_name") RequestBody user_first_name,
                                                @Part("user_last_name") RequestBody user_last_name,
                                                @Part("user_full_name") RequestBody user_full_name,
                                                @Part("user_mobile") RequestBody user_mobile,
                                                @Part("user_email") RequestBody user_email,
                                                @Part("user_profile_pic") RequestBody user_profile_pic,
                                                @Part("owner_first_name") RequestBody owner_first_name,
                                                @Part("owner_last_name") RequestBody owner_last_name,
                                                @Part("owner_email") RequestBody owner_email,
                                                @Part("owner_mobile") RequestBody owner_mobile,
                                                @Part("user_type") RequestBody user_type,
                                                @Part("user_token") RequestBody user_token,
                                                @Part("device") RequestBody device,
                                                @Part("gender") RequestBody gender,
                                                @Part("last_address") RequestBody last_address,
                                                @Part("tenant_agreement_start_date") RequestBody tenant_agreement_start_date,
                                                @Part("tenant_agreement_end_date") RequestBody tenant_agreement_end_date,
                                                @Part("owner_country_code") RequestBody owner_country_code,
                                                @Part("country_code") RequestBody country_code,
                                                @Part List<MultipartBody.Part> agreementFiles,
                                                @Part List<MultipartBody.Part> agreementImages,
                                                @Part("family_first_name[]") List<RequestBody> family_first_name,
                                                @Part("family_last_name[]") List<RequestBody> family_last_name,
                                                @Part("family_mobile[]") List<RequestBody> family_mobile,
                                                @Part("family_relation_name[]") List<RequestBody> family_relation_name,
                                                @Part("family_country_code[]") List<RequestBody> family_country_code,
                                                @Part("language_id") RequestBody language_id,
                                                @Part("relation") RequestBody relation);


/**
 * Posts to the same path as sentRegistrationsDetails. The key sent is "addFamilyRequest", even
 * though the parameter is named addUser. Unlike the full registration, it sends no owner,
 * tenant-agreement or family-list parts, and it sends the relation as member_relation rather than
 * relation.
 */
@Multipart
@POST("resident_register_controller.php")
Single<CommonResponse> sentRegistrationsDetailsAsFamily(@Part("addFamilyRequest") RequestBody addUser,
                                                        @Part("society_id") RequestBody society_id,
                                                        @Part("society_address") RequestBody society_address,
                                                        @Part("isSociety") RequestBody isSociety,
                                                        @Part("block_id") RequestBody block_id,
                                                        @Part("floor_id") RequestBody floor_id,
                                                        @Part("unit_id") RequestBody unit_id,
                                                        @Part("company_name") RequestBody company_name,
                                                        @Part("user_first_name") RequestBody user_first_name,
                                                        @Part("user_last_name") RequestBody user_last_name,
                                                        @Part("user_full_name") RequestBody user_full_name,
                                                        @Part("user_mobile") RequestBody user_mobile,
                                                        @Part("user_email") RequestBody user_email,
                                                        @Part("user_profile_pic") RequestBody user_profile_pic,
                                                        @Part("user_type") RequestBody user_type,
                                                        @Part("user_token") RequestBody user_token,
                                                        @Part("device") RequestBody device,
                                                        @Part("gender") RequestBody gender,
                                                        @Part("last_address") RequestBody last_address,
                                                        @Part("country_code") RequestBody country_code,
                                                        @Part("language_id") RequestBody language_id,
                                                        @Part("member_relation") RequestBody member_relation);


/**
 * The first key sent is "getLanguageValues", and that name is what separates this call from the
 * other registration calls on this path. Three unnamed file lists follow one another, so the
 * request does not show which list a file came from; only the name inside each MultipartBody.Part
 * identifies it. registration_document_title[] repeats once per element, in list order.
 */
@Multipart
@POST("resident_register_controller.php")
Single<CommonResponse> sentRegistrationsPrimaryMember(@Part("getLanguageValues") RequestBody getLanguageValues,
                                                      @Part("society_id") RequestBody society_id,
                                                      @Part("society_address") RequestBody society_address,
                                                      @Part("block_id") RequestBody block_id,
                                                      @Part("floor_id") RequestBody floor_id,
                                                      @Part("unit_id") RequestBody unit_id,
                                                      @Part("company_name") RequestBody company_name,
                                                      @Part("user_first_name") RequestBody user_first_name,
                                                      @Part("user_middle_name") RequestBody user_middle_name,
                                                      @Part("user_last_name") RequestBody user_last_name,
                                                      @Part("user_full_name") RequestBody user_full_name,
                                                      @Part("user_mobile") RequestBody user_mobile,
                                                      @Part("user_email") RequestBody user_email,
                                                      @Part("user_profile_pic") RequestBody user_profile_pic,
                                                      @Part("user_type") RequestBody user_type,
                                                      @Part("user_token") RequestBody user_token,
                                                      @Part("device") RequestBody device,
                                                      @Part("gender") RequestBody gender,
                                                      @Part("country_code") RequestBody country_code,
                                                      @Part("unit_name") RequestBody unit_name,
                                                      @Part List<MultipartBody.Part> imagesFiles,
                                                      @Part List<MultipartBody.Part> documentsFiles,
                                                      @Part List<MultipartBody.Part> membersFiles,
                                                      @Part("registration_document_title[]") List<RequestBody> registration_document_title,
                                                      @Part("membership_joining_date") RequestBody membership_joining_date,
                                                      @Part("advocate_code") RequestBody advocate_code,
                                                      @Part("sanad_date") RequestBody sanad_date,
                                                      @Part("language_id") RequestBody language_id,
                                                      @Part("refer_type") RequestBody refer_type,
                                                      @Part("refer_type_id") RequestBody refer_type_id,
                                                      @Part("refer_other") RequestBody refer_other,
                                                      @Part("refer_user_id") RequestBody refer_user_id,
                                                      @Part("pincode") RequestBody pincode,
                                                      @Part("old_member") RequestBody old_member,
                                                      @Part("old_membership_number") RequestBody old_membership_number,
                                                      @Part("professional_type") RequestBody professional_type,
                                                      @Part("professional_type_other") RequestBody professional_type_other);


/**
 * Team-member registration on the same path, keyed by "addTeamUser". It sends no files, device or
 * token.
 */
@Multipart
@POST("resident_register_controller.php")
Single<CommonResponse> sentRegistrationsTeamMember(@Part("addTeamUser") RequestBody addTeamUser,
                                                   @Part("society_id") RequestBody society_id,
                                                   @Part("block_id") RequestBody block_id,
                                                   @Part("floor_id") RequestBody floor_id,
                                                   @Part("unit_id") RequestBody unit_id,
                                                   @Part("user_first_name") RequestBody user_first_name,
                                                   @Part("user_last_name") RequestBody user_last_name,
                                                   @Part("user_full_name") RequestBody user_full_name,
                                                   @Part("user_mobile") RequestBody user_mobile,
                                                   @Part("user_email") RequestBody user_email,
                                                   @Part("user_profile_pic") RequestBody user_profile_pic,
                                                   @Part("gender") RequestBody gender,
                                                   @Part("country_code") RequestBody country_code,
                                                   @Part("relation") RequestBody relation,
                                                   @Part("language_id") RequestBody language_id);


/**
 * Two unnamed file lists go out back to back. An empty or null list adds no parts.
 */
@Multipart
@POST("tenant_controller.php")
Single<CommonResponse> setAgreementDetailsTenant(@Part("setAgreementDetails") RequestBody setAgreementDetails,
                                                 @Part("society_id") RequestBody society_id,
                                                 @Part("user_id") RequestBody user_id,
                                                 @Part("tenant_agreement_start_date") RequestBody tenant_agreement_start_date,
                                                 @Part("tenant_agreement_end_date") RequestBody tenant_agreement_end_date,
                                                 @Part List<MultipartBody.Part> agreementFiles,
                                                 @Part List<MultipartBody.Part> agreementImages,
                                                 @Part("language_id") RequestBody language_id);
/**
 * The reply is parsed as EventResponse. The four person counts are strings, and this declaration
 * does not relate them to one another.
 */
@FormUrlEncoded
@POST("user_event_controller.php")
Single<EventResponse> setAttendList(@Field("bookEventUnpaid") String bookEventUnpaid, @Field("society_id") String society_id,
									@Field("event_id") String event_id, @Field("events_day_id") String events_day_id,
									@Field("user_id") String user_id, @Field("unit_id") String unit_id,
									@Field("going_person") String going_person, @Field("adult_person") String adult_person,
									@Field("child_person") String child_person, @Field("guest_person") String guest_person,
									@Field("notes") String notes, @Field("user_name") String user_name,
                                    @Field("language_id") String language_id);
/**
 * due_date is a plain string, so its format is up to the caller.
 */
@FormUrlEncoded
@POST("fin_book_controller.php")
Single<CommonResponse> setKhataCustomerDueDate(@Field("setDueDate") String setDueDate, @Field("due_date") String due_date,
                                               @Field("user_id") String user_id, @Field("finbook_customer_id") String finbook_customer_id,
                                               @Field("language_id") String language_id);

/**
 * Keys such as "setProsnalDetails" and "otp_lenght" go out exactly as written. old_mobile and
 * new_mobile are both sent, with country_code and country_code_alt as separate fields.
 */
@FormUrlEncoded
@POST("resident_data_update_controller.php")
Single<CommonResponse> setPersonalData(
        @Field("setProsnalDetails") String setProsnalDetails,
        @Field("user_full_name") String user_full_name,
        @Field("society_id") String society_id,
        @Field("user_id") String user_id,
        @Field("unit_id") String unit_id,
        @Field("user_first_name") String user_first_name,
        @Field("user_middle_name") String user_middle_name,
        @Field("user_last_name") String user_last_name,
        @Field("user_email") String user_email,
        @Field("member_date_of_birth") String member_date_of_birth,
        @Field("gender") String gender,
        @Field("facebook") String facebook,
        @Field("instagram") String instagram,
        @Field("linkedin") String linkedin,
        @Field("alt_mobile") String alt_mobile,
        @Field("old_mobile") String old_mobile,
        @Field("new_mobile") String new_mobile,
        @Field("country_code") String country_code,
        @Field("country_code_alt") String country_code_alt,
        @Field("otp_type") String otp_type,
        @Field("otp_lenght") String otp_lenght,
        @Field("user_type") String user_type,
        @Field("owner_mobile") String owner_mobile,
        @Field("blood_group") String blood_group,
        @Field("language_id") String language_id);



/**
 * Posts to tenant_controller.php with fewer fields than setPersonalData.
 */
@FormUrlEncoded
@POST("tenant_controller.php")
Single<CommonResponse> setPersonalDataTenant(@Field("setBasicDetails") String setBasicDetails, @Field("society_id") String society_id,
                                             @Field("user_id") String user_id, @Field("unit_id") String unit_id,
                                             @Field("user_first_name") String user_first_name, @Field("user_last_name") String user_last_name,
                                             @Field("user_email") String user_email, @Field("gender") String gender,
                                             @Field("language_id") String language_id);
/**
 * The key sent is "updateBusinessDetails"; the parameter name nonGST_register never reaches the
 * request. Keys such as plot_lattitude go out exactly as written, so changing a spelling changes
 * what the server receives.
 */
@FormUrlEncoded
@POST("resident_register_controller.php")
Single<CommonResponse> setProfileDataAndCompanyData(@Field("updateBusinessDetails") String nonGST_register, @Field("society_id") String society_id,
                                                    @Field("plot_lattitude") String plot_lattitude, @Field("plot_longitude") String plot_longitude,
                                                    @Field("unit_id") String unit_id, @Field("user_id") String user_id,
                                                    @Field("business_categories_sub") String business_categories_sub, @Field("professional_other") String professional_other,
                                                    @Field("designation") String designation, @Field("company_address") String company_address,
                                                    @Field("user_mobile") String user_mobile, @Field("language_id") String language_id);

/**
 * Key "setProfilePictureNew". setProfilePicTenant uses the same key against tenant_controller.php,
 * so only the path separates the two. The file part must carry its own form name and filename.
 */
@Multipart
@POST("resident_data_update_controller.php")
Single<ProfilePicResponse> setProfilePic(@Part("setProfilePictureNew") RequestBody setProfilePictureNew, @Part MultipartBody.Part file,
										 @Part("society_id") RequestBody society_id, @Part("user_id") RequestBody user_id,
										 @Part("unit_id") RequestBody unit_id, @Part("old_pic") RequestBody old_pic,
                                         @Part("language_id") RequestBody language_id);


/**
 * Unlike setProfilePic, no old_pic part is sent.
 */
@Multipart
@POST("tenant_controller.php")
Single<ProfilePicResponse> setProfilePicTenant(
		@Part("setProfilePictureNew") RequestBody setProfilePictureNew,
		@Part MultipartBody.Part file,
		@Part("society_id") RequestBody society_id,
		@Part("user_id") RequestBody user_id,
		@Part("unit_id") RequestBody unit_id,
        @Part("language_id") RequestBody language_id);

/**
 * The path is "profesional_detail_controller.php" as written; it is matched exactly.
 */
@FormUrlEncoded
@POST("profesional_detail_controller.php")
Single<CommonResponse> setTeamAbout(@Field("setTeamAbout") String setTeamAbout, @Field("society_id") String society_id,
									 @Field("user_id") String user_id, @Field("unit_id") String unit_id,
									 @Field("employment_description") String employment_description,
                                    @Field("language_id") String language_id);


/**
 * violence_type, violence_for and common_id are sent as plain strings.
 */
@FormUrlEncoded
@POST("violence_controller.php")
Single<CommonResponse> submitReport(@Field("addReport") String addReport, @Field("society_id") String society_id,
                                    @Field("user_id") String user_id, @Field("user_name") String user_name,
                                    @Field("unit_id") String unit_id, @Field("language_id") String language_id,
                                    @Field("common_id") String common_id, @Field("violence_type") String violence_type,
                                    @Field("violence_for") String violence_for, @Field("violence_message") String violence_message);
/**
 * The reply is parsed as KBGSubmitResultResponse. Keys such as wining_point and currect_answer go
 * out exactly as written.
 */
@FormUrlEncoded
@POST("kbg_controller.php")
Single<KBGSubmitResultResponse> submitResult(@Field("submitResult") String submitResult, @Field("society_id") String society_id,
                                             @Field("user_id") String user_id, @Field("kbg_game_id") String kbg_game_id,
                                             @Field("wining_point") String wining_point, @Field("currect_answer") String currect_answer,
                                             @Field("user_full_name") String user_full_name, @Field("user_profile_pic") String user_profile_pic,
                                             @Field("unit_name") String unit_name, @Field("user_mobile") String user_mobile,
                                             @Field("language_id") String language_id);


/**
 * block_by and block_for together name the pair being unblocked.
 */
@FormUrlEncoded
@POST("chat_controller.php")
Single<CommonResponse> unBlockChatUser(@Field("chatUnBlock") String chatUnBlock, @Field("block_by") String block_by, @Field("block_for") String block_for,
									   @Field("society_id") String society_id,
                                       @Field("language_id") String language_id);


/**
 * upi_qr_code is unnamed and may be null, in which case it is left out. old_upi_qr_code is sent
 * beside it as text.
 */
@Multipart
@POST("bank_controller.php")
Single<CommonResponse> updateBank(@Part("updateBank") RequestBody updateBank, @Part("society_id") RequestBody society_id,
								  @Part("user_id") RequestBody user_id, @Part("bank_id") RequestBody bank_id,
								  @Part("account_holder") RequestBody account_holder, @Part("account_number") RequestBody account_number,
								  @Part("account_type") RequestBody account_type, @Part("ifsc_code") RequestBody ifsc_code,
								  @Part("bank_name") RequestBody bank_name, @Part("bank_branch") RequestBody bank_branch,
								  @Part("swift_code") RequestBody swift_code, @Part("other_remark") RequestBody other_remark,
								  @Part MultipartBody.Part upi_qr_code, @Part("old_upi_qr_code") RequestBody old_upi_qr_code,
								  @Part("gst_number") RequestBody gst_number,
								  @Part("language_id") RequestBody language_id);

/**
 * cart_quantity is a string, so any number check is up to the caller. The reply is parsed as
 * CartResponse.
 */
@FormUrlEncoded
@POST("restaurant_order_booking_controller.php")
Single<CartResponse> updateCart(@Field("updateCart") String updateCart, @Field("society_id") String society_id,
								@Field("user_id") String user_id, @Field("restaurant_product_id") String restaurant_product_id,
								@Field("cart_quantity") String cart_quantity, @Field("language_id") String language_id);


/**
 * additional_company_address_id names the entry to update; location values are strings.
 */
@FormUrlEncoded
@POST("additional_company_address_controller.php")
Single<CommonResponse> updateCompanyAddress(@Field("updateCompanyAddress") String updateCompanyAddress, @Field("unit_id") String unit_id,
                                            @Field("user_id") String user_id, @Field("additional_company_title") String additional_company_title,
                                            @Field("additional_company_address") String additional_company_address, @Field("additional_company_phone") String additional_company_phone,
                                            @Field("location_latitude") String location_latitude, @Field("location_longitude") String location_longitude,
                                            @Field("society_id") String society_id, @Field("additional_company_address_id") String additional_company_address_id,
											@Field("language_id") String language_id);


/**
 * A null file is left out, and the other fields still go as text parts.
 */
@Multipart
@POST("family_controller.php")
Single<CommonResponse> updateFamilyMember(@Part("updateFamilyMember") RequestBody updateFamilyMember, @Part("society_id") RequestBody society_id,
                                          @Part("unit_id") RequestBody unit_id, @Part("floor_id") RequestBody floor_id,
                                          @Part("block_id") RequestBody block_id, @Part("user_id") RequestBody user_id,
                                          @Part("user_first_name") RequestBody user_first_name, @Part("user_last_name") RequestBody user_last_name,
                                          @Part("member_date_of_birth") RequestBody member_date_of_birth, @Part("designation") RequestBody designation,
                                          @Part("user_status") RequestBody user_status, @Part("user_mobile") RequestBody user_mobile,
                                          @Part("parent_id") RequestBody parent_id,
										  @Part("country_code") RequestBody country_code,
										  @Part("member_status") RequestBody member_status,
										  @Part("gender") RequestBody gender,
										  @Part MultipartBody.Part file,
                                          @Part("language_id") RequestBody language_id);

/**
 * The parameter is named updateFamilyMember, but the part sent is "updateLostFound". A null file
 * is left out, and the text parts still go.
 */
@Multipart
@POST("lost_found_controller.php")
Single<CommonResponse> updateLostFound(@Part("updateLostFound") RequestBody updateFamilyMember, @Part("lost_found_master_id") RequestBody lost_found_master_id,
									   @Part("society_id") RequestBody society_id,
									   @Part("user_id") RequestBody user_id, @Part("unit_id") RequestBody unit_id,
									   @Part("block_id") RequestBody block_id, @Part("lost_found_title") RequestBody lost_found_title,
									   @Part("lost_found_description") RequestBody lost_found_description, @Part MultipartBody.Part file,
									   @Part("lost_found_type") RequestBody lost_found_type, @Part("user_name") RequestBody user_name,
                                       @Part("language_id") RequestBody language_id);
/**
 * Key "setEmail" also carries company_name and company_gst_no.
 */
@FormUrlEncoded
@POST("resident_data_update_controller.php")
Single<CommonResponse> updateMyEmail(@Field("setEmail") String setEmail, @Field("user_id") String user_id,
                                     @Field("user_email") String user_email, @Field("society_id") String society_id,
                                     @Field("unit_id") String unit_id, @Field("company_name") String company_name,
                                     @Field("company_gst_no") String company_gst_no,
									 @Field("language_id") String language_id);
/**
 * aboutController.php takes three calls with the same identifying fields. They differ only by the
 * action key and the one setting value: public_mobile here.
 */
@FormUrlEncoded
@POST("aboutController.php")
Single<CommonResponse> updatePrivacy(@Field("changePrivacy") String changePrivacy, @Field("society_id") String society_id,
                                     @Field("user_id") String user_id, @Field("unit_id") String unit_id,
                                     @Field("country_code") String country_code, @Field("user_mobile") String user_mobile,
                                     @Field("public_mobile") String public_mobile,
                                     @Field("language_id") String language_id);

/**
 * Same fields as updatePrivacy, but keyed "changeDOBPrivacy" and carrying dob_view.
 */
@FormUrlEncoded
@POST("aboutController.php")
Single<CommonResponse> updatePrivacyDob(@Field("changeDOBPrivacy") String changeDOBPrivacy, @Field("society_id") String society_id,
								 @Field("user_id") String user_id, @Field("unit_id") String unit_id,
								 @Field("country_code") String country_code, @Field("user_mobile") String user_mobile,
								 @Field("dob_view") String dob_view,
                                        @Field("language_id") String language_id);

/**
 * Same fields as updatePrivacy, but keyed "changePrivacySos" and carrying sos_alert.
 */
@FormUrlEncoded
@POST("aboutController.php")
Single<CommonResponse> updateSOSAlerts(@Field("changePrivacySos") String changePrivacySos, @Field("society_id") String society_id,
									@Field("user_id") String user_id, @Field("unit_id") String unit_id,
									@Field("country_code") String country_code, @Field("user_mobile") String user_mobile,
									@Field("sos_alert") String sos_alert,
                                       @Field("language_id") String language_id);



/**
 * The key sent is "updateVehicle", whatever the parameter is called. Both photo parts are
 * optional: a null Part is left out. old_vehicle_photo and old_rc_book travel beside them as
 * separate text parts.
 */
@Multipart
@POST("vehicle_controller.php")
Single<CommonResponse> updateVehicle(@Part("updateVehicle") RequestBody updateFamilyMember, @Part("society_id") RequestBody society_id,
									 @Part("unit_id") RequestBody unit_id, @Part("block_id") RequestBody block_id,
									 @Part("floor_id") RequestBody floor_id,
									 @Part("user_id") RequestBody user_id, @Part("qrcode_id") RequestBody qrcode_id,
									 @Part("vehicle_id") RequestBody vehicle_id, @Part("vehicle_type") RequestBody vehicle_type,
									 @Part("vehicle_number") RequestBody vehicle_number, @Part MultipartBody.Part vehicle_photo,
									 @Part("old_vehicle_photo") RequestBody old_vehicle_photo, @Part MultipartBody.Part rc_book_photo,
									 @Part("old_rc_book") RequestBody old_rc_book,
                                     @Part("language_id") RequestBody language_id);

/**
 * Sends device and app details but no language_id.
 */
@FormUrlEncoded
@POST("login_controller.php")
Single<CommonResponse> user_deactive_request(
									@Field("user_deactive_request") String user_deactive_request, @Field("society_id") String society_id,
									@Field("user_id") String user_id, @Field("device") String device,
									@Field("phone_model") String phone_model, @Field("phone_brand") String phone_brand,
									@Field("app_version_code") String app_version_code);

/**
 * The key is "user_logout_new"; the mobile number and country code are sent along with the ids.
 */
@FormUrlEncoded
@POST("resident_login_controller.php")
Single<CommonResponse> user_logout(@Field("user_logout_new") String user_logout_new, @Field("society_id") String society_id,
                                   @Field("user_id") String user_id, @Field("user_mobile") String user_mobile,
                                   @Field("country_code") String country_code,
                                   @Field("language_id") String language_id);
/**
 * Here society_id comes before the action key; form fields follow parameter order. The reply is
 * parsed as LoginResponse, not CommonResponse.
 */
@FormUrlEncoded
@POST("otp_controller_new.php")
Single<LoginResponse> user_verify_new_mobile(
		@Field("society_id") String society_id,
		@Field("user_verify_new_mobile") String user_verify_new_mobile,
		@Field("old_mobile") String old_mobile,
		@Field("new_mobile") String new_mobile,
		@Field("country_code") String country_code,
		@Field("country_code_new") String country_code_new,
		@Field("user_token") String user_token,
		@Field("device") String device,
		@Field("otp") String otp,
		@Field("user_email") String user_email,
		@Field("alt_mobile") String alt_mobile,
        @Field("language_id") String language_id);
/**
 * No language_id is sent. The key "VerifyInquiryOTP" starts with capitals and must match as
 * written.
 */
@FormUrlEncoded
@POST("property_controller.php")
Single<CommonResponse> verifyInquiryOTP(@Field("VerifyInquiryOTP") String VerifyInquiryOTP, @Field("property_id") String property_id,
										@Field("country_code") String country_code, @Field("otp") String otp,
										@Field("user_mobile") String user_mobile, @Field("society_id") String society_id,
										@Field("user_email") String user_email, @Field("user_preference") String user_preference,
										@Field("user_name") String user_name);

/**
 * is_firebase goes out as "true" or "false". Unlike most calls here, no language_id is sent.
 */
@FormUrlEncoded
@POST("registration_details_controller.php")
Single<CommonResponse> verify_PreRegistration_otp(
		@Field("verify_PreRegistration_otp") String verify_PreRegistration_otp,
		@Field("society_id") String society_id,
		@Field("country_code") String country_code,
		@Field("user_mobile") String user_mobile,
		@Field("otp") String otp,
		@Field("otp_email") String otp_email,
		@Field("otp_type") String otp_type,
        @Field("is_firebase") boolean isFirebase);
/**
 * Same path as user_deactive_request and verify_user_otp_new. The key verify_guest_otp sets this
 * request apart, and the reply is parsed as GuestLoginResponse rather than LoginResponse.
 */
@FormUrlEncoded
@POST("login_controller.php")
Single<GuestLoginResponse> verify_guest_otp(@Field("society_id") String society_id,
											@Field("verify_guest_otp") String verify_guest_otp,
											@Field("user_mobile") String user_mobile,
											@Field("country_code") String country_code,
											@Field("unknown_guest_token") String unknown_guest_token,
											@Field("device") String device,
											@Field("phone_model") String phone_model,
											@Field("phone_brand") String phone_brand,
											@Field("app_version_code") String app_version_code,
											@Field("otp") String otp,
											@Field("otp_type") String otp_type,
                                            @Field("is_firebase") boolean isFirebase,
											@Field("language_id") String language_id);
/**
 * fake_user_token and is_firebase are booleans, so the default string conversion sends them as
 * "true" or "false". A null String field is dropped from the body, while an empty string is sent
 * as "name=".
 */
@FormUrlEncoded
@POST("login_controller.php")
Single<LoginResponse> verify_user_otp_new(@Field("society_id") String society_id,
										  @Field("verify_user_otp_new") String verify_user_otp_new,
										  @Field("user_mobile") String user_mobile,
										  @Field("country_code") String country_code,
										  @Field("user_token") String user_token,
										  @Field("fake_user_token") boolean fake_user_token,
										  @Field("device") String device,
										  @Field("phone_model") String phone_model,
										  @Field("phone_brand") String phone_brand,
										  @Field("app_version_code") String app_version_code,
										  @Field("otp") String otp,
										  @Field("otp_type") String otp_type,
                                          @Field("is_firebase") boolean isFirebase,
										  @Field("language_id") String language_id);
}
