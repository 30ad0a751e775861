package com.zalnoro.network;
import com.zalnoro.networkResponce.AccessCardResponse;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.ElectionResponse;
import com.zalnoro.networkResponce.ElectionResultResponse;
import com.zalnoro.networkResponce.EventDetailsDataResponse;
import com.zalnoro.networkResponce.EventResponse;
import com.zalnoro.networkResponce.FacilityAvailabilityResponse;
import com.zalnoro.networkResponce.FacilityEndTimeResponse;
import com.zalnoro.networkResponce.FacilityFullDetailsResponse;
import com.zalnoro.networkResponce.FacilityMonthResponse;
import com.zalnoro.networkResponce.FacilitystartTimeResponse;
import com.zalnoro.networkResponce.GatekeeperListResponse;
import com.zalnoro.networkResponce.MemberListResponse;
import com.zalnoro.networkResponce.MyEventResponse;
import com.zalnoro.networkResponce.PassResponse;
import com.zalnoro.networkResponce.SeasonalGreeatingNewResponse;
import com.zalnoro.networkResponce.TableBookingDateListResponse;
import com.zalnoro.networkResponce.TableBookingListResponse;
import com.zalnoro.networkResponce.TableBookingTimeSlotListResponse;
import com.zalnoro.property.response.GetBuilderPropertyResponse;
import com.zalnoro.property.response.GetPlanDetailsResponse;
import com.zalnoro.property.response.PropertyDetailsResponse;
import com.zalnoro.property.response.PropertyHomeActivityResponse;
import com.zalnoro.property.response.PropertyPointsResponse;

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
 * Retrofit service. Each method POSTs to a path relative to the base URL of the Retrofit instance
 * that builds it. The rx.Single sends nothing until subscribed, then emits one parsed body or one
 * error, and a non-2xx reply counts as an error. Methods that post to the same controller file
 * differ on the wire only by the key of their first field. That key comes from the annotation, not
 * from the Java method or parameter name, and it goes out exactly as spelled, odd spellings
 * included. Retrofit leaves a null field out of the body, but sends an empty string as an empty
 * value.
 */
public interface RestCall {

    @FormUrlEncoded
    @POST("family_controller.php")
    Single<CommonResponse> APPROVE_MEMBER_FAMILY(@Field("approveFamilyMember") String approveFamilyMember, @Field("user_id") String user_id, @Field("parent_id") String parent_id, @Field("parent_name") String parent_name, @Field("society_id") String society_id, @Field("unit_id") String unit_id, @Field("language_id") String language_id);

    @FormUrlEncoded
    @POST("user_visitor_controller.php")
    Single<CommonResponse> AcceptVisitors(@Field("acceptVisitor") String acceptVisitor, @Field("visitor_id") String visitor_id, @Field("user_id") String user_id, @Field("society_id") String society_id, @Field("user_name") String user_name, @Field("block_id") String block_id, @Field("visitor_name") String visitor_name, @Field("language_id") String language_id);

    /**
     * Multipart because postImages carries files. RequestBody parts are written as given and
     * bypass any converter, so each text value needs its own RequestBody with a media type. Parts
     * go out in parameter order, so the images sit between buy_sell_post_expected_price and
     * user_name. A null RequestBody is left out, and an empty postImages list adds no image parts.
     * Counts and amounts such as no_of_post_used_count and priority_amount are sent as text, with
     * no numeric check.
     */
    @Multipart
    @POST("buy_sell_with_plan_controller.php")
    Single<CommonResponse> AddBuySellPost(@Part("AddBuySellPost") RequestBody AddBuySellPost, @Part("classified_category_id") RequestBody classified_category_id, @Part("classified_sub_category_id") RequestBody classified_sub_category_id, @Part("society_id") RequestBody society_id, @Part("block_id") RequestBody block_id, @Part("floor_id") RequestBody floor_id, @Part("unit_id") RequestBody unit_id, @Part("user_id") RequestBody user_id, @Part("buy_sell_booking_id") RequestBody buy_sell_booking_id, @Part("no_of_post_used_count") RequestBody no_of_post_used_count, @Part("priority_apply") RequestBody priority_apply, @Part("priority_amount") RequestBody priority_amount, @Part("transection_id") RequestBody transection_id, @Part("buy_sell_post_title") RequestBody buy_sell_post_title, @Part("buy_sell_post_description") RequestBody buy_sell_post_description, @Part("buy_sell_post_specification") RequestBody buy_sell_post_specification, @Part("buy_sell_post_brand_name") RequestBody buy_sell_post_brand_name, @Part("buy_sell_post_manufacturing_year") RequestBody buy_sell_post_manufacturing_year, @Part("buy_sell_post_features") RequestBody buy_sell_post_features, @Part("buy_sell_post_expected_price") RequestBody buy_sell_post_expected_price, @Part List<MultipartBody.Part> postImages, @Part("user_name") RequestBody user_name, @Part("country_code") RequestBody country_code, @Part("product_type") RequestBody product_type, @Part("user_mobile") RequestBody user_mobile, @Part("location") RequestBody location, @Part("language_id") RequestBody language_id);

