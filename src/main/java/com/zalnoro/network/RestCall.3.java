package com.zalnoro.network;
import com.zalnoro.networkResponce.CommentResponse;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.ComplainCategoryResponce;
import com.zalnoro.networkResponce.ComplainResponse;
import com.zalnoro.networkResponce.EmergencyContactResponse;
import com.zalnoro.networkResponce.UploadResponse;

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
 * Retrofit service for the app's server controllers. Paths have no leading slash, so each one
 * resolves against the base URL's own path, and that base URL must end in "/". Every call returns
 * an RxJava 1 Single, so no request is sent until something subscribes. Each new subscription
 * sends the request again. A non-2xx status, or a body the converter cannot parse, arrives as
 * onError rather than as a value. Field and part names are sent exactly as written in the
 * annotations and must match what the server reads. Java parameter names never reach the server.
 */
public interface RestCall {

    /**
     * Form-encoded: a field whose argument is null is left out of the body entirely instead of
     * being sent with an empty value. setEmergencyContact is the key that opens this request; keep
     * it first and spelled as is.
     */
    @FormUrlEncoded
    @POST("resident_data_update_controller.php")
    Single<EmergencyContactResponse> addContact(
                                         @Field("setEmergencyContact") String setEmergencyContact,
                                         @Field("society_id") String society_id,
                                         @Field("user_id") String user_id,
                                         @Field("unit_id") String unit_id,
                                         @Field("emergencyContact_id") String emergencyContact_id,
                                         @Field("person_name") String person_name,
                                         @Field("person_mobile") String person_mobile,
                                         @Field("relation") String relation,
                                         @Field("language_id") String language_id);


    /**
     * fin_book_controller.php also receives addCustomerTransaction. The two requests differ in
     * their keys, starting with addCustomer here versus addTransaction there, and in encoding
     * (form here, multipart there). Renaming the first key makes this request look like a
     * different one.
     */
    @FormUrlEncoded
    @POST("fin_book_controller.php")
    Single<CommonResponse> addKhataCustomer(
                                         @Field("addCustomer") String addCustomer,
                                         @Field("society_id") String society_id,
                                         @Field("user_id") String user_id,
                                         @Field("unit_id") String unit_id,
                                         @Field("customer_name") String customer_name,
                                         @Field("customer_mobile") String customer_mobile,
                                         @Field("customer_address") String customer_address,
                                         @Field("language_id") String language_id);



    /**
     * Multipart because it carries files. Each element of attachment becomes its own part, using
     * the name and filename the caller built it with, so this interface does not fix the
     * attachment key. An empty or null list adds no parts and the request still goes out with the
     * text parts. Parts appear in the body in parameter order, with the attachments just before
     * language_id.
     */
    @Multipart
    @POST("fin_book_controller.php")
    Single<CommonResponse> addCustomerTransaction(
                                                  @Part("addTransaction") RequestBody addTransaction,
                                                  @Part("society_id") RequestBody society_id,
                                                  @Part("user_id") RequestBody user_id,
                                                  @Part("unit_id") RequestBody unit_id,
                                                  @Part("finbook_customer_id") RequestBody finbook_customer_id,
                                                  @Part("amount") RequestBody amount,
                                                  @Part("amount_type") RequestBody amount_type,
                                                  @Part("remark") RequestBody remark,
                                                  @Part List<MultipartBody.Part> attachment,
                                                  @Part("language_id") RequestBody language_id);



    /**
     * The three attachment arguments are single optional parts: a null one is skipped, so a
     * complaint can carry zero to three files. Because all the text parts are RequestBody,
     * swapping two arguments at a call site still compiles and silently sends values under the
     * wrong keys. The keys compalain_title and complain_assing_to must keep their exact spelling.
     */
    @Multipart
    @POST("resident_complain_controller.php")
    Single<ComplainResponse> addComplain(@Part("addComplainNew") RequestBody addComplainNew,
                                                @Part("society_id") RequestBody society_id,
                                                @Part("compalain_title") RequestBody compalain_title,
                                                @Part("complain_description") RequestBody complain_description,
                                                @Part("complain_status") RequestBody complain_status,
                                                @Part("complain_assing_to") RequestBody complain_assing_to,
                                                @Part("unit_id") RequestBody unit_id,
                                                @Part("user_id") RequestBody user_id,
                                                @Part("user_name") RequestBody user_name,
                                                @Part("complaint_category") RequestBody complaint_category,
                                                @Part MultipartBody.Part attachment_1,
                                                @Part MultipartBody.Part attachment_2,
                                                @Part MultipartBody.Part attachment_3,
                                                @Part("language_id") RequestBody language_id);