    /**
     * Form-encoded variant that sends text fields only. The multipart overload below carries the
     * photo and ID parts.
     */
    @FormUrlEncoded
    @POST("access_card_controller.php")
    Single<CommonResponse> AddEditAccessCard(@Field("AddEditAccessCard") String AddEditAccessCard, @Field("society_id") String society_id, @Field("user_id") String user_id, @Field("unit_id") String unit_id, @Field("user_name") String user_name, @Field("user_type") String user_type, @Field("member_status") String member_status, @Field("access_card_remarks") String access_card_remarks, @Field("access_card_id") String access_card_id, @Field("language_id") String language_id);

    @Multipart
    @POST("access_card_controller.php")
    Single<CommonResponse> AddEditAccessCard(@Part("AddEditAccessCard") RequestBody AddEditAccessCard, @Part("user_id") RequestBody user_id, @Part("user_type") RequestBody user_type, @Part("member_status") RequestBody member_status, @Part("access_card_remarks") RequestBody access_card_remarks, @Part("society_id") RequestBody society_id, @Part("access_card_id") RequestBody access_card_id, @Part("first_name") RequestBody first_name, @Part("middle_name") RequestBody middle_name, @Part("last_name") RequestBody last_name, @Part("emergency_contact_name") RequestBody emergency_contact_name, @Part("emergency_contact_country_code") RequestBody emergency_contact_country_code, @Part("emergency_contact_number") RequestBody emergency_contact_number, @Part("personal_email") RequestBody personal_email, @Part List<MultipartBody.Part> ids, @Part("designation") RequestBody designation, @Part("department") RequestBody department, @Part("work_location") RequestBody work_location, @Part("has_vehicle") RequestBody has_vehicle, @Part("vehicle_type[]") List<RequestBody> vehicle_type, @Part("vehicle_model[]") List<RequestBody> vehicle_model, @Part("allotted_parking_no[]") List<RequestBody> allotted_parking_no, @Part("vehicle_rto_number[]") List<RequestBody> vehicle_rto_number, @Part("old_id_proof") RequestBody old_id_proof, @Part("old_applicant_photo") RequestBody old_applicant_photo, @Part MultipartBody.Part applicant_photo);

    @FormUrlEncoded
    @POST("get_election_controller.php")
    Single<CommonResponse> AddElectionvote(@Field("addElectionVote") String addElectionVote, @Field("election_id") String election_id, @Field("user_id") String user_id, @Field("unit_id") String unit_id, @Field("society_id") String society_id, @Field("election_user_id") String election_user_id, @Field("language_id") String language_id);

    /**
     * send_otp is passed through as a string, together with the contact fields.
     */
    @FormUrlEncoded
    @POST("property_controller.php")
    Single<CommonResponse> AddExpoInterest(@Field("addInterestInExpo") String addInterestInExpo, @Field("society_id") String society_id, @Field("language_id") String language_id, @Field("country_code") String country_code, @Field("user_mobile") String user_mobile, @Field("property_expo_id") String property_expo_id, @Field("user_preference") String user_preference, @Field("user_name") String user_name, @Field("user_email") String user_email, @Field("send_otp") String send_otp);

    @FormUrlEncoded
    @POST("employee_schedule_controller.php")
    Single<CommonResponse> AddRating(@Field("addRating") String addRating, @Field("society_id") String society_id, @Field("emp_id") String emp_id, @Field("unit_id") String unit_id, @Field("rating_star") String rating_star, @Field("rating_msg") String rating_msg, @Field("user_id") String user_id, @Field("language_id") String language_id);

    @FormUrlEncoded
    @POST("voting_list_controller.php")
    Single<CommonResponse> AddVoting(@Field("addVote") String addVote, @Field("voting_id") String voting_id, @Field("unit_id") String unit_id, @Field("society_id") String society_id, @Field("voting_option_id") String voting_option_id, @Field("user_id") String user_id, @Field("language_id") String language_id);

    /**
     * Books by table_slot_id. The cancel call below identifies a booking by table_slot_booking_id
     * instead.
     */
    @FormUrlEncoded
    @POST("restaurant_order_booking_controller.php")
    Single<CommonResponse> BookTable(@Field("BookTable") String bookTable, @Field("society_id") String society_id, @Field("user_id") String user_id, @Field("unit_id") String unit_id, @Field("local_service_provider_id") String local_service_provider_id, @Field("table_booking_date") String table_booking_date, @Field("table_slot_id") String table_slot_id, @Field("no_of_guest") String no_of_guest, @Field("language_id") String language_id);

    /**
     * Needs the table_slot_booking_id of an existing booking, not the slot id used when booking.
     */
    @FormUrlEncoded
    @POST("restaurant_order_booking_controller.php")
    Single<CommonResponse> CancelBookTable(@Field("CancelBookTable") String CancelBookTable, @Field("society_id") String society_id, @Field("user_id") String user_id, @Field("unit_id") String unit_id, @Field("local_service_provider_id") String local_service_provider_id, @Field("table_booking_date") String table_booking_date, @Field("table_slot_booking_id") String table_slot_booking_id, @Field("language_id") String language_id);

    /**
     * Identifies the booking by event_attend_id as well as event_id.
     */
    @FormUrlEncoded
    @POST("user_event_controller.php")
    Single<CommonResponse> CancelPasses(@Field("cancelAttend") String cancelAttend, @Field("society_id") String society_id, @Field("user_id") String user_id, @Field("unit_id") String unit_id, @Field("event_id") String event_id, @Field("event_attend_id") String event_attend_id, @Field("language_id") String language_id);

    @FormUrlEncoded
    @POST("access_card_controller.php")
    Single<CommonResponse> ChangeAccessCardStatus(@Field("ChangeAccessCardStatus") String ChangeAccessCardStatus, @Field("society_id") String society_id, @Field("user_id") String user_id, @Field("user_name") String user_name, @Field("access_card_id") String access_card_id, @Field("access_card_approval_id") String access_card_approval_id, @Field("access_card_status") String access_card_status, @Field("owner_reject_remarks") String owner_reject_remarks, @Field("language_id") String language_id);

    /**
     * no_of_person and no_of_months travel as strings, so Retrofit does no numeric or range check.
     */
    @FormUrlEncoded
    @POST("get_facility_controller.php")
    Single<FacilityAvailabilityResponse> CheckFacilityAvailiity(@Field("checkAvailiity") String checkAvailiity, @Field("society_id") String society_id, @Field("facility_id") String facility_id, @Field("facility_type") String facility_type, @Field("book_date") String book_date, @Field("user_type") String user_type, @Field("no_of_person") String no_of_person, @Field("no_of_months") String no_of_months, @Field("language_id") String language_id);

    /**
     * Returns the start-time model for book_date. The next call in this group,
     * CheckFacilityStartTime, takes booking_start_time_days.
     */
    @FormUrlEncoded
    @POST("get_facility_controller.php")
    Single<FacilitystartTimeResponse> CheckFacilityDate(@Field("checkFacilityDate") String checkFacilityDate, @Field("society_id") String society_id, @Field("facility_id") String facility_id, @Field("facility_type") String facility_type, @Field("user_type") String user_type, @Field("book_date") String book_date, @Field("language_id") String language_id);