    /**
     * Shares local_service_provider_controller.php with addRatingServiceProvider. The leading key
     * addComplain, versus addReview there, is what distinguishes the two request bodies.
     */
    @FormUrlEncoded
    @POST("local_service_provider_controller.php")
    Single<CommonResponse> addComplainServiceProvider(
                                         @Field("addComplain") String addComplain,
                                         @Field("society_id") String society_id,
                                         @Field("local_service_provider_id") String local_service_provider_id,
                                         @Field("user_id") String user_id,
                                         @Field("user_name") String user_name,
                                         @Field("country_code") String country_code,
                                         @Field("user_mobile") String user_mobile,
                                         @Field("comment") String comment,
                                         @Field("language_id") String language_id);

    /**
     * The parameter get_feedback is sent under the key getFeedback, because only the annotation
     * value is used. This request carries no society_id, user_id or language_id, unlike most in
     * this interface. The body is parsed as ComplainCategoryResponce, so a reply of another shape
     * fails in the converter and reaches onError.
     */
    @FormUrlEncoded
    @POST("user_resident_complain_controller.php")
    Single<ComplainCategoryResponce> addComplainFeedback(
                                         @Field("getFeedback") String get_feedback,
                                         @Field("feedback_msg") String feedback_msg,
                                         @Field("complain_id") String complain_id);


    /**
     * added_by carries the adding user's id under a different key from the user_id used elsewhere.
     * A null argument drops that key from the form.
     */
    @FormUrlEncoded
    @POST("vendor_referance_controller.php")
    Single<CommonResponse> addReferance(
                                         @Field("addReferance") String addReferance,
                                         @Field("society_id") String society_id,
                                         @Field("added_by") String added_by,
                                         @Field("vendor_name") String vendor_name,
                                         @Field("vendor_company_name") String vendor_company_name,
                                         @Field("contact_number") String contact_number,
                                         @Field("email") String email,
                                         @Field("business_category") String business_category,
                                         @Field("remarks") String remarks,
                                         @Field("user_type") String user_type,
                                         @Field("language_id") String language_id);

    /**
     * is_firebase is a primitive boolean, so it is always present and is sent in its string form,
     * "true" or "false", never as 1 or 0. The other fields are dropped when null.
     */
    @FormUrlEncoded

    @POST("registration_details_controller.php")
    Single<CommonResponse> addPreRegistration(
                                         @Field("addPreRegistration") String add_pre_registration,
                                         @Field("society_id") String society_id,
                                         @Field("country_code") String country_code,
                                         @Field("user_mobile") String user_mobile,
                                         @Field("user_email") String user_email,
                                         @Field("otp_type") String otp_type,
                                         @Field("is_firebase") boolean is_firebase);




    /**
     * The longest request here, with every value a separate RequestBody. A misordered argument at
     * a call site compiles and posts under the wrong key, so match call sites against the names
     * here. The propertyImage parts are named by the caller and sit between property_type and
     * country_id in the body. old_pic and rent_sale_id are optional: a null one is omitted like
     * any other null part. maintence and stamp_duaty are the keys as the server reads them.
     */
    @Multipart
    @POST("rent_sale_controller.php")
    Single<CommonResponse> addPropertyData(
                                                @Part("SetRentSell") RequestBody setRentSell,
                                                @Part("society_id") RequestBody society_id,
                                                @Part("user_id") RequestBody user_id,
                                                @Part("unit_id") RequestBody unit_id,
                                                @Part("property_type") RequestBody property_type,
                                                @Part List<MultipartBody.Part> propertyImage,
                                                @Part("country_id") RequestBody country_id,
                                                @Part("state_id") RequestBody state_id,
                                                @Part("city_id") RequestBody city_id,
                                                @Part("property_for") RequestBody property_for,
                                                @Part("property_category") RequestBody property_category,
                                                @Part("society_name") RequestBody society_name,
                                                @Part("property_address") RequestBody property_address,
                                                @Part("property_address_lat") RequestBody property_address_lat,
                                                @Part("property_address_log") RequestBody property_address_log,
                                                @Part("property_holder_name") RequestBody property_holder_name,
                                                @Part("country_code") RequestBody country_code,
                                                @Part("contact_no") RequestBody contact_no,
                                                @Part("bedroom") RequestBody bedroom,
                                                @Part("bathroom") RequestBody bathroom,
                                                @Part("kitchen") RequestBody kitchen,
                                                @Part("balcony") RequestBody balcony,
                                                @Part("puja_ghar") RequestBody puja_ghar,
                                                @Part("car_parking") RequestBody car_parking,
                                                @Part("no_of_floors") RequestBody no_of_floors,
                                                @Part("furnishing") RequestBody furnishing,
                                                @Part("property_area_carpet") RequestBody property_area_carpet,
                                                @Part("property_area_super") RequestBody property_area_super,
                                                @Part("expected_price") RequestBody expected_price,
                                                @Part("deposit") RequestBody deposit,
                                                @Part("negotiable") RequestBody negotiable,
                                                @Part("other_charges") RequestBody other_charges,
                                                @Part("maintence") RequestBody maintence,
                                                @Part("stamp_duaty") RequestBody stamp_duaty,
                                                @Part("property_status") RequestBody property_status,
                                                @Part("avail_from") RequestBody avail_from,
                                                @Part("seats") RequestBody seats,
                                                @Part("cabins") RequestBody cabins,
                                                @Part("user_token") RequestBody user_token,
                                                @Part("share_with_agents") RequestBody share_with_agents,
                                                @Part("old_pic") RequestBody old_pic,
                                                @Part("rent_sale_id") RequestBody rent_sale_id,
                                                @Part("language_id") RequestBody language_id);