    /**
     * Returns the end-time model. GetFacilityMonthList then takes both booking_start_time_days and
     * booking_end_time_days.
     */
    @FormUrlEncoded
    @POST("get_facility_controller.php")
    Single<FacilityEndTimeResponse> CheckFacilityStartTime(@Field("checkFacilityTime") String checkFacilityTime, @Field("society_id") String society_id, @Field("facility_id") String facility_id, @Field("facility_type") String facility_type, @Field("book_date") String book_date, @Field("user_type") String user_type, @Field("booking_start_time_days") String booking_start_time_days, @Field("language_id") String language_id);


    /**
     * The key emergencyContact_id mixes camel and snake case and is sent exactly so.
     */
    @FormUrlEncoded
    @POST("resident_register_controller.php")
    Single<CommonResponse> DELETE_EMERGENCY_NUMBER(@Field("deleteEmergencyContact") String deleteEmergencyContact, @Field("parent_id") String parent_id, @Field("society_id") String society_id, @Field("emergencyContact_id") String emergencyContact_id, @Field("language_id") String language_id);

    /**
     * Posts to resident_register_controller, not family_controller like APPROVE_MEMBER_FAMILY.
     * member_status is sent along with the ids.
     */
    @FormUrlEncoded
    @POST("resident_register_controller.php")
    Single<CommonResponse> DELETE_MEMBER_FAMILY(@Field("deleteFamilyMember") String deleteFamilyMember, @Field("user_id") String user_id, @Field("parent_id") String parent_id, @Field("society_id") String society_id, @Field("member_status") String member_status, @Field("language_id") String language_id);

    @FormUrlEncoded
    @POST("access_card_controller.php")
    Single<CommonResponse> DeleteAccessCard(@Field("DeleteAccessCard") String DeleteAccessCard, @Field("society_id") String society_id, @Field("user_id") String user_id, @Field("access_card_id") String access_card_id, @Field("language_id") String language_id);

    @FormUrlEncoded
    @POST("user_visitor_controller.php")
    Single<CommonResponse> DeleteDailyVisitors(@Field("deleteDailyVisitor") String deleteDailyVisitor, @Field("unit_id") String unit_id, @Field("user_id") String user_id, @Field("visitor_id") String visitor_id, @Field("society_id") String society_id, @Field("language_id") String language_id);

    @FormUrlEncoded
    @POST("buy_sell_with_plan_controller.php")
    Single<CommonResponse> DeleteMyBuySellPost(@Field("DeleteMyBuySellPost") String DeleteMyBuySellPost, @Field("society_id") String society_id, @Field("user_id") String user_id, @Field("buy_sell_post_id") String buy_sell_post_id, @Field("language_id") String language_id);

    /**
     * The key spelling "DeleteUserNotificationAllTimline" must match as written. The call sends
     * only user_id, society_id and language_id.
     */
    @FormUrlEncoded
    @POST("user_notification_controller.php")
    Single<CommonResponse> DeleteUserNotificationAllTimline(@Field("DeleteUserNotificationAllTimline") String DeleteUserNotificationAllTimline, @Field("user_id") String user_id, @Field("society_id") String society_id, @Field("language_id") String language_id);

    @FormUrlEncoded
    @POST("user_visitor_controller.php")
    Single<CommonResponse> DeleteVisitors(@Field("deleteVisitor") String deleteVisitor, @Field("visitor_id") String visitor_id, @Field("user_id") String user_id, @Field("user_name") String user_name, @Field("visitor_name") String visitor_name, @Field("society_id") String society_id, @Field("language_id") String language_id);

    /**
     * This, GetInquiryDetails and GetTransactionDetails share one file and parse into
     * PropertyPointsResponse. They use camelCase startDate and endDate, and none sends society_id
     * or language_id. The date format is up to the caller, since the values go as plain strings.
     */
    @FormUrlEncoded
    @POST("builder_property_controller.php")
    Single<PropertyPointsResponse> GetAllPropertyDetails(@Field("getAllProperties") String getAllProperties, @Field("user_id") String user_id, @Field("startDate") String startDate, @Field("endDate") String endDate);

    /**
     * pincode is sent as a string, so leading zeros survive.
     */
    @FormUrlEncoded
    @POST("registration_details_controller.php")
    Single<CommonResponse> GetAreaName(@Field("GetAreaName") String GetAreaName, @Field("society_id") String society_id, @Field("pincode") String pincode);

    @FormUrlEncoded
    @POST("property_controller.php")
    Single<GetBuilderPropertyResponse> GetBuilderPropertyDetails(@Field("getFilterList") String getFilterList, @Field("society_id") String society_id, @Field("language_id") String language_id);

    /**
     * The mobile_code parameter goes out under the key country_code.
     */
    @FormUrlEncoded
    @POST("property_controller.php")
    Single<PropertyHomeActivityResponse> GetCredaiHomeProperty(@Field("getHomeProperty") String getHomeProperty, @Field("society_id") String society_id, @Field("language_id") String language_id, @Field("country_code") String mobile_code, @Field("user_mobile") String user_mobile);

    /**
     * The key sent is "getElectionListNew", not the parameter name. The field userType is
     * camelCase, unlike user_type elsewhere.
     */
    @FormUrlEncoded
    @POST("get_election_controller.php")
    Single<ElectionResponse> GetElectionDetails(@Field("getElectionListNew") String getElectionList, @Field("society_id") String society_id, @Field("userType") String userType, @Field("user_id") String user_id, @Field("unit_id") String unit_id, @Field("block_id") String block_id, @Field("floor_id") String floor_id, @Field("member_status") String member_status, @Field("language_id") String language_id);

    @FormUrlEncoded
    @POST("get_election_controller.php")
    Single<CommonResponse> GetElectionStatus(@Field("ApplyStatus") String ApplyStatus, @Field("election_id") String election_id, @Field("user_id") String user_id, @Field("unit_id") String unit_id, @Field("society_id") String society_id, @Field("language_id") String language_id);

    /**
     * The key sent is "getFullFacilityDetailsNewTax". unit_name is sent alongside unit_id.
     */
    @FormUrlEncoded
    @POST("get_facility_controller.php")
    Single<FacilityFullDetailsResponse> GetFacilityDetails(@Field("getFullFacilityDetailsNewTax") String getFullFacilityDetails, @Field("society_id") String society_id, @Field("facility_id") String facility_id, @Field("unit_name") String unit_name, @Field("user_id") String user_id, @Field("user_type") String user_type, @Field("unit_id") String unit_id, @Field("language_id") String language_id);


    /**
     * Sends both start and end days plus no_of_person. The parameter order differs from the field
     * order of the other facility calls, so callers must pass arguments by this signature.
     */
    @FormUrlEncoded
    @POST("get_facility_controller.php")
    Single<FacilityMonthResponse> GetFacilityMonthList(@Field("checkFacilityMonth") String checkFacilityMonth, @Field("society_id") String society_id, @Field("facility_id") String facility_id, @Field("facility_type") String facility_type, @Field("book_date") String book_date, @Field("no_of_person") String no_of_person, @Field("booking_start_time_days") String booking_start_time_days, @Field("user_type") String user_type, @Field("booking_end_time_days") String booking_end_time_days, @Field("language_id") String language_id);


    @FormUrlEncoded
    @POST("builder_property_controller.php")
    Single<PropertyPointsResponse> GetInquiryDetails(@Field("getInquiries") String getInquiries, @Field("user_id") String user_id, @Field("startDate") String startDate, @Field("endDate") String endDate);

    @FormUrlEncoded
    @POST("chat_list_controller.php")
    Single<MemberListResponse> GetMemberList(@Field("getMemberList") String getMemberList, @Field("society_id") String society_id, @Field("unit_id") String unit_id, @Field("group_id") String group_id, @Field("user_type") String user_type, @Field("user_id") String user_id, @Field("isCheckAccess") String isCheckAccess, @Field("language_id") String language_id);

    @FormUrlEncoded
    @POST("chat_list_controller.php")
    Single<MemberListResponse> GetMemberListRecent(@Field("getRecentChatMember") String getRecentChatMember, @Field("society_id") String society_id, @Field("user_id") String user_id, @Field("user_type") String user_type, @Field("unit_id") String unit_id, @Field("language_id") String language_id);