    /**
     * Shares property_controller.php with addInquiryInterest. Unlike that request, this one sends
     * user_name, user_preference, send_otp and user_email, and has no language_id.
     */
    @FormUrlEncoded
    @POST("property_controller.php")
    Single<CommonResponse> addInquiry(
                                         @Field("addInquiry") String addInquiry,
                                         @Field("property_id") String property_id,
                                         @Field("user_preference") String user_preference,
                                         @Field("user_name") String user_name,
                                         @Field("country_code") String country_code,
                                         @Field("send_otp") String send_otp,
                                         @Field("user_mobile") String user_mobile,
                                         @Field("society_id") String society_id,
                                         @Field("user_email") String user_email);

    /**
     * Sends only ids, contact number and language; the property itself is identified by
     * property_id alone.
     */
    @FormUrlEncoded
    @POST("property_controller.php")
    Single<CommonResponse> addInquiryInterest(
                                         @Field("addInquiryInterest") String addInquiryInterest,
                                         @Field("property_id") String property_id,
                                         @Field("language_id") String language_id,
                                         @Field("user_mobile") String user_mobile,
                                         @Field("country_code") String country_code,
                                         @Field("society_id") String society_id);

    /**
     * rating_point is a String, so no number formatting happens here. Whatever text the caller
     * builds is what the server receives.
     */
    @FormUrlEncoded
    @POST("local_service_provider_controller.php")
    Single<CommonResponse> addRatingServiceProvider(
                                         @Field("addReview") String addReview,
                                          @Field("society_id") String society_id,
                                          @Field("local_service_provider_id") String local_service_provider_id,
                                          @Field("user_id") String user_id,
                                          @Field("user_name") String user_name,
                                          @Field("country_code") String country_code,
                                          @Field("user_mobile") String user_mobile,
                                          @Field("rating_point") String rating_point,
                                          @Field("rating_comment") String rating_comment,
                                         @Field("language_id") String language_id);

    /**
     * img_list parts are named by the caller and placed after classified_expected_price. An empty
     * list posts the item with no images. Several fields here are typed the same, so argument
     * order at call sites matters.
     */
    @Multipart
    @POST("classified_controller.php")
    Single<CommonResponse> addClassifiedItems(@Part("addClassifiedItem") RequestBody addClassifiedItem,
                                                    @Part("classified_category_id") RequestBody classified_category_id,
                                                    @Part("classified_sub_category_id") RequestBody classified_sub_category_id,
                                                    @Part("society_id") RequestBody society_id,
                                                    @Part("user_id") RequestBody user_id,
                                                    @Part("city_id") RequestBody city_id,
                                                    @Part("classified_add_title") RequestBody classified_add_title,
                                                    @Part("classified_describe_selling") RequestBody classified_describe_selling,
                                                    @Part("classified_specification") RequestBody classified_specification,
                                                    @Part("classified_brand_name") RequestBody classified_brand_name,
                                                    @Part("classified_manufacturing_year") RequestBody classified_manufacturing_year,
                                                    @Part("classified_features") RequestBody classified_features,
                                                    @Part("classified_expected_price") RequestBody classified_expected_price,
                                                    @Part List<MultipartBody.Part> img_list,
                                                    @Part("user_name") RequestBody user_name,
                                                    @Part("country_code") RequestBody country_code,
                                                    @Part("product_type") RequestBody product_type,
                                                    @Part("user_mobile") RequestBody user_mobile,
                                                    @Part("location") RequestBody location,
                                                    @Part("language_id") RequestBody language_id);