    @FormUrlEncoded
    @POST("access_card_controller.php")
    Single<AccessCardResponse> GetMyAccessCardList(@Field("GetMyAccessCardList") String GetMyAccessCardList, @Field("society_id") String society_id, @Field("user_id") String user_id, @Field("unit_id") String unit_id, @Field("user_type") String user_type, @Field("member_status") String member_status, @Field("language_id") String language_id);

    @FormUrlEncoded
    @POST("restaurant_order_booking_controller.php")
    Single<TableBookingListResponse> GetMyTableBooking(@Field("GetMyTableBooking") String GetMyTableBooking, @Field("society_id") String society_id, @Field("user_id") String user_id, @Field("restaurant_order_id") String restaurant_order_id, @Field("order_status_type") String order_status_type, @Field("language_id") String language_id);

    /**
     * Sends only user_id, with no society_id or language_id.
     */
    @FormUrlEncoded
    @POST("seasonal_greeting_controller.php")
    Single<SeasonalGreeatingNewResponse> GetNewGreetings(@Field("getSeasonalGreetings") String getSeasonalGreetings, @Field("user_id") String user_id);

    @FormUrlEncoded
    @POST("builder_property_controller.php")
    Single<GetPlanDetailsResponse> GetPlanDetails(@Field("getPlanList") String getPlanList, @Field("society_id") String society_id, @Field("user_id") String user_id, @Field("language_id") String language_id);

    /**
     * Also parses into PropertyPointsResponse, but sends society_id and no date range.
     */
    @FormUrlEncoded
    @POST("builder_property_controller.php")
    Single<PropertyPointsResponse> GetPointsDetails(@Field("getMyDetails") String getMyDetails, @Field("society_id") String society_id, @Field("user_id") String user_id);

    @FormUrlEncoded
    @POST("voting_list_controller.php")
    Single<ElectionResultResponse> GetPollRsult(@Field("getVotingResult") String getVotingResult, @Field("voting_id") String voting_id, @Field("society_id") String society_id, @Field("language_id") String language_id);

    @FormUrlEncoded
    @POST("property_controller.php")
    Single<PropertyDetailsResponse> GetPropertyDetails(@Field("getPropertyDetails") String getPropertyDetails, @Field("property_id") String property_id, @Field("country_code") String country_code, @Field("user_mobile") String user_mobile, @Field("society_id") String society_id);

    /**
     * The key "getekeeperList" must be sent exactly as written. The reply parses into
     * GatekeeperListResponse.
     */
    @FormUrlEncoded
    @POST("chat_list_controller.php")
    Single<GatekeeperListResponse> GetSecurityList(@Field("getekeeperList") String getekeeperList, @Field("society_id") String society_id, @Field("user_id") String user_id, @Field("unit_id") String unit_id, @Field("language_id") String language_id);

    /**
     * Uses the "getekeeperListNew" key, but parses into MemberListResponse, the same type as the
     * member lists, not GatekeeperListResponse.
     */
    @FormUrlEncoded
    @POST("chat_list_controller.php")
    Single<MemberListResponse> GetSecurityListChatNew(@Field("getekeeperListNew") String getekeeperListNew, @Field("society_id") String society_id, @Field("user_id") String user_id, @Field("unit_id") String unit_id, @Field("language_id") String language_id);

    @FormUrlEncoded
    @POST("restaurant_order_booking_controller.php")
    Single<TableBookingDateListResponse> GetTableBookingDate(@Field("GetTableBookingDate") String GetTableBookingDate, @Field("society_id") String society_id, @Field("user_id") String user_id, @Field("unit_id") String unit_id, @Field("local_service_provider_id") String local_service_provider_id, @Field("language_id") String language_id);

    /**
     * full_date and table_details_id are sent as given. The dates come from GetTableBookingDate in
     * the same file.
     */
    @FormUrlEncoded
    @POST("restaurant_order_booking_controller.php")
    Single<TableBookingTimeSlotListResponse> GetTableTimeSlot(@Field("GetTableTimeSlot") String GetTableTimeSlot, @Field("society_id") String society_id, @Field("user_id") String user_id, @Field("unit_id") String unit_id, @Field("local_service_provider_id") String local_service_provider_id, @Field("full_date") String full_date, @Field("table_details_id") String table_details_id, @Field("language_id") String language_id);


    @FormUrlEncoded
    @POST("builder_property_controller.php")
    Single<PropertyPointsResponse> GetTransactionDetails(@Field("getTransactionDetails") String getTransactionDetails, @Field("user_id") String user_id, @Field("startDate") String startDate, @Field("endDate") String endDate);

    /**
     * Same action key and fields as CancelPasses, but posted to the guest controller file.
     */
    @FormUrlEncoded
    @POST("guest_user_event_controller.php")
    Single<CommonResponse> GuestCancelPasses(@Field("cancelAttend") String cancelAttend, @Field("society_id") String society_id, @Field("user_id") String user_id, @Field("unit_id") String unit_id, @Field("event_id") String event_id, @Field("event_attend_id") String event_attend_id, @Field("language_id") String language_id);

    @FormUrlEncoded
    @POST("guest_user_event_controller.php")
    Single<MyEventResponse> GuestMyEvent(@Field("getMyBooking") String getMyBooking, @Field("society_id") String society_id, @Field("user_id") String user_id, @Field("unit_id") String unit_id, @Field("user_type") String user_type, @Field("language_id") String language_id);

    /**
     * Same key and file as GuestCancelPasses, but the field set differs. This one sends user_name
     * and sends no user_id or event_attend_id.
     */
    @FormUrlEncoded
    @POST("guest_user_event_controller.php")
    Single<CommonResponse> GuestdelAttendList(@Field("cancelAttend") String cancelAttend, @Field("society_id") String society_id, @Field("event_id") String event_id, @Field("unit_id") String unit_id, @Field("user_name") String user_name, @Field("language_id") String language_id);

    /**
     * The key sent is "getEventList", even though the parameter is named getEventDetail.
     */
    @FormUrlEncoded
    @POST("guest_user_event_controller.php")
    Single<EventResponse> GuestgetEventDetail(@Field("getEventList") String getEventDetail, @Field("society_id") String society_id, @Field("unit_id") String unit_id, @Field("user_id") String user_id, @Field("language_id") String language_id);

    /**
     * Sent as "getEventDetailsNew". Renaming the Java parameter does not change the request.
     */
    @FormUrlEncoded
    @POST("guest_user_event_controller.php")
    Single<EventDetailsDataResponse> GuestgetEventDetailSingle(@Field("getEventDetailsNew") String getEventDetailSingle, @Field("society_id") String society_id, @Field("unit_id") String unit_id, @Field("user_id") String user_id, @Field("user_type") String user_type, @Field("event_id") String event_id, @Field("country_id") String country_id, @Field("language_id") String language_id);

    /**
     * Sent as "getPassesDayWise". event_attend_id is included along with event_id.
     */
    @FormUrlEncoded
    @POST("guest_user_event_controller.php")
    Single<PassResponse> GuestgetEventPasses(@Field("getPassesDayWise") String getEventPasses, @Field("society_id") String society_id, @Field("unit_id") String unit_id, @Field("user_id") String user_id, @Field("event_id") String event_id, @Field("event_attend_id") String event_attend_id, @Field("language_id") String language_id);

    /**
     * Sent under the key "bookEventUnpaid", yet the reply is parsed as EventResponse, the same
     * type GuestgetEventDetail uses. All person counts travel as strings, so Retrofit checks no
     * totals.
     */
    @FormUrlEncoded
    @POST("guest_user_event_controller.php")
    Single<EventResponse> GuestsetAttendList(@Field("bookEventUnpaid") String setAttendList, @Field("society_id") String society_id, @Field("event_id") String event_id, @Field("events_day_id") String events_day_id, @Field("user_id") String user_id, @Field("unit_id") String unit_id, @Field("going_person") String going_person, @Field("adult_person") String adult_person, @Field("child_person") String child_person, @Field("guest_person") String guest_person, @Field("notes") String notes, @Field("user_name") String user_name, @Field("language_id") String language_id);

}