    /**
     * msg_data[] takes a list: each RequestBody becomes its own part, all under the same name
     * including the brackets, as PHP expects for a repeated value collected into an array. An
     * empty list sends no msg_data parts at all. documents parts are named by the caller. This
     * request adds msgType, location_lat_long and file_duration, which addChatWithImg does not
     * send.
     */
    @Multipart
    @POST("chat_controller.php")
    Single<CommonResponse> addChatWithDoc(@Part("addChatWithDoc") RequestBody addChatWithDoc,
                                                    @Part("society_id") RequestBody society_id,
                                                    @Part("msg_by") RequestBody msg_by,
                                                    @Part("msg_for") RequestBody msg_for,
                                                    @Part("msg_data[]") List<RequestBody> msg_data,
                                                    @Part List<MultipartBody.Part> documents,
                                                    @Part("sent_to") RequestBody sent_to,
                                                    @Part("unit_name") RequestBody unit_name,
                                                    @Part("user_profile") RequestBody user_profile,
                                                    @Part("user_name") RequestBody user_name,
                                                    @Part("block_name") RequestBody block_name,
                                                    @Part("user_mobile") RequestBody user_mobile,
                                                    @Part("msgType") RequestBody msgType,
                                                    @Part("location_lat_long") RequestBody location_lat_long,
                                                    @Part("file_duration") RequestBody file_duration,
                                                  @Part("public_mobile") RequestBody public_mobile);


    /**
     * Same path and shape as addChatWithDoc, but the first key is addChatWithImg and there are no
     * type, location or duration fields. The images parts are named by the caller. msg_data[]
     * repeats once per list element.
     */
    @Multipart
    @POST("chat_controller.php")
    Single<CommonResponse> addChatWithImg(@Part("addChatWithImg") RequestBody addChatWithImg,
                                          @Part("society_id") RequestBody society_id,
                                          @Part("msg_by") RequestBody msg_by,
                                          @Part("msg_for") RequestBody msg_for,
                                          @Part("msg_data[]") List<RequestBody> msg_data,
                                          @Part List<MultipartBody.Part> images,
                                          @Part("sent_to") RequestBody sent_to,
                                          @Part("unit_name") RequestBody unit_name,
                                          @Part("user_profile") RequestBody user_profile,
                                          @Part("user_name") RequestBody user_name,
                                          @Part("block_name") RequestBody block_name,
                                          @Part("user_mobile") RequestBody user_mobile,
                                          @Part("public_mobile") RequestBody public_mobile);


    /**
     * Posts to chat_controller_firebase.php rather than chat_controller.php, and the reply is
     * parsed as UploadResponse, not CommonResponse. Only society_id and user_id accompany the
     * files. An empty list sends a request with no file parts.
     */
    @Multipart
    @POST("chat_controller_firebase.php")
    Single<UploadResponse> addDocToServer(@Part("addChatDoc") RequestBody addChatDoc,
                                          @Part("society_id") RequestBody society_id,
                                          @Part("user_id") RequestBody user_id,
                                          @Part List<MultipartBody.Part> files);


    /**
     * Form-encoded; check_list_id and check_list_question go together as given, and a null one is
     * dropped from the form.
     */
    @FormUrlEncoded
    @POST("check_list_controller.php")
    Single<CommonResponse> addChecklist(
                                         @Field("addChecklist") String addChecklist,
                                         @Field("floor_id") String floor_id,
                                         @Field("block_id") String block_id,
                                         @Field("unit_id") String unit_id,
                                         @Field("society_id") String society_id,
                                         @Field("user_id") String user_id,
                                         @Field("check_list_id") String check_list_id,
                                         @Field("check_list_question") String check_list_question,
                                         @Field("language_id") String language_id);

    /**
     * child_photo_old is a text part and child_photo a file part, and both are sent independently.
     * A null child_photo omits only the file, while child_photo_old still goes if it is non-null.
     * update is posted as plain text under the key "update".
     */
    @Multipart
    @POST("child_security_controller.php")
    Single<CommonResponse> addChildSecurity(@Part("addChildSecurity") RequestBody addChildSecurity,
                                            @Part("child_security_id") RequestBody child_security_id,
                                            @Part("update") RequestBody update,
                                            @Part("society_id") RequestBody society_id,
                                            @Part("unit_id") RequestBody unit_id,
                                            @Part("block_id") RequestBody block_id,
                                            @Part("user_id") RequestBody user_id,
                                            @Part("user_name") RequestBody user_name,
                                            @Part("child_name") RequestBody child_name,
                                            @Part("exit_time") RequestBody exit_time,
                                            @Part("valid_till") RequestBody valid_till,
                                            @Part("child_photo_old") RequestBody child_photo_old,
                                            @Part MultipartBody.Part child_photo,
                                            @Part("language_id") RequestBody language_id);


    /**
     * Shares restaurant_order_booking_controller.php with addEditOrderRating. The leading keys
     * here start with a capital letter (AddEditProductRating, AddEditOrderRating), and the server
     * sees exactly that casing.
     */
    @FormUrlEncoded
    @POST("restaurant_order_booking_controller.php")
    Single<CommonResponse> addEditProductRating(@Field("AddEditProductRating") String addEditProductRating,
                                                @Field("society_id") String society_id,
                                                @Field("user_id") String user_id,
                                                @Field("unit_id") String unit_id,
                                                @Field("restaurant_order_id") String restaurant_order_id,
                                                @Field("restaurant_product_id") String restaurant_product_id,
                                                @Field("restaurant_product_rating") String restaurant_product_rating,
                                                @Field("language_id") String language_id);

    /**
     * Rates the whole order by restaurant_order_id; the product-level rating goes through
     * addEditProductRating instead.
     */
    @FormUrlEncoded
    @POST("restaurant_order_booking_controller.php")
    Single<CommonResponse> addEditOrderRating(@Field("AddEditOrderRating") String addEditOrderRating,
                                              @Field("society_id") String society_id,
                                              @Field("user_id") String user_id,
                                              @Field("unit_id") String unit_id,
                                              @Field("restaurant_order_id") String restaurant_order_id,
                                              @Field("order_rating") String order_rating,
                                              @Field("language_id") String language_id);



    /**
     * Sends no language_id. device_type and menu_id are free text here, with no check made before
     * sending.
     */
    @FormUrlEncoded
    @POST("menu_analytics_controller.php")
    Single<CommonResponse> addMenuAnalytics(
                                         @Field("addMenuAnalytics") String addMenuAnalytics,
                                         @Field("society_id") String society_id,
                                         @Field("user_id") String user_id,
                                         @Field("device_type") String device_type,
                                         @Field("menu_id") String menu_id);



    /**
     * share_with_admin is a String, so whatever representation the caller chooses is sent
     * unchanged.
     */
    @FormUrlEncoded
    @POST("user_notes_controller.php")
    Single<CommonResponse> addNote(
                                         @Field("addNote") String addNote,
                                         @Field("society_id") String society_id,
                                         @Field("user_id") String user_id,
                                         @Field("note_title") String note_title,
                                         @Field("note_description") String note_description,
                                         @Field("share_with_admin") String share_with_admin,
                                         @Field("language_id") String language_id);


    /**
     * photo is optional: a null part leaves the member without a file in the request while all
     * text parts still go. parent_id, member_status and user_status are separate same-typed parts,
     * so their order at call sites must match.
     */
    @Multipart
    @POST("family_controller.php")
    Single<CommonResponse> addNewFamilyMember(@Part("addFamilyMember") RequestBody addFamilyMember,
                                                    @Part("society_id") RequestBody society_id,
                                                    @Part("unit_id") RequestBody unit_id,
                                                    @Part("floor_id") RequestBody floor_id,
                                                    @Part("block_id") RequestBody block_id,
                                                    @Part("user_id") RequestBody user_id,
                                                    @Part("user_first_name") RequestBody user_first_name,

                                                    @Part("user_last_name") RequestBody user_last_name,
                                                    @Part("member_date_of_birth") RequestBody member_date_of_birth,
                                                    @Part("designation") RequestBody designation,
                                                    @Part("user_status") RequestBody user_status,
                                                    @Part("user_mobile") RequestBody user_mobile,
                                                    @Part("parent_id") RequestBody parent_id,
                                                    @Part("country_code") RequestBody country_code,
                                                    @Part("member_status") RequestBody member_status,
                                                    @Part("gender") RequestBody gender,
                                                    @Part MultipartBody.Part photo,
                                                    @Part("language_id") RequestBody  language_id);


    /**
     * Carries no user_id and no language_id; the unit is identified by society, block, floor and
     * unit ids together.
     */
    @FormUrlEncoded
    @POST("parking_controller.php")
    Single<CommonResponse> addParking(
                                         @Field("parkingAdd") String parkingAdd,
                                         @Field("society_id") String society_id,
                                         @Field("unit_id") String unit_id,
                                         @Field("floor_id") String floor_id,
                                         @Field("block_id") String block_id,
                                         @Field("parking_id") String parking_id,
                                         @Field("vehicle_no") String vehicle_no);


    /**
     * discussion_controller.php serves three requests here: addDiscussion and addDiscussionComment
     * as multipart, and addMute as a form. The leading key tells them apart. attachment_1 and
     * attachment_2 are each optional and are skipped when null.
     */
    @Multipart
    @POST("discussion_controller.php")
    Single<CommonResponse> addDiscussion(@Part("addDiscussion") RequestBody addDiscussion,
                                               @Part("society_id") RequestBody society_id,
                                               @Part("user_id") RequestBody user_id,
                                               @Part("post_block_id") RequestBody post_block_id,
                                               @Part("post_floor_id") RequestBody post_floor_id,
                                               @Part("discussion_forum_title") RequestBody discussion_forum_title,
                                               @Part("discussion_forum_description") RequestBody discussion_forum_description,
                                               @Part("discussion_forum_for") RequestBody discussion_forum_for,
                                               @Part("user_name") RequestBody user_name,
                                               @Part("user_type") RequestBody user_type,
                                               @Part("country_code") RequestBody country_code,
                                               @Part("user_mobile") RequestBody user_mobile,
                                               @Part MultipartBody.Part attachment_1,
                                               @Part MultipartBody.Part attachment_2,
                                               @Part("language_id") RequestBody language_id);


    /**
     * Takes a single optional attachment. The key comment_messaage is read by the server with this
     * spelling, so it must stay as is.
     */
    @Multipart
    @POST("discussion_controller.php")
    Single<CommonResponse> addDiscussionComment(@Part("addDiscussionComment") RequestBody addDiscussionComment,
                                                      @Part("society_id") RequestBody society_id,
                                                      @Part("user_id") RequestBody user_id,
                                                      @Part("discussion_forum_id") RequestBody discussion_forum_id,
                                                      @Part("comment_messaage") RequestBody comment_messaage,
                                                      @Part("discussion_forum_for") RequestBody discussion_forum_for,
                                                      @Part("user_name") RequestBody user_name,
                                                      @Part("user_type") RequestBody user_type,
                                                      @Part("country_code") RequestBody country_code,
                                                      @Part("user_mobile") RequestBody user_mobile,
                                                      @Part MultipartBody.Part attachment_1,
                                                      @Part("language_id") RequestBody language_id);


    /**
     * Form-encoded, unlike the other two requests on this path, so it carries no files. mute_type
     * is passed through as text.
     */
    @FormUrlEncoded
    @POST("discussion_controller.php")
    Single<CommonResponse> addMute(
                                         @Field("addMute") String addMute,
                                         @Field("society_id") String society_id,
                                         @Field("user_id") String user_id,
                                         @Field("discussion_forum_id") String discussion_forum_id,
                                         @Field("mute_type") String mute_type,
                                         @Field("language_id") String language_id);

    /**
     * emp_photo and emp_document are separate optional file parts: either, both or neither may be
     * null. employee_list_controller.php also receives addMoreEmployeeToFamily.
     */
    @Multipart
    @POST("employee_list_controller.php")
    Single<CommonResponse> addNewEmp(@Part("addNewEmp") RequestBody addNewEmp,
                                       @Part("unit_id") RequestBody unit_id,
                                       @Part("user_id") RequestBody user_id,
                                       @Part("society_id") RequestBody society_id,
                                       @Part("emp_type_id") RequestBody emp_type_id,
                                       @Part("emp_name") RequestBody emp_name,
                                       @Part("country_code") RequestBody country_code,
                                       @Part("emp_mobile") RequestBody emp_mobile,
                                       @Part("emp_address") RequestBody emp_address,
                                       @Part("private_resource") RequestBody private_resource,
                                       @Part MultipartBody.Part emp_photo,
                                       @Part MultipartBody.Part emp_document,
                                       @Part("language_id") RequestBody language_id);



    /**
     * pdf_file is a single file part and is skipped when null, which leaves a request with only
     * the text parts. ducument_name is the key as the server reads it.
     */
    @Multipart
    @POST("document_controller.php")
    Single<CommonResponse> addDoc(@Part("addDoc") RequestBody addDoc,
                                        @Part("society_id") RequestBody society_id,
                                        @Part("user_id") RequestBody user_id,
                                        @Part("unit_id") RequestBody unit_id,
                                        @Part("ducument_name") RequestBody ducument_name,
                                 @Part MultipartBody.Part pdf_file,
                                        @Part("document_type") RequestBody document_type,
                                        @Part("language_id") RequestBody language_id);


    /**
     * news_feed_controller.php also receives addFeedComment and addFeedPost. Likes use the key
     * likeFeedNew, and like_status is sent as the caller's text.
     */
    @FormUrlEncoded
    @POST("news_feed_controller.php")
    Single<CommonResponse> addFeedLike(
                                        @Field("likeFeedNew") String likeFeedNew,
                                        @Field("upload_by_type") String upload_by_type,
                                        @Field("feed_id") String feed_id,
                                        @Field("society_id") String society_id,
                                        @Field("user_id") String user_id,
                                        @Field("unit_id") String unit_id,
                                        @Field("user_name") String user_name,
                                        @Field("block_name") String block_name,
                                        @Field("like_status") String like_status,
                                        @Field("language_id") String language_id);


    /**
     * Same path as the like request, but the reply is parsed as CommentResponse rather than
     * CommonResponse. The comment text goes under the key msg.
     */
    @FormUrlEncoded
    @POST("news_feed_controller.php")
    Single<CommentResponse> addFeedComment(
                                        @Field("commentFeedNew") String commentFeedNew,
                                        @Field("upload_by_type") String upload_by_type,
                                        @Field("feed_id") String feed_id,
                                        @Field("msg") String msg,
                                        @Field("society_id") String society_id,
                                        @Field("user_id") String user_id,
                                        @Field("unit_id") String unit_id,
                                        @Field("user_name") String user_name,
                                                 @Field("block_name") String block_name,
                                        @Field("language_id") String language_id);


    /**
     * postImage and postVideo are both caller-named part lists, added images first, then videos.
     * Either list may be empty or null and then contributes nothing. The parameter feedId is sent
     * under feed_id, and oldPic under the key oldPic.
     */
    @Multipart
    @POST("news_feed_controller.php")
    Single<CommonResponse> addFeedPost(@Part("addFeedMultipart") RequestBody addFeedMultipart,
                                               @Part("society_id") RequestBody society_id,
                                               @Part("user_id") RequestBody user_id,
                                               @Part("unit_id") RequestBody unit_id,
                                               @Part("feed_type") RequestBody feed_type,
                                               @Part List<MultipartBody.Part> postImage,
                                               @Part List<MultipartBody.Part> postVideo,
                                               @Part("feed_msg") RequestBody feed_msg,
                                               @Part("user_name") RequestBody user_name,
                                               @Part("block_name") RequestBody block_name,
                                               @Part("oldPic") RequestBody oldPic,
                                               @Part("feed_id") RequestBody feedId,
                                               @Part("language_id") RequestBody language_id);


    /**
     * Shares user_visitor_controller.php with addDailyVisitor, and the leading key addExVisitor
     * versus addNewDailyVisitor distinguishes them. visitor_photo is optional; visitor_photo_old
     * and visitor_id are text parts sent independently of it.
     */
    @Multipart
    @POST("user_visitor_controller.php")
    Single<CommonResponse> addExVisitor(@Part("addExVisitor") RequestBody addExVisitor,
                                              @Part("society_id") RequestBody society_id,
                                              @Part("floor_id") RequestBody floor_id,
                                              @Part("block_id") RequestBody block_id,
                                              @Part("unit_id") RequestBody unit_id,
                                              @Part("user_id") RequestBody user_id,
                                              @Part("visitor_name") RequestBody visitor_name,
                                              @Part("country_code") RequestBody country_code,
                                              @Part("visitor_mobile") RequestBody visitor_mobile,
                                              @Part("number_of_visitor") RequestBody number_of_visitor,

                                              @Part("visiting_reason") RequestBody visiting_reason,
                                              @Part("visit_date") RequestBody visit_date,
                                              @Part("visit_time") RequestBody visit_time,
                                              @Part("user_name") RequestBody user_name,
                                              @Part("update") RequestBody update,
                                              @Part("visitor_id") RequestBody visitor_id,
                                              @Part("valid_till") RequestBody valid_till,
                                              @Part MultipartBody.Part visitor_photo,
                                              @Part("visitor_photo_old") RequestBody visitor_photo_old,
                                              @Part("visitor_sub_type_id") RequestBody visitor_sub_type_id,
                                              @Part("language_id") RequestBody language_id);


    /**
     * Daily visitors carry a schedule (in_time, out_time, week_days, valid_till) as plain text
     * parts, formatted by the caller. visitor_photo is skipped when null.
     */
    @Multipart
    @POST("user_visitor_controller.php")
    Single<CommonResponse> addDailyVisitor(@Part("addNewDailyVisitor") RequestBody addNewDailyVisitor,
                                                 @Part("society_id") RequestBody society_id,
                                                 @Part("floor_id") RequestBody floor_id,
                                                 @Part("block_id") RequestBody block_id,
                                                 @Part("unit_id") RequestBody unit_id,
                                                 @Part("user_id") RequestBody user_id,
                                                 @Part("visitor_name") RequestBody visitor_name,
                                                 @Part("country_code") RequestBody country_code,
                                                 @Part("visitor_mobile") RequestBody visitor_mobile,
                                                 @Part("visit_from") RequestBody visit_from,

                                                 @Part("valid_till") RequestBody valid_till,
                                                 @Part("vehicle_number") RequestBody vehicle_number,
                                                 @Part("in_time") RequestBody in_time,
                                                 @Part("out_time") RequestBody out_time,
                                                 @Part("week_days") RequestBody week_days,
                                                 @Part MultipartBody.Part visitor_photo,
                                                 @Part("visitor_sub_type_id") RequestBody visitor_sub_type_id,
                                                 @Part("language_id") RequestBody language_id);

    /**
     * Form-encoded on the same path as addNewEmp. The reply is parsed as ComplainResponse, so its
     * shape must match that class or the Single errors.
     */
    @FormUrlEncoded
    @POST("employee_list_controller.php")
    Single<ComplainResponse> addMoreEmployeeToFamily(@Field("addMoreEmployee") String addMoreEmployee,
                                                          @Field("society_id") String society_id,
                                                          @Field("emp_id") String emp_id,
                                                          @Field("emp_name") String emp_name,
                                                          @Field("user_id") String user_id,
                                                          @Field("parent_name") String parent_name,
                                                          @Field("unit_id") String unit_id,
                                                     @Field("language_id") String language_id);

    /**
     * Latitude and longitude are Strings, so their precision and format are whatever the caller
     * produced.
     */
    @FormUrlEncoded
    @POST("additional_company_address_controller.php")
    Single<CommonResponse> addCompanyAddress(
                                         @Field("addCompanyAddress") String addCompanyAddress,
                                         @Field("unit_id") String unit_id,
                                         @Field("user_id") String user_id,
                                         @Field("additional_company_title") String additional_company_title,
                                         @Field("additional_company_address") String additional_company_address,
                                         @Field("additional_company_phone") String additional_company_phone,
                                         @Field("location_latitude") String location_latitude,
                                         @Field("location_longitude") String location_longitude,
                                         @Field("society_id") String society_id,
                                         @Field("language_id") String language_id);

    /**
     * image is a single optional file part. lost_found_type is sent as text, and a null one is
     * dropped.
     */
    @Multipart
    @POST("lost_found_controller.php")
    Single<CommonResponse> addLostFound(@Part("addLostFound") RequestBody addLostFound,
                                              @Part("society_id") RequestBody society_id,
                                              @Part("user_id") RequestBody user_id,
                                              @Part("unit_id") RequestBody unit_id,
                                              @Part("block_id") RequestBody block_id,
                                              @Part("lost_found_title") RequestBody lost_found_title,
                                              @Part("lost_found_description") RequestBody lost_found_description,
                                              @Part MultipartBody.Part image,
                                              @Part("lost_found_type") RequestBody lost_found_type,
                                              @Part("user_name") RequestBody user_name,
                                              @Part("language_id") RequestBody language_id);




    /**
     * Multipart even though every argument is a text RequestBody, so each value keeps the content
     * type its caller gave it. member_id and member_name are single parts, so this request carries
     * one value of each.
     */
    @Multipart
    @POST("create_group_controller.php")
    Single<CommonResponse> addMemberGroupChat(@Part("addMoreMember") RequestBody addMoreMember,
                                                    @Part("society_id") RequestBody society_id,
                                                    @Part("user_id") RequestBody user_id,
                                                    @Part("block_id") RequestBody block_id,
                                                    @Part("group_id") RequestBody group_id,
                                                    @Part("member_id") RequestBody member_id,
                                                    @Part("user_name") RequestBody user_name,
                                                    @Part("member_name") RequestBody member_name,
                                                    @Part("language_id") RequestBody language_id);


}
