package com.zalnoro.network;
import com.zalnoro.buysell.response.BuySellListResponse;
import com.zalnoro.buysell.response.BuySellPlanResponse;
import com.zalnoro.networkResponce.AccessCardResponse;
import com.zalnoro.networkResponce.AddReplyCommentResponse;
import com.zalnoro.networkResponce.AdditionalAddressResponse;
import com.zalnoro.networkResponce.AllDetailsResponse;
import com.zalnoro.networkResponce.AssociationAboutResponse;
import com.zalnoro.networkResponce.AssociationDetailsResponse;
import com.zalnoro.networkResponce.AssociationEditorResponse;
import com.zalnoro.networkResponce.AssociationReferListResponse;
import com.zalnoro.networkResponce.BalanceSheetCatResponse;
import com.zalnoro.networkResponce.BalanceSheetRecodeResponse;
import com.zalnoro.networkResponce.BankAccResponse;
import com.zalnoro.networkResponce.BillResponse;
import com.zalnoro.networkResponce.BirthdayListResponse;
import com.zalnoro.networkResponce.BlockFloorDataResponse;
import com.zalnoro.networkResponce.BlockResponse;
import com.zalnoro.networkResponce.BuildingDetailsResponse;
import com.zalnoro.networkResponce.CardResponse;
import com.zalnoro.networkResponce.CartResponse;
import com.zalnoro.networkResponce.ChatResponse;
import com.zalnoro.networkResponce.CheckListResponse;
import com.zalnoro.networkResponce.ChildAlertResponse;
import com.zalnoro.networkResponce.ChildSecurityResponse;
import com.zalnoro.networkResponce.ClassiFiedResponse;
import com.zalnoro.networkResponce.ClassiFiedSubcategoryResponse;
import com.zalnoro.networkResponce.CommentResponse;
import com.zalnoro.networkResponce.CommercialListResponse;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.ComplainCategoryResponce;
import com.zalnoro.networkResponce.ComplainResponse;
import com.zalnoro.networkResponce.DDMDocumentResponse;
import com.zalnoro.networkResponce.DDMTypeResponse;
import com.zalnoro.networkResponce.DailyVisitorResponse;
import com.zalnoro.networkResponce.DiscussionResponse;
import com.zalnoro.networkResponce.DocumentResponse;
import com.zalnoro.networkResponce.DocumentTypeResponse;
import com.zalnoro.networkResponce.ElectionResponse;
import com.zalnoro.networkResponce.ElectionResultResponse;
import com.zalnoro.networkResponce.EmergencyContactResponse;
import com.zalnoro.networkResponce.EmergencyResponse;
import com.zalnoro.networkResponce.EmojiResponse;
import com.zalnoro.networkResponce.EmployeeAttendanceResponse;
import com.zalnoro.networkResponce.EmployeeTypeResponse;
import com.zalnoro.networkResponce.EventDetailsDataResponse;
import com.zalnoro.networkResponce.EventResponse;
import com.zalnoro.networkResponce.ExVisitorResponse;
import com.zalnoro.networkResponce.ExpensesResponse;
import com.zalnoro.networkResponce.FULL_Res;
import com.zalnoro.networkResponce.FacilityAvailabilityResponse;
import com.zalnoro.networkResponce.FacilityEndTimeResponse;
import com.zalnoro.networkResponce.FacilityFullDetailsResponse;
import com.zalnoro.networkResponce.FacilityMonthResponse;
import com.zalnoro.networkResponce.FacilityResponse;
import com.zalnoro.networkResponce.FacilitystartTimeResponse;
import com.zalnoro.networkResponce.FamilyMemberResponse;
import com.zalnoro.networkResponce.FincasysTeamResponse;
import com.zalnoro.networkResponce.FloorUnitResponse;
import com.zalnoro.networkResponce.GalleryAlbumResponse;
import com.zalnoro.networkResponce.GalleryImageResponse;
import com.zalnoro.networkResponce.GalleryResponse;
import com.zalnoro.networkResponce.GatekeeperListResponse;
import com.zalnoro.networkResponce.GeoTagMembersResponse;
import com.zalnoro.networkResponce.GuestLoginResponse;
import com.zalnoro.networkResponce.HomeMenuResponse;
import com.zalnoro.networkResponce.HousieGameInfoResponse;
import com.zalnoro.networkResponce.HousieHistoryResultResponse;
import com.zalnoro.networkResponce.HousieJoinRoomResponce;
import com.zalnoro.networkResponce.HousieJoinRoomResponse;
import com.zalnoro.networkResponce.HousieRulesResponse;
import com.zalnoro.networkResponce.HousieWinnerResponse;
import com.zalnoro.networkResponce.KBGGameListResponse;
import com.zalnoro.networkResponce.KBGGameResultHistoryResponse;
import com.zalnoro.networkResponce.KBGQuestionResponse;
import com.zalnoro.networkResponce.KBGSubmitResultResponse;
import com.zalnoro.networkResponce.KhataCustomerListResponse;
import com.zalnoro.networkResponce.KhataReportResponse;
import com.zalnoro.networkResponce.KhataTransactionResponse;
import com.zalnoro.networkResponce.LanguageBySocietyResponse;
import com.zalnoro.networkResponce.LanguageResponse;
import com.zalnoro.networkResponce.LocationResponse;
import com.zalnoro.networkResponce.LoginResponse;
import com.zalnoro.networkResponce.LostFoundResponse;
import com.zalnoro.networkResponce.MaintenanceDetailsResponse;
import com.zalnoro.networkResponce.MaintenanceResponse;
import com.zalnoro.networkResponce.MemberListResponse;
import com.zalnoro.networkResponce.MemberPlanResponse;
import com.zalnoro.networkResponce.MemberResponse;
import com.zalnoro.networkResponce.MerchantResponse;
import com.zalnoro.networkResponce.MyActivityResponse;
import com.zalnoro.networkResponce.MyClassifiedItemsResponse;
import com.zalnoro.networkResponce.MyEventResponse;
import com.zalnoro.networkResponce.MyFacilityResponse;
import com.zalnoro.networkResponce.MyResourcesResponse;
import com.zalnoro.networkResponce.MyUnitResponse;
import com.zalnoro.networkResponce.NearByServiceProviderResponse;
import com.zalnoro.networkResponce.NewMemberResponse;
import com.zalnoro.networkResponce.NewsFeedResponse;
import com.zalnoro.networkResponce.NotesResponse;
import com.zalnoro.networkResponce.NoticeBoardResponse;
import com.zalnoro.networkResponce.NotificationResponse;
import com.zalnoro.networkResponce.OccupationResponse;
import com.zalnoro.networkResponce.OnlineTransactionResponse;
import com.zalnoro.networkResponce.OrderHistoryListResponse;
import com.zalnoro.networkResponce.OtherClassifiedItemsResponse;
import com.zalnoro.networkResponce.ParcelResponse;
import com.zalnoro.networkResponce.ParkingListResponse;
import com.zalnoro.networkResponce.ParkingResponse;
import com.zalnoro.networkResponce.PassResponse;
import com.zalnoro.networkResponce.PaymentGatewayResponse;
import com.zalnoro.networkResponce.PenaltyResponse;
import com.zalnoro.networkResponce.ProfessionCategoryResponse;
import com.zalnoro.networkResponce.ProfessionalDetailResponse;
import com.zalnoro.networkResponce.ProfilePicResponse;
import com.zalnoro.networkResponce.PropertyResponse;
import com.zalnoro.networkResponce.ReferListResponce;
import com.zalnoro.networkResponce.ReminderResponse;
import com.zalnoro.networkResponce.RemoveCartResponse;
import com.zalnoro.networkResponce.RenewPlanDetailsResponse;
import com.zalnoro.networkResponce.RequestResponse;
import com.zalnoro.networkResponce.RequestResponseDetail;
import com.zalnoro.networkResponce.ResourceTimingResponse1;
import com.zalnoro.networkResponce.RestaurantCartResponse;
import com.zalnoro.networkResponce.RestaurantOrderProductResponse;
import com.zalnoro.networkResponce.RestaurantProductResponse;
import com.zalnoro.networkResponce.SeasonalGreeatingNewResponse;
import com.zalnoro.networkResponce.SecurityAlertAppResponse;
import com.zalnoro.networkResponce.ServiceProviderDetailsResponse;
import com.zalnoro.networkResponce.ServiceProviderResponse;
import com.zalnoro.networkResponce.ServiceProviderRestaurantCategoryResponse;
import com.zalnoro.networkResponce.ServiceProviderRestaurantMenuResponse;
import com.zalnoro.networkResponce.ServiceProviderSearchResponse;
import com.zalnoro.networkResponce.SliderResponse;
import com.zalnoro.networkResponce.SocietyResponse;
import com.zalnoro.networkResponce.Sos_Event_Response;
import com.zalnoro.networkResponce.StaffResponse;
import com.zalnoro.networkResponce.StaffTypeResponse;
import com.zalnoro.networkResponce.Status_Res;
import com.zalnoro.networkResponce.SurveyListResponse;
import com.zalnoro.networkResponce.SurveyQuestionResponse;
import com.zalnoro.networkResponce.SurveyResultResponse;
import com.zalnoro.networkResponce.TableBookingDateListResponse;
import com.zalnoro.networkResponce.TableBookingListResponse;
import com.zalnoro.networkResponce.TableBookingTimeSlotListResponse;
import com.zalnoro.networkResponce.TenantListResponse;
import com.zalnoro.networkResponce.UPIIntent_Res;
import com.zalnoro.networkResponce.UPIPay_Res;
import com.zalnoro.networkResponce.UPI_Res;
import com.zalnoro.networkResponce.UploadResponse;
import com.zalnoro.networkResponce.UserPaymentData;
import com.zalnoro.networkResponce.VehicleResponse;
import com.zalnoro.networkResponce.VersionResponse;
import com.zalnoro.networkResponce.ViewAccessCardDetails;
import com.zalnoro.networkResponce.VisitorResponse;
import com.zalnoro.networkResponce.VisitorTypeResponse;
import com.zalnoro.networkResponce.VotingListResponse;
import com.zalnoro.networkResponce.VotingOptionResponse;
import com.zalnoro.networkResponce.WalletResponse;
import com.zalnoro.offer.model.GetOfferCategory;
import com.zalnoro.offer.model.GetOfferList;
import com.zalnoro.offer.model.GetStoreList;
import com.zalnoro.offer.model.GetStoreOffer;
import com.zalnoro.offer.responses.CategoryListResponse;
import com.zalnoro.offer.responses.CategoryOfferListResponse;
import com.zalnoro.offer.responses.StoreListResponse;
import com.zalnoro.offer.responses.StoreOfferResponse;
import com.zalnoro.property.response.GetBuilderPropertyResponse;
import com.zalnoro.property.response.GetPlanDetailsResponse;
import com.zalnoro.property.response.PropertyDetailsResponse;
import com.zalnoro.property.response.PropertyHomeActivityResponse;
import com.zalnoro.property.response.PropertyPointsResponse;
import com.zalnoro.requestUserParking.ParkingDetailResponse;
import com.zalnoro.requestUserParking.ParkingTypeResponse;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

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

    /**
     * Shares vehicle_controller.php with deleteVehicle. The only thing in the body that separates
     * the two requests is the name of the first field, getVehicleList here, so a null value for it
     * drops that marker entirely.
     */
    @FormUrlEncoded
    @POST("vehicle_controller.php")
    Single<VehicleResponse> getAllVehicleList(
            @Field("getVehicleList") String getVehicleList,
            @Field("society_id") String society_id,
            @Field("user_id") String user_id,
            @Field("language_id") String language_id
    );


    /**
     * qrcode_id travels with vehicle_id; a null qrcode_id is left out of the form rather than
     * posted empty.
     */
    @FormUrlEncoded
    @POST("vehicle_controller.php")
    Single<CommonResponse> deleteVehicle(
            @Field("deleteVehicle") String deleteVehicle,
            @Field("society_id") String society_id,
            @Field("user_id") String user_id,
            @Field("vehicle_id") String vehicle_id,
            @Field("qrcode_id") String qrcode_id,
            @Field("language_id") String language_id
    );


    /**
     * Same script as filterVisitorByDate and editDailyVisitor, told apart only by the first
     * field's name. The reply is parsed as ExVisitorResponse, the same type filterVisitorByDate
     * returns.
     */
    @FormUrlEncoded
    @POST("user_visitor_controller.php")
    Single<ExVisitorResponse> getArrivedVisitorList(
            @Field("getNewVisitorListCombo") String getNewVisitorListCombo,
            @Field("society_id") String society_id,
            @Field("user_id") String user_id,
            @Field("country_id") String country_id,
            @Field("language_id") String language_id

    );


    /**
     * start_date, end_date and filterType are posted exactly as the caller formats them. Nothing
     * here converts a date or checks that start comes before end.
     */
    @FormUrlEncoded
    @POST("user_visitor_controller.php")
    Single<ExVisitorResponse> filterVisitorByDate(
            @Field("getFilterData") String getFilterData,
            @Field("user_id") String user_id,
            @Field("start_date") String start_date,
            @Field("end_date") String end_date,
            @Field("society_id") String society_id,
            @Field("filterType") String filterType,
            @Field("language_id") String language_id
    );

    @FormUrlEncoded
    @POST("profesional_detail_controller.php")
    Single<ProfessionalDetailResponse> getAbout(
            @Field("getAbout") String getAbout,
            @Field("society_id") String society_id,
            @Field("user_id") String user_id,
            @Field("unit_id") String unit_id,
            @Field("language_id") String language_id
    );

    /**
     * Only society_id names the target; no user_id is sent.
     */
    @FormUrlEncoded
    @POST("buildingDetails_controller.php")
    Single<AssociationAboutResponse> getAssociationAbout(
            @Field("getAssociationAbout") String getAssociationAbout,
            @Field("society_id") String society_id,
            @Field("language_id") String language_id
    );


    /**
     * The reply is parsed as ComplainResponse, not CommonResponse like the other deletes, so a
     * change to that class affects this call too.
     */
    @FormUrlEncoded
    @POST("employee_list_controller.php")
    Single<ComplainResponse> deleteMyResource(
            @Field("deleteEmployee") String deleteEmployee,
            @Field("society_id") String society_id,
            @Field("emp_id") String emp_id,
            @Field("user_id") String user_id,
            @Field("unit_id") String unit_id,
            @Field("language_id") String language_id
    );

    /**
     * The Java parameter editEmployee goes out under the part name editMyEmp, because the
     * annotation's name is what is sent. profile_image and id_proof_imagge are raw parts that
     * carry their own form-data name, so the caller must build them with it. Either may be null to
     * leave that file out, with emp_profile_old and emp_id_proof_old still posted alongside.
     */
    @Multipart
    @POST("employee_list_controller.php")
    Single<CommonResponse> editMyEmp(
            @Part("editMyEmp") RequestBody editEmployee,
            @Part("society_id") RequestBody society_id,
            @Part("unit_id") RequestBody unit_id,
            @Part MultipartBody.Part profile_image,
            @Part MultipartBody.Part id_proof_imagge,
            @Part("emp_type_id") RequestBody emp_type,
            @Part("emp_name") RequestBody emp_name,
            @Part("emp_address") RequestBody emp_address,
            @Part("country_code") RequestBody country_code,
            @Part("emp_mobile") RequestBody emp_mobile,
            @Part("emp_profile_old") RequestBody emp_profile_old,
            @Part("emp_id_proof_old") RequestBody emp_id_proof_old,
            @Part("user_id") RequestBody user_id,
            @Part("emp_id") RequestBody emp_id,
            @Part("private_resource") RequestBody private_resource,
            @Part("language_id") RequestBody language_id
    );

    /**
     * The parameters deleteComplain and complain_id are sent as deleteRequest and request_id.
     * deletePaymentRequest also posts a deleteRequest field, but to a different script.
     */
    @FormUrlEncoded
    @POST("requests_controller.php")
    Single<CommonResponse> deleteRequest(
            @Field("deleteRequest") String deleteComplain,
            @Field("unit_id") String unit_id,
            @Field("user_id") String user_id,
            @Field("society_id") String society_id,
            @Field("request_id") String complain_id,
            @Field("language_id") String language_id
    );


    @FormUrlEncoded
    @POST("login_controller.php")
    Single<HomeMenuResponse> getAppMenuGuest(
            @Field("getAppMenuGuest") String getAppMenuGuest,
            @Field("society_id") String society_id,
            @Field("user_id") String user_id,
            @Field("device") String device,
            @Field("language_id") String language_id
    );


    /**
     * The marker field is balancesheet_pdf while the reply type is BalanceSheetCatResponse; the
     * field name, not the method name, decides what is posted.
     */
    @FormUrlEncoded
    @POST("balancesheet_controller.php")
    Single<BalanceSheetCatResponse> getBalanceCategory(
            @Field("balancesheet_pdf") String balanceSheetPdf,
            @Field("user_type") String user_type,
            @Field("user_id") String user_id,
            @Field("society_id") String society_id,
            @Field("language_id") String language_id
    );


    /**
     * month and year go out as strings next to balancesheet_id, in whatever format the caller
     * passes.
     */
    @FormUrlEncoded
    @POST("balancesheet_controller.php")
    Single<BalanceSheetRecodeResponse> getBalanceSheetRecode(
            @Field("balancesheet_recode") String balanceSheetrecode,
            @Field("balancesheet_id") String balancesheet_id,
            @Field("month") String month,
            @Field("year") String year,
            @Field("society_id") String society_id,
            @Field("language_id") String language_id
    );


    @FormUrlEncoded
    @POST("bank_controller.php")
    Single<BankAccResponse> getBankList(
            @Field("getBankList") String getBankList,
            @Field("society_id") String society_id,
            @Field("user_id") String user_id,
            @Field("language_id") String language_id
    );


    /**
     * The Java parameter getBillList is posted as getBillNew. Shares bill_controller.php with
     * getBillListDetails and getBillLists.
     */
    @FormUrlEncoded
    @POST("bill_controller.php")
    Single<BillResponse> getBillList(
            @Field("getBillNew") String getBillList,
            @Field("unit_id") String unit_id,
            @Field("society_id") String society_id,
            @Field("month") String month,
            @Field("year") String year,
            @Field("language_id") String language_id
    );

    /**
     * The bill is named by receive_bill_id and bill_master_id together, plus country_id; any of
     * them is omitted when null.
     */
    @FormUrlEncoded
    @POST("bill_controller.php")
    Single<BillResponse> getBillListDetails(
            @Field("getBillDetailsNew") String getBillDetailsNew,
            @Field("unit_id") String unit_id,
            @Field("society_id") String society_id,
            @Field("user_id") String user_id,
            @Field("receive_bill_id") String receive_bill_id,
            @Field("bill_master_id") String bill_master_id,
            @Field("country_id") String country_id,
            @Field("language_id") String language_id

    );

    /**
     * Multipart post under the addBillUnit marker, returning CommonResponse. previous_unit_read
     * and current_unit_read go as separate text parts, and no difference between them is computed
     * here. bill_image is a raw part with its own name and may be null to send no file.
     */
    @Multipart
    @POST("bill_controller.php")
    Single<CommonResponse> getBillLists(
            @Part("addBillUnit") RequestBody addBillUnit,
            @Part("receive_bill_id") RequestBody receive_bill_id,
            @Part("no_of_unit") RequestBody no_of_unit,
            @Part("society_id") RequestBody society_id,
            @Part("user_name") RequestBody user_name,
            @Part("user_id") RequestBody user_id,
            @Part("unit_id") RequestBody unit_id,
            @Part("bill_name") RequestBody bill_name,
            @Part("previous_unit_read") RequestBody previous_unit_read,
            @Part("current_unit_read") RequestBody current_unit_read,
            @Part MultipartBody.Part bill_image,
            @Part("language_id") RequestBody language_id
    );


    @FormUrlEncoded
    @POST("birthday_controller.php")
    Single<BirthdayListResponse> getBirthdayList(
            @Field("getBirthdayList") String getBirthdayList,
            @Field("user_id") String user_id,
            @Field("society_id") String society_id,
            @Field("language_id") String language_id
    );


    /**
     * The marker is getAllDetails on fast_data_controller.php, while the getAllDetails method
     * below posts getAllDetailsNewTag to another script; the two names must not be swapped.
     */
    @FormUrlEncoded
    @POST("fast_data_controller.php")
    Single<BlockFloorDataResponse> getBlockFloorData(
            @Field("getAllDetails") String getAllDetails,
            @Field("society_id") String society_id,
            @Field("user_id") String user_id,
            @Field("language_id") String language_id
    );


    /**
     * The key getAcitivity is sent as written; changing its spelling changes the field name on the
     * wire.
     */
    @FormUrlEncoded
    @POST("myactivity_controller.php")
    Single<MyActivityResponse> getActivity(
            @Field("getAcitivity") String getAcitivity,
            @Field("society_id") String society_id,
            @Field("user_id") String user_id,
            @Field("language_id") String language_id
    );

    /**
     * is_filter is the only Boolean field. Retrofit posts it through toString, so true goes out as
     * "true", and null omits the field altogether. Latitude and longitude are strings formatted by
     * the caller, e.g. "23.02".
     */
    @FormUrlEncoded
    @POST("fast_member_list_controller.php")
    Single<AllDetailsResponse> getAllDetails(
            @Field("getAllDetailsNewTag") String getAllDetailsNewTag,
            @Field("society_id") String society_id,
            @Field("my_id") String my_id,
            @Field("my_block_id") String my_block_id,
            @Field("user_latitude") String user_latitude,
            @Field("user_longitude") String user_longitude,
            @Field("block_id") String block_id,
            @Field("floor_id") String floor_id,
            @Field("language_id") String language_id,
            @Field("is_filter") Boolean isFilter,
            @Field("my_team") String my_team,
            @Field("get_new_member") String get_new_member,
            @Field("blood_group") String blood_group,
            @Field("professional_type") String professional_type,
            @Field("block_position") String block_position
    );


    @FormUrlEncoded
    @POST("user_notes_controller.php")
    Single<CommonResponse> deleteNote(
            @Field("deleteNote") String deleteNote,
            @Field("note_id") String note_id,
            @Field("user_id") String user_id,
            @Field("language_id") String language_id
    );


    @FormUrlEncoded
    @POST("lost_found_controller.php")
    Single<CommonResponse> deleteLostFound(
            @Field("deleteLostFound") String deleteLostFound,
            @Field("society_id") String society_id,
            @Field("lost_found_master_id") String lost_found_master_id,
            @Field("user_id") String user_id,
            @Field("language_id") String language_id
    );

    @FormUrlEncoded
    @POST("reminder_controller.php")
    Single<CommonResponse> deleteReminder(
            @Field("deleteReminder") String deleteReminder,
            @Field("reminder_id") String reminder_id,
            @Field("user_id") String user_id,
            @Field("language_id") String language_id
    );


    @FormUrlEncoded
    @POST("employee_schedule_controller.php")
    Single<CommonResponse> deleteSchedule(
            @Field("deleteSchedule") String deleteSchedule,
            @Field("schedule_id") String schedule_id,
            @Field("unit_id") String unit_id,
            @Field("society_id") String society_id,
            @Field("language_id") String language_id
    );


    @FormUrlEncoded
    @POST("parking_controller.php")
    Single<CommonResponse> deleteParking(
            @Field("parkingDelete") String parkingDelete,
            @Field("society_id") String society_id,
            @Field("user_id") String user_id,
            @Field("parking_id") String parking_id,
            @Field("language_id") String language_id
    );

    /**
     * The passbook entry is named by finbook_passbook_id (Java name passbook_id), with
     * active_status and finbook_customer_id sent alongside. The fin_book calls below differ from
     * this one only by their first field's name and their other keys.
     */
    @FormUrlEncoded
    @POST("fin_book_controller.php")
    Single<CommonResponse> deleteTransaction(
            @Field("deleteTransaction") String deleteTransaction,
            @Field("society_id") String society_id,
            @Field("finbook_passbook_id") String passbook_id,
            @Field("active_status") String active_status,
            @Field("finbook_customer_id") String finbook_customer_id,
            @Field("language_id") String language_id
    );

    @FormUrlEncoded
    @POST("fin_book_controller.php")
    Single<CommonResponse> deleteKhataCustomer(
            @Field("deleteCustomer") String deleteCustomer,
            @Field("society_id") String society_id,
            @Field("user_id") String user_id,
            @Field("finbook_customer_id") String finbook_customer_id,
            @Field("language_id") String language_id
    );

    /**
     * Every customer field is posted on each edit; a null argument leaves that field out of the
     * form.
     */
    @FormUrlEncoded
    @POST("fin_book_controller.php")
    Single<CommonResponse> editKhataCustomer(
            @Field("editCustomer") String editCustomer,
            @Field("society_id") String society_id,
            @Field("user_id") String user_id,
            @Field("finbook_customer_id") String finbook_customer_id,
            @Field("customer_name") String customer_name,
            @Field("customer_mobile") String customer_mobile,
            @Field("customer_address") String customer_address,
            @Field("language_id") String language_id
    );

    @FormUrlEncoded
    @POST("fin_book_controller.php")
    Single<CommonResponse> deleteKhataBillImage(
            @Field("deleteBillPhoto") String deleteBillPhoto,
            @Field("society_id") String society_id,
            @Field("finbook_customer_id") String finbook_customer_id,
            @Field("finbook_bill_photo_id") String finbook_bill_photo_id,
            @Field("language_id") String language_id
    );


    /**
     * Posts the same deleteReferance marker as the method below, but to
     * association_refer_controller.php and keyed by association_refer_id.
     */
    @FormUrlEncoded
    @POST("association_refer_controller.php")
    Single<CommonResponse> deleteReferAssociation(
            @Field("deleteReferance") String deleteReferance,
            @Field("association_refer_id") String association_refer_id,
            @Field("added_by") String added_by,
            @Field("society_id") String society_id,
            @Field("user_type") String user_type,
            @Field("language_id") String language_id
    );


    /**
     * The reply is parsed as ReferListResponce, not CommonResponse.
     */
    @FormUrlEncoded
    @POST("vendor_referance_controller.php")
    Single<ReferListResponce> deleteReferance(
            @Field("deleteReferance") String deleteReferance,
            @Field("society_id") String society_id,
            @Field("refer_id") String refer_id,
            @Field("added_by") String added_by,
            @Field("user_type") String user_type,
            @Field("language_id") String language_id
    );


    /**
     * The method is named deleteTenant, but the marker field is removeTenant.
     */
    @FormUrlEncoded
    @POST("switch_user_controller.php")
    Single<CommonResponse> deleteTenant(
            @Field("removeTenant") String removeTenant,
            @Field("society_id") String society_id,
            @Field("user_id") String user_id,
            @Field("tenant_user_id") String tenant_user_id,
            @Field("unit_id") String unit_id,
            @Field("language_id") String language_id
    );


    @FormUrlEncoded
    @POST("payment_request_controller.php")
    Single<CommonResponse> deletePaymentRequest(
            @Field("deleteRequest") String deleteRequest,
            @Field("society_id") String society_id,
            @Field("user_id") String user_id,
            @Field("payment_request_id") String payment_request_id,
            @Field("language_id") String language_id
    );

    /**
     * Here the marker deleteMyproperty comes second. Form fields travel as name/value pairs, so
     * the parameter order only changes its place in the body.
     */
    @FormUrlEncoded
    @POST("rent_sale_controller.php")
    Single<CommonResponse> deletePropertyData(
            @Field("rent_sale_id") String rent_sale_id,
            @Field("deleteMyproperty") String deleteMyproperty,
            @Field("unit_id") String unit_id,
            @Field("society_id") String society_id,
            @Field("language_id") String language_id
    );

    @FormUrlEncoded
    @POST("classified_controller.php")
    Single<CommonResponse> deleteUserClassifiedItem(
            @Field("deleteUserClassifiedItem") String deleteUserClassifiedItem,
            @Field("society_id") String society_id,
            @Field("user_id") String user_id,
            @Field("classified_master_id") String classified_master_id,
            @Field("language_id") String language_id
    );


    /**
     * The keys image_url_old and delteImgName are sent as written here.
     */
    @FormUrlEncoded
    @POST("classified_controller.php")
    Single<CommonResponse> deleteImage(
            @Field("deleteImage") String deleteImage,
            @Field("classified_master_id") String classified_master_id,
            @Field("user_id") String user_id,
            @Field("image_url_old") String image_url_old,
            @Field("delteImgName") String delteImgName,
            @Field("language_id") String language_id
    );


    /**
     * Multipart even though group_image is the only file; it may be null to post no image.
     * user_name goes as a text part.
     */
    @Multipart
    @POST("create_group_controller.php")
    Single<CommonResponse> editGroupChat(
            @Part("editGroup") RequestBody editGroup,
            @Part("society_id") RequestBody society_id,
            @Part("user_id") RequestBody user_id,
            @Part("group_name") RequestBody group_name,
            @Part("group_id") RequestBody group_id,
            @Part MultipartBody.Part group_image,
            @Part("user_name") RequestBody user_name,
            @Part("language_id") RequestBody language_id
    );


    /**
     * Multipart with no file at all. Each part is a RequestBody, and its own content type becomes
     * that part's header.
     */
    @Multipart
    @POST("create_group_controller.php")
    Single<CommonResponse> deleteGroup(
            @Part("deleteGroup") RequestBody deleteGroup,
            @Part("society_id") RequestBody society_id,
            @Part("group_id") RequestBody group_id,
            @Part("user_id") RequestBody user_id,
            @Part("language_id") RequestBody language_id
    );

    /**
     * profile_image is a raw part and may be null. week_days, in_time, out_time, visit_from and
     * valid_till are text parts whose format is set by whoever builds each RequestBody.
     */
    @Multipart
    @POST("user_visitor_controller.php")
    Single<CommonResponse> editDailyVisitor(
            @Part("editDailyVisitor") RequestBody editDailyVisitor,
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
            @Part MultipartBody.Part profile_image,
            @Part("visitor_sub_type_id") RequestBody visitor_sub_type_id,
            @Part("visitor_id") RequestBody visitor_id,
            @Part("language_id") RequestBody language_id
    );


    /**
     * Up to three images, each a raw part that may be null. The part key compalain_title is sent
     * as written, so it must stay spelled the way the server reads it.
     */
    @Multipart
    @POST("resident_complain_controller.php")
    Single<ComplainResponse> editComplain(
            @Part("editComplainNew") RequestBody editComplain,
            @Part("society_id") RequestBody society_id,
            @Part("complain_id") RequestBody complain_id,
            @Part("compalain_title") RequestBody compalain_title,
            @Part("complain_description") RequestBody complain_description,
            @Part MultipartBody.Part image1,
            @Part("unit_id") RequestBody unit_id,
            @Part("user_id") RequestBody user_id,
            @Part("user_name") RequestBody user_name,
            @Part("complaint_category") RequestBody complaint_category,
            @Part("complaint_status") RequestBody complaint_status,
            @Part MultipartBody.Part image2,
            @Part MultipartBody.Part image3,
            @Part("language_id") RequestBody language_id


    );


    /**
     * Same shape as editComplain, with two images and request_status in place of category and
     * status.
     */
    @Multipart
    @POST("requests_controller.php")
    Single<CommonResponse> editRequest(
            @Part("editRequestNew") RequestBody editRequest,
            @Part("society_id") RequestBody society_id,
            @Part("request_id") RequestBody request_id,
            @Part("request_title") RequestBody request_title,
            @Part("request_description") RequestBody request_description,
            @Part MultipartBody.Part image1,
            @Part("unit_id") RequestBody unit_id,
            @Part("user_id") RequestBody user_id,
            @Part("user_name") RequestBody user_name,
            @Part("request_status") RequestBody request_status,
            @Part MultipartBody.Part image2,
            @Part("language_id") RequestBody language_id
    );


    /**
     * No user_id is sent. Besides the marker (Java name getAllDetails, sent as getAllProperty),
     * the only keys are country_code, user_mobile, society_id and builder_id.
     */
    @FormUrlEncoded
    @POST("property_controller.php")
    Single<PropertyHomeActivityResponse> getAllProperty(
            @Field("getAllProperty") String getAllDetails,
            @Field("language_id") String language_id,
            @Field("country_code") String country_code,
            @Field("user_mobile") String user_mobile,
            @Field("society_id") String society_id,
            @Field("builder_id") String builder_id

    );


    /**
     * The Java parameter notes_id posts as note_id. share_with_admin is a string whose values the
     * caller chooses.
     */
    @FormUrlEncoded
    @POST("user_notes_controller.php")
    Single<CommonResponse> editNote(
            @Field("editNote") String editNote,
            @Field("note_id") String notes_id,
            @Field("society_id") String society_id,
            @Field("user_id") String user_id,
            @Field("note_title") String note_title,
            @Field("note_description") String note_description,
            @Field("share_with_admin") String share_with_admin,
            @Field("language_id") String language_id
    );


    /**
     * The editReferance marker is also used on association_refer_controller.php; only the script
     * and the other keys differ.
     */
    @FormUrlEncoded
    @POST("vendor_referance_controller.php")
    Single<CommonResponse> editReferance(
            @Field("editReferance") String editReferance,
            @Field("refer_id") String refer_id,
            @Field("society_id") String society_id,
            @Field("added_by") String added_by,
            @Field("vendor_name") String vendor_name,
            @Field("vendor_company_name") String vendor_company_name,
            @Field("contact_number") String contact_number,
            @Field("email") String email,
            @Field("business_category") String business_category,
            @Field("remarks") String remarks,
            @Field("user_type") String user_type,
            @Field("language_id") String language_id

    );


    @FormUrlEncoded
    @POST("association_refer_controller.php")
    Single<CommonResponse> editReferanceAssociation(
            @Field("editReferance") String editReferance,
            @Field("association_refer_id") String association_refer_id,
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
     * images is a list of raw parts. Each element adds one part under its own name, and an empty
     * list adds none, which leaves image_url_old as the only image data sent.
     */
    @Multipart
    @POST("classified_controller.php")
    Single<CommonResponse> editClassifiedItem(
            @Part("editClassifiedItem") RequestBody editClassifiedItem,
            @Part("classified_master_id") RequestBody classified_master_id,
            @Part("image_url_old") RequestBody image_url_old,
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
            @Part List<MultipartBody.Part> images,
            @Part("user_name") RequestBody user_name,
            @Part("country_code") RequestBody country_code,
            @Part("product_type") RequestBody product_type,
            @Part("user_mobile") RequestBody user_mobile,
            @Part("location") RequestBody location,
            @Part("language_id") RequestBody language_id
    );


    /**
     * Same layout as editClassifiedItem, with buy_sell_post_ keys and posted to
     * buy_sell_with_plan_controller.php.
     */
    @Multipart
    @POST("buy_sell_with_plan_controller.php")
    Single<CommonResponse> editBuySellPost(
            @Part("editBuySellPost") RequestBody editBuySellPost,
            @Part("buy_sell_post_id") RequestBody buy_sell_post_id,
            @Part("image_url_old") RequestBody image_url_old,
            @Part("classified_category_id") RequestBody classified_category_id,
            @Part("classified_sub_category_id") RequestBody classified_sub_category_id,
            @Part("society_id") RequestBody society_id,
            @Part("user_id") RequestBody user_id,
            @Part("city_id") RequestBody city_id,
            @Part("buy_sell_post_title") RequestBody buy_sell_post_title,
            @Part("buy_sell_post_description") RequestBody buy_sell_post_description,
            @Part("buy_sell_post_specification") RequestBody buy_sell_post_specification,
            @Part("buy_sell_post_brand_name") RequestBody buy_sell_post_brand_name,
            @Part("buy_sell_post_manufacturing_year") RequestBody buy_sell_post_manufacturing_year,
            @Part("buy_sell_post_features") RequestBody buy_sell_post_features,
            @Part("buy_sell_post_expected_price") RequestBody buy_sell_post_expected_price,
            @Part List<MultipartBody.Part> images,
            @Part("user_name") RequestBody user_name,
            @Part("country_code") RequestBody country_code,
            @Part("product_type") RequestBody product_type,
            @Part("user_mobile") RequestBody user_mobile,
            @Part("location") RequestBody location,
            @Part("language_id") RequestBody language_id
    );


    /**
     * Posts payerAccount together with the order fields to validateVpa.php. AMOUNT is a string, so
     * its decimal format, e.g. "150.00", is set by the caller.
     */
    @FormUrlEncoded
    @POST("paytm_checksum/validateVpa.php")
    Single<UPI_Res> generateTokenUPICall(
            @Field("code") String phonePe_CODE,
            @Field("MID") String phonePe_MID,
            @Field("M_KEY") String phonePe_M_KEY,
            @Field("ORDER_ID") String phonePe_ORDER_ID,
            @Field("CALLBACK_URL") String phonePe_CALLBACK_URL,
            @Field("paymentMode") String phonePe_paymentMode,
            @Field("payerAccount") String phonePe_payerAccount,
            @Field("AMOUNT") String phonePe_AMOUNT

    );


    /**
     * Sends exactly the same fields to the same script as generateTokenFUllCall; only the class
     * the reply is parsed into differs, UPIIntent_Res here.
     */
    @FormUrlEncoded
    @POST("paytm_checksum/init_Transaction.php")
    Single<UPIIntent_Res> generateTokenUPIINTENTCall(
            @Field("code") String phonePe_CODE,
            @Field("MID") String phonePe_MID,
            @Field("M_KEY") String phonePe_M_KEY,
            @Field("ORDER_ID") String phonePe_ORDER_ID,
            @Field("CALLBACK_URL") String phonePe_CALLBACK_URL,
            @Field("paymentMode") String phonePe_paymentMode,
            @Field("AMOUNT") String phonePe_AMOUNT

    );


    /**
     * Same request as generateTokenUPIINTENTCall, parsed as FULL_Res.
     */
    @FormUrlEncoded
    @POST("paytm_checksum/init_Transaction.php")
    Single<FULL_Res> generateTokenFUllCall(
            @Field("code") String phonePe_CODE,
            @Field("MID") String phonePe_MID,
            @Field("M_KEY") String phonePe_M_KEY,
            @Field("ORDER_ID") String phonePe_ORDER_ID,
            @Field("CALLBACK_URL") String phonePe_CALLBACK_URL,
            @Field("paymentMode") String phonePe_paymentMode,
            @Field("AMOUNT") String phonePe_AMOUNT

    );


    /**
     * The only init_Transaction.php call that adds payerAccount and txnTokenMobile; without them
     * its body would match the two calls above.
     */
    @FormUrlEncoded
    @POST("paytm_checksum/init_Transaction.php")
    Single<UPIPay_Res> generateRequestPayUPICall(
            @Field("code") String phonePe_CODE,
            @Field("MID") String phonePe_MID,
            @Field("M_KEY") String phonePe_M_KEY,
            @Field("ORDER_ID") String phonePe_ORDER_ID,
            @Field("CALLBACK_URL") String phonePe_CALLBACK_URL,
            @Field("paymentMode") String phonePe_paymentMode,
            @Field("payerAccount") String phonePe_payerAccount,
            @Field("txnTokenMobile") String phonePe_txnTokenMobile,
            @Field("AMOUNT") String phonePe_AMOUNT

    );

    /**
     * The key getBlocks is all that separates this request from getFloorUnitList on the same path.
     * It and getHomeMenu are the only methods here that send device.
     */
    @FormUrlEncoded
    @POST("block_list_controller.php")
    Single<BlockResponse> getBlockList(@Field("getBlocks") String GetBlockList,
                                       @Field("device") String device,
                                       @Field("society_id") String society_id,
                                       @Field("language_id") String language_id
    );

    /**
     * Parses into the same BlockResponse as getBlockList, but posts to a different controller with
     * a different key.
     */
    @FormUrlEncoded
    @POST("registration_details_controller.php")
    Single<BlockResponse> getBlocksCategory(@Field("getBlocksCategory") String GetBlockList,
                                            @Field("device") String device,
                                            @Field("society_id") String society_id,
                                            @Field("language_id") String language_id
    );

    /**
     * Shares buildingDetails_controller.php with getCommitteeDetails; the two differ only in the
     * first key and the response type.
     */
    @FormUrlEncoded
    @POST("buildingDetails_controller.php")
    Single<BuildingDetailsResponse> getBuildingDeatils(@Field("buildingDetails") String buildingDetails,
                                                       @Field("society_id") String society_id,
                                                       @Field("language_id") String language_id
    );


    /**
     * Short overload on the same path and key as the next method. It never sends city_id, state_id
     * or language_id. Calling the long overload with null for those three produces exactly this
     * body, because null fields are dropped.
     */
    @FormUrlEncoded
    @POST("rent_sale_controller.php")
    Single<PropertyResponse> getBuyNewProperty(@Field("getRentSellAllSociety") String getRentSellAllSociety,
                                               @Field("unit_id") String unit_id,
                                               @Field("user_type") String user_type,
                                               @Field("society_id") String society_id
    );

    /**
     * The compiler picks the overload by argument count; the server sees only the extra fields.
     * Keep the key identical to the short overload's key.
     */
    @FormUrlEncoded
    @POST("rent_sale_controller.php")
    Single<PropertyResponse> getBuyNewProperty(@Field("getRentSellAllSociety") String getRentSellAllSociety,
                                               @Field("unit_id") String unit_id,
                                               @Field("user_type") String user_type,
                                               @Field("society_id") String society_id,
                                               @Field("city_id") String city_id,
                                               @Field("state_id") String state_id,
                                               @Field("language_id") String language_id
    );

    @FormUrlEncoded
    @POST("buy_sell_with_plan_controller.php")
    Single<BuySellPlanResponse> getBuySellPlanList(@Field("getBuySellPlanList") String getBuySellPlanList,
                                                   @Field("society_id") String society_id,
                                                   @Field("block_id") String block_id,
                                                   @Field("floor_id") String floor_id,
                                                   @Field("unit_id") String unit_id,
                                                   @Field("user_id") String user_id,
                                                   @Field("language_id") String language_id

    );


    @FormUrlEncoded
    @POST("visiting_card_controller.php")
    Single<CardResponse> getCardsResponse(@Field("getCard") String getCard,
                                          @Field("society_id") String society_id
    );


    @Headers("Content-Type: application/json")
    @POST("category_offers")
    Single<CategoryOfferListResponse> getCategoryOffer(@Header("Authorization") String token
            , @Body GetOfferList getOfferList
                                                       );



    /**
     * Shares child_security_controller.php with getChildStatus. filter_date is sent as the caller
     * formats it.
     */
    @FormUrlEncoded
    @POST("child_security_controller.php")
    Single<ChildSecurityResponse> getChildSecurityList(@Field("getChildSecurityList") String getChildSecurityList,
                                                       @Field("society_id") String society_id,
                                                       @Field("user_id") String user_id,
                                                       @Field("filter_date") String filter_date,
                                                       @Field("language_id") String language_id
    );

    /**
     * child_name and user_name are free text and should be passed unencoded. Retrofit already
     * percent-encodes field values, so encoding them beforehand would encode them twice.
     */
    @FormUrlEncoded
    @POST("child_security_controller.php")
    Single<ChildAlertResponse> getChildStatus(@Field("getChildStatus") String getChildStatus,
                                              @Field("society_id") String society_id,
                                              @Field("child_security_id") String child_security_id,
                                              @Field("child_name") String child_name,
                                              @Field("user_name") String user_name,
                                              @Field("block_id") String block_id,
                                              @Field("user_id") String user_id,
                                              @Field("language_id") String language_id

    );



    /**
     * This method, getCityClassified and getCityRentSell send the identical getCity key and
     * fields. Only the path decides which controller answers.
     */
    @FormUrlEncoded
    @POST("location_controller_new.php")
    Single<LocationResponse> getCity(@Field("getCity") String getCity,
                                     @Field("state_id") String state_id,
                                     @Field("language_id") String language_id
    );

    /**
     * Same body as getCity; the path decides the controller.
     */
    @FormUrlEncoded
    @POST("classified_controller.php")
    Single<LocationResponse> getCityClassified(@Field("getCity") String getCity,
                                               @Field("state_id") String state_id,
                                               @Field("language_id") String language_id
    );

    /**
     * Same body as getCity; the path decides the controller.
     */
    @FormUrlEncoded
    @POST("rent_sale_controller.php")
    Single<LocationResponse> getCityRentSell(@Field("getCity") String getCity,
                                             @Field("state_id") String state_id,
                                             @Field("language_id") String language_id
    );

    /**
     * Two actions on classified_controller.php plus getCityClassified. Only the first key differs.
     */
    @FormUrlEncoded
    @POST("classified_controller.php")
    Single<ClassiFiedResponse> getClassifiedCategory(@Field("getClassifiedCategories") String getClassifiedCategories,
                                                     @Field("language_id") String language_id
    );

    /**
     * classified_category_id limits the subcategories to one category.
     */
    @FormUrlEncoded
    @POST("classified_controller.php")
    Single<ClassiFiedSubcategoryResponse> getClassifiedsubCategory(@Field("getClassifiedSubCategories") String getClassifiedSubCategories,
                                                                   @Field("classified_category_id") String classified_category_id,
                                                                   @Field("language_id") String language_id
    );


    /**
     * The wire key is switchCloseGatekeeper, so renaming the method does not change the request.
     * unit_status is sent as given.
     */
    @FormUrlEncoded
    @POST("switch_controller.php")
    Single<CommonResponse> getCloseApartment(@Field("switchCloseGatekeeper") String switchCloseGatekeeper,
                                             @Field("unit_status") String unit_status,
                                             @Field("unit_id") String unit_id,
                                             @Field("user_id") String user_id,
                                             @Field("user_name") String user_name,
                                             @Field("society_id") String society_id,
                                             @Field("language_id") String language_id

    );


    @FormUrlEncoded
    @POST("news_feed_controller.php")
    Single<CommentResponse> getComments(@Field("getComments") String getComments,
                                        @Field("feed_id") String feed_id,
                                        @Field("user_id") String user_id,
                                        @Field("society_id") String society_id,
                                        @Field("language_id") String language_id
    );

    @FormUrlEncoded
    @POST("commercial_portal_controller.php")
    Single<CommercialListResponse> getCommercialUserList(@Field("getCommercialUserList") String getCommercialUserList,
                                                         @Field("society_id") String society_id,
                                                         @Field("unit_id") String unit_id,
                                                         @Field("language_id") String language_id
    );


    /**
     * Selected by getCommitteeDetails on the building details controller.
     */
    @FormUrlEncoded
    @POST("buildingDetails_controller.php")
    Single<AssociationDetailsResponse> getCommitteeDetails(@Field("getCommitteeDetails") String getCommitteeDetails,
                                                           @Field("society_id") String society_id,
                                                           @Field("language_id") String language_id
    );


    //All Additional Address
    @FormUrlEncoded
    @POST("additional_company_address_controller.php")
    Single<AdditionalAddressResponse> getCompanyAddress(@Field("getCompanyAddress") String getAdditionalCompanyAddress,
                                                        @Field("unit_id") String unit_id,
                                                        @Field("user_id") String user_id,
                                                        @Field("society_id") String society_id,
                                                        @Field("language_id") String language_id
    );



    /**
     * getComplain and getComplainDetail both parse into ComplainResponse. The key decides whether
     * one complaint or many is returned, and complain_id is sent only by the detail call.
     */
    @FormUrlEncoded
    @POST("resident_complain_controller.php")
    Single<ComplainResponse> getComplain(@Field("getComplain") String getComplain,
                                         @Field("society_id") String society_id,
                                         @Field("user_id") String user_id,
                                         @Field("unit_id") String unit_id,
                                         @Field("language_id") String language_id
    );

    /**
     * Third action on resident_complain_controller.php.
     */
    @FormUrlEncoded
    @POST("resident_complain_controller.php")
    Single<ComplainCategoryResponce> getComplainCategory(@Field("getComplainCategory") String getComplainCategory,
                                                         @Field("society_id") String society_id,
                                                         @Field("language_id") String language_id
    );


    /**
     * Needs complain_id; the key getComplainDetail separates it from getComplain.
     */
    @FormUrlEncoded
    @POST("resident_complain_controller.php")
    Single<ComplainResponse> getComplainDetail(@Field("getComplainDetail") String getComplainDetail,
                                               @Field("society_id") String society_id,
                                               @Field("user_id") String user_id,
                                               @Field("complain_id") String complain_id,
                                               @Field("language_id") String language_id
    );

    /**
     * Sent with the key getCountries. getEnctypt sends the same fields to another path.
     */
    @FormUrlEncoded
    @POST("location_controller_new.php")
    Single<LocationResponse> getCountry(@Field("getCountries") String getCountries,
                                        @Field("language_id") String language_id
    );

    /**
     * filter_type, from_date and to_date are plain strings that the server interprets. They are
     * the same three trailing fields as getDailyNews, in the same order.
     */
    @FormUrlEncoded
    @POST("ddm_controller.php")
    Single<DDMDocumentResponse> getDDMDocFilter(@Field("getDDMDocFilter") String getDDMDocFilter,
                                                @Field("ddm_id") String ddm_id,
                                                @Field("user_id") String user_id,
                                                @Field("user_type") String user_type,
                                                @Field("society_id") String society_id,
                                                @Field("language_id") String language_id,
                                                @Field("filter_type") String filter_type,
                                                @Field("from_date") String from_date,
                                                @Field("to_date") String to_date

    );


    /**
     * Sent with app_menu_id, like getEditor.
     */
    @FormUrlEncoded
    @POST("ddm_controller.php")
    Single<DDMTypeResponse> getDDMType(@Field("getDDMType") String getDDMType,
                                       @Field("society_id") String society_id,
                                       @Field("user_id") String user_id,
                                       @Field("app_menu_id") String app_menu_id,
                                       @Field("language_id") String language_id
    );


    /**
     * The key is getDailyNewsFilter, not the parameter name. It parses into the same
     * DocumentResponse as getDocNew but comes from a different controller.
     */
    @FormUrlEncoded
    @POST("daily_news_controller.php")
    Single<DocumentResponse> getDailyNews(@Field("getDailyNewsFilter") String getDailyNews,
                                          @Field("document_type_id") String document_type_id,
                                          @Field("user_id") String user_id,
                                          @Field("user_type") String user_type,
                                          @Field("society_id") String society_id,
                                          @Field("language_id") String language_id,
                                          @Field("filter_type") String filter_type,
                                          @Field("from_date") String from_date,
                                          @Field("to_date") String to_date
    );

    /**
     * Lists news types; a type id from here becomes document_type_id in getDailyNews.
     */
    @FormUrlEncoded
    @POST("daily_news_controller.php")
    Single<DocumentTypeResponse> getDailyNewsType(@Field("getDailyNewsType") String getDailyNewsType,
                                                  @Field("user_id") String user_id,
                                                  @Field("user_type") String user_type,
                                                  @Field("society_id") String society_id,
                                                  @Field("language_id") String language_id
    );


    /**
     * Same path and response type as getEmpAttend. It is told apart by getEmpAttendNewDaily and
     * sends visitor_id where getEmpAttend sends emp_id.
     */
    @FormUrlEncoded
    @POST("employee_attendence_controller.php")
    Single<EmployeeAttendanceResponse> getDailyVisitorAttend(@Field("getEmpAttendNewDaily") String getEmpAttendNewDaily,
                                                             @Field("society_id") String society_id,
                                                             @Field("unit_id") String unit_id,
                                                             @Field("visitor_id") String visitor_id,
                                                             @Field("language_id") String language_id
    );


    //Get Daily Visitor List
    @FormUrlEncoded
    @POST("user_visitor_controller.php")
    Single<DailyVisitorResponse> getDailyVisitorList(@Field("getDailyVisitorList") String daily_visitor_List,
                                                     @Field("society_id") String society_id,
                                                     @Field("user_id") String user_id,
                                                     @Field("country_id") String country_id,
                                                     @Field("language_id") String language_id
    );

    @FormUrlEncoded
    @POST("user_notification_controller.php")
    Single<CommonResponse> getDeleteNotification(@Field("DeleteUserNotification") String DeleteUserNotification,
                                                 @Field("user_notification_id") String user_notification_id,
                                                 @Field("society_id") String society_id,
                                                 @Field("language_id") String language_id
    );

    /**
     * The key is getDiscussionFast. The user is sent both as user_id and as country_code plus
     * user_mobile.
     */
    @FormUrlEncoded
    @POST("discussion_controller.php")
    Single<DiscussionResponse> getDiscussion(@Field("getDiscussionFast") String getDiscussion,
                                             @Field("society_id") String society_id,
                                             @Field("block_id") String block_id,
                                             @Field("floor_id") String floor_id,
                                             @Field("user_id") String user_id,
                                             @Field("filter_date_from") String filter_date_from,
                                             @Field("filter_date_to") String filter_date_to,
                                             @Field("user_type") String user_type,
                                             @Field("country_code") String country_code,
                                             @Field("user_mobile") String user_mobile,
                                             @Field("language_id") String language_id
    );

    /**
     * Sends country_id, unlike the country_code key that getDiscussion sends.
     */
    @FormUrlEncoded
    @POST("discussion_controller.php")
    Single<DiscussionResponse> getDiscussionDetails(@Field("getDiscussionDetails") String getDiscussionDetails,
                                                    @Field("society_id") String society_id,
                                                    @Field("user_id") String user_id,
                                                    @Field("country_id") String country_id,
                                                    @Field("discussion_forum_id") String discussion_forum_id,
                                                    @Field("language_id") String language_id
    );


    /**
     * document_type_id selects the type returned by getDocType.
     */
    @FormUrlEncoded
    @POST("document_controller.php")
    Single<DocumentResponse> getDocNew(@Field("getDocNew") String getDocNew,
                                       @Field("document_type_id") String document_type_id,
                                       @Field("user_id") String user_id,
                                       @Field("user_type") String user_type,
                                       @Field("society_id") String society_id,
                                       @Field("language_id") String language_id
    );

    /**
     * Sends the same fields as getDailyNewsType, to document_controller.php.
     */
    @FormUrlEncoded
    @POST("document_controller.php")
    Single<DocumentTypeResponse> getDocType(@Field("getDocType") String getDocType,
                                            @Field("user_id") String user_id,
                                            @Field("user_type") String user_type,
                                            @Field("society_id") String society_id,
                                            @Field("language_id") String language_id
    );


    /**
     * Both app_menu_id and app_menu_click are sent. The key is getEditor, not the parameter name.
     */
    @FormUrlEncoded
    @POST("editorController.php")
    Single<AssociationEditorResponse> getEditor(@Field("getEditor") String getAssociationEditor,
                                                @Field("app_menu_id") String app_menu_id,
                                                @Field("app_menu_click") String app_menu_click,
                                                @Field("society_id") String society_id,
                                                @Field("language_id") String language_id
    );

    /**
     * election_id is shared with getElectionResult on the same path.
     */
    @FormUrlEncoded
    @POST("get_election_controller.php")
    Single<VotingOptionResponse> getElectionOptions(@Field("getElectionOptionList") String getElectionOptionList,
                                                    @Field("election_id") String election_id,
                                                    @Field("user_id") String user_id,
                                                    @Field("unit_id") String unit_id,
                                                    @Field("society_id") String society_id,
                                                    @Field("language_id") String language_id
    );


    /**
     * Sends no user or unit, unlike getElectionOptions.
     */
    @FormUrlEncoded
    @POST("get_election_controller.php")
    Single<ElectionResultResponse> getElectionResult(@Field("getElectionResult") String getElectionResult,
                                                     @Field("election_id") String election_id,
                                                     @Field("society_id") String society_id,
                                                     @Field("language_id") String language_id
    );


    /**
     * Shares resident_data_update_controller.php with the family member call.
     */
    @FormUrlEncoded
    @POST("resident_data_update_controller.php")
    Single<EmergencyContactResponse> getEmergencyContact(@Field("getEmergencyContact") String getEmergencyContact,
                                                         @Field("society_id") String society_id,
                                                         @Field("user_id") String user_id,
                                                         @Field("unit_id") String unit_id,
                                                         @Field("language_id") String language_id
    );


    /**
     * The path is spelled emergency_numbber exactly as the server expects.
     */
    @FormUrlEncoded
    @POST("emergency_numbber_list_controller.php")
    Single<EmergencyResponse> getEmergencyList(@Field("getEmergencyNumber") String getEmergencyNumber,
                                               @Field("society_id") String society_id,
                                               @Field("user_id") String user_id,
                                               @Field("unit_id") String unit_id,
                                               @Field("language_id") String language_id
    );

    @FormUrlEncoded
    @POST("emoji_response.json")
    Single<EmojiResponse> getEmoji(@Field("getEmoji") String getEmoji
    );

    //All Emoji
    @FormUrlEncoded
    @POST("emojiController.php")
    Single<EmojiResponse> getEmojiSticker(@Field("getEmoji") String getEmoji,
                                          @Field("language_id") String language_id
    );

    /**
     * Keyed by getEmpAttendNew with emp_id. Mixing up the id with the one getDailyVisitorAttend
     * uses still compiles.
     */
    @FormUrlEncoded
    @POST("employee_attendence_controller.php")
    Single<EmployeeAttendanceResponse> getEmpAttend(@Field("getEmpAttendNew") String getEmpAttendNew,
                                                    @Field("society_id") String society_id,
                                                    @Field("unit_id") String unit_id,
                                                    @Field("emp_id") String emp_id,
                                                    @Field("language_id") String language_id
    );


    //Get Employee Type List
    @FormUrlEncoded
    @POST("employee_list_controller.php")
    Single<EmployeeTypeResponse> getEmpType(@Field("getEmployeeType") String getEmployeeType,
                                            @Field("society_id") String society_id,
                                            @Field("language_id") String language_id
    );


    /**
     * emp_type_id comes before society_id here, while getEmployeeByFilter takes society_id first.
     * Both are Strings, so a call copied between the two silently swaps them.
     */
    @FormUrlEncoded
    @POST("employee_list_controller.php")
    Single<StaffResponse> getEmployee(@Field("getEmployee") String getEmployeeList,
                                      @Field("emp_type_id") String emp_type_id,
                                      @Field("society_id") String society_id,
                                      @Field("user_id") String user_id,
                                      @Field("unit_id") String unit_id,
                                      @Field("language_id") String language_id
    );

    /**
     * Shares employee_list_controller.php with getEmployee and is told apart only by the key
     * getEmployeeByFilter. schedule_day and time_slot_id are passed through unchanged.
     */
    @FormUrlEncoded
    @POST("employee_list_controller.php")
    Single<StaffResponse> getEmployeeByFilter(@Field("getEmployeeByFilter") String getEmployeeList,
                                              @Field("society_id") String society_id,
                                              @Field("emp_type_id") String emp_type_id,
                                              @Field("schedule_day") String schedule_day,
                                              @Field("time_slot_id") String time_slot_id,
                                              @Field("language_id") String language_id
    );

    /**
     * Sends the same key, getEmployeeType, as getEmpType, but to employee_type_controller.php, and
     * parses into StaffTypeResponse.
     */
    @FormUrlEncoded
    @POST("employee_type_controller.php")
    Single<StaffTypeResponse> getEmployeeType(@Field("getEmployeeType") String getEmployeeType,
                                              @Field("society_id") String society_id,
                                              @Field("language_id") String language_id
    );

    /**
     * The body is returned as a String and not mapped to a model, so the registered converter must
     * be able to produce String. It sends the same key and fields as getCountry, but to
     * location_controller_enc.php.
     */
    @FormUrlEncoded
    @POST("location_controller_enc.php")
    Single<String> getEnctypt(@Field("getCountries") String getCountries,
                              @Field("language_id") String language_id
    );


    /**
     * The key getEventList returns the list; getEventDetailSingle and getEventPasses use the same
     * path with other keys.
     */
    @FormUrlEncoded
    @POST("user_event_controller.php")
    Single<EventResponse> getEventDetail(@Field("getEventList") String getEventList,
                                         @Field("society_id") String society_id,
                                         @Field("block_id") String block_id,
                                         @Field("unit_id") String unit_id,
                                         @Field("user_id") String user_id,
                                         @Field("language_id") String language_id
    );

    /**
     * The Java parameter country_code is sent under the key country_id; only the key reaches the
     * server. getDiscussion sends a separate country_code key.
     */
    @FormUrlEncoded
    @POST("user_event_controller.php")
    Single<EventDetailsDataResponse> getEventDetailSingle(@Field("getEventDetailsNew") String getEventDetailsNew,
                                                          @Field("society_id") String society_id,
                                                          @Field("unit_id") String unit_id,
                                                          @Field("user_id") String user_id,
                                                          @Field("user_type") String user_type,
                                                          @Field("event_id") String event_id,
                                                          @Field("country_id") String country_code,
                                                          @Field("language_id") String language_id
    );

    /**
     * event_attend_id is sent together with event_id.
     */
    @FormUrlEncoded
    @POST("user_event_controller.php")
    Single<PassResponse> getEventPasses(@Field("getPassesDayWise") String getPassesDayWise,
                                        @Field("society_id") String society_id,
                                        @Field("unit_id") String unit_id,
                                        @Field("user_id") String user_id,
                                        @Field("event_id") String event_id,
                                        @Field("event_attend_id") String event_attend_id,
                                        @Field("language_id") String language_id
    );


    /**
     * The Java parameter name differs from the getExVisitorList key; only the key is sent.
     */
    @FormUrlEncoded
    @POST("user_visitor_controller.php")
    Single<ExVisitorResponse> getExVisitorList(@Field("getExVisitorList") String ex_visitor_List,
                                               @Field("society_id") String society_id,
                                               @Field("user_id") String user_id,
                                               @Field("language_id") String language_id
    );


    /**
     * month and year are separate strings in whatever format the caller supplies.
     */
    @FormUrlEncoded
    @POST("balancesheet_controller.php")
    Single<ExpensesResponse> getExpenses(@Field("getExpenses") String getExpenses,
                                         @Field("balancesheet_id") String balancesheet_id,
                                         @Field("month") String month,
                                         @Field("year") String year,
                                         @Field("society_id") String society_id,
                                         @Field("language_id") String language_id
    );

    /**
     * The key is getFacility, not the parameter name.
     */
    @FormUrlEncoded
    @POST("get_facility_controller.php")
    Single<FacilityResponse> getFacilityList(@Field("getFacility") String getFacilityList,
                                             @Field("society_id") String society_id,
                                             @Field("language_id") String language_id
    );


    //Family Member List
    @FormUrlEncoded
    @POST("resident_data_update_controller.php")
    Single<FamilyMemberResponse> getFamily(@Field("getFamilymember") String getFamily_details,
                                           @Field("society_id") String society_id,
                                           @Field("user_id") String user_id,
                                           @Field("unit_id") String unit_id,
                                           @Field("floor_id") String floor_id,
                                           @Field("block_id") String block_id,
                                           @Field("member_status") String member_status,
                                           @Field("isSociety") boolean isSociety,
                                           @Field("language_id") String language_id
    );


    /**
     * Each List element goes out as its own pair under the literal key. For example, number_of_bhk
     * = ["2","3"] is sent as number_of_bhk[]=2&number_of_bhk[]=3, and PHP gathers the bracketed
     * key into an array. Without the brackets, PHP keeps only the last value. An empty or null
     * list sends nothing for that key, and null elements are skipped.
     */
    @FormUrlEncoded
    @POST("property_controller.php")
    Single<PropertyHomeActivityResponse> getFilterProperty(@Field("getAllProperty") String getAllProperty,
                                                           @Field("country_code") String country_code,
                                                           @Field("user_mobile") String user_mobile,
                                                           @Field("number_of_bhk[]") List<String> number_of_bhk,
                                                           @Field("min_price") String min_price,
                                                           @Field("max_price") String max_price,
                                                           @Field("is_rera_approved") String is_rera_approved,
                                                           @Field("property_status") String property_status,
                                                           @Field("property_type") String property_type,
                                                           @Field("property_name") String property_name,
                                                           @Field("builder_id") String builder_id,
                                                           @Field("language_id") String language_id,
                                                           @Field("filter_type") String filter_type,
                                                           @Field("society_id") String society_id,
                                                           @Field("aminity_id[]") List<String> aminity_id,
                                                           @Field("possession_start_year") String possession_start_year,
                                                           @Field("possession_end_year") String possession_end_year
    );

    /**
     * Same controller as getBlockList, selected by the getFloorandUnit key. block_id narrows the
     * result to one block.
     */
    @FormUrlEncoded
    @POST("block_list_controller.php")
    Single<FloorUnitResponse> getFloorUnitList(@Field("getFloorandUnit") String getFloorandUnit,
                                               @Field("society_id") String society_id,
                                               @Field("block_id") String block_id,
                                               @Field("language_id") String language_id
    );

    /**
     * getGallery, getGalleryAlbum and getGalleryNew share this path and are split by the first
     * key.
     */
    @FormUrlEncoded
    @POST("get_event_gallery_controller.php")
    Single<GalleryResponse> getGallery(@Field("getGallery") String getGallery,
                                       @Field("society_id") String society_id,
                                       @Field("block_id") String block_id,
                                       @Field("floor_id") String floor_id,
                                       @Field("unit_id") String unit_id,
                                       @Field("user_id") String user_id,
                                       @Field("language_id") String language_id
    );

    /**
     * language_id comes before block_id and floor_id here, unlike in getGallery. All are
     * positional Strings.
     */
    @FormUrlEncoded
    @POST("get_event_gallery_controller.php")
    Single<GalleryAlbumResponse> getGalleryAlbum(@Field("getGalleryAlbum") String getGalleryAlbum,
                                                 @Field("society_id") String society_id,
                                                 @Field("user_id") String user_id,
                                                 @Field("language_id") String language_id,
                                                 @Field("block_id") String block_id,
                                                 @Field("floor_id") String floor_id
    );

    /**
     * Sends gallery_album_id but no block_id.
     */
    @FormUrlEncoded
    @POST("get_event_gallery_controller.php")
    Single<GalleryImageResponse> getGalleryNew(@Field("getGalleryNew") String getGalleryNew,
                                               @Field("society_id") String society_id,
                                               @Field("user_id") String user_id,
                                               @Field("language_id") String language_id,
                                               @Field("floor_id") String floor_id,
                                               @Field("gallery_album_id") String gallery_album_id
    );

    /**
     * Fourteen positional String parameters. user_latitude and user_longitude sit next to each
     * other, so swapping them still compiles. The key is the lowercase getgeoTag exactly as
     * written.
     */
    @FormUrlEncoded
    @POST("geo_tag_controller.php")
    Single<GeoTagMembersResponse> getGeoMembersTag(@Field("getgeoTag") String getGeoTag,
                                                   @Field("society_id") String society_id,
                                                   @Field("user_latitude") String user_latitude,
                                                   @Field("user_longitude") String user_longitude,
                                                   @Field("block_id") String block_id,
                                                   @Field("floor_id") String floor_id,
                                                   @Field("radius") String radius,
                                                   @Field("my_team") String my_team,
                                                   @Field("get_new_member") String get_new_member,
                                                   @Field("user_id") String user_id,
                                                   @Field("other_user_id") String other_user_id,
                                                   @Field("blood_group") String blood_group,
                                                   @Field("professional_type") String professional_type,
                                                   @Field("language_id") String language_id
    );


    /**
     * The only action on chat_list_controller.php here.
     */
    @FormUrlEncoded
    @POST("chat_list_controller.php")
    Single<MemberListResponse> getGroupListRecent(@Field("getGroupListRecent") String getGroupListRecent,
                                                  @Field("society_id") String society_id,
                                                  @Field("user_id") String user_id,
                                                  @Field("unit_id") String unit_id,
                                                  @Field("language_id") String language_id
    );

    /**
     * The key is getAppMenu. Nine positional Strings run from society_id to device.
     */
    @FormUrlEncoded
    @POST("app_menu_controller.php")
    Single<HomeMenuResponse> getHomeMenu(@Field("getAppMenu") String getHomeMenu,
                                         @Field("society_id") String society_id,
                                         @Field("user_id") String user_id,
                                         @Field("unit_id") String unit_id,
                                         @Field("country_id") String country_id,
                                         @Field("state_id") String state_id,
                                         @Field("city_id") String city_id,
                                         @Field("device") String device,
                                         @Field("language_id") String language_id
    );

   /*housie..........................................................................................*/

    @FormUrlEncoded
    @POST("housie_controller.php")
    Single<HousieJoinRoomResponce> getJoinUsers(@Field("getJoinUsers") String regNumber,
                                  @Field("society_id") String societyId,
                                  @Field("room_id") String room_id,
                                  @Field("language_id") String language_id);


    /**
     * Posts to the same script as getJoinUsers. In the request the two differ by first key,
     * getGameNew here, and this one sends user_id where the other sends room_id.
     */
    @FormUrlEncoded
    @POST("housie_controller.php")
    Single<HousieGameInfoResponse> getHousieGameInfo(@Field("getGameNew") String regNumber,
                                                 @Field("society_id") String societyId,
                                                 @Field("user_id") String user_id,
                                                 @Field("language_id") String language_id);



   /* KBG....................................................................................*/


    @FormUrlEncoded
    @POST("kbg_controller.php")
    Single<KBGGameListResponse> getKbg(@Field("getKbg") String regNumber,
                                                  @Field("society_id") String societyId,
                                                  @Field("user_id") String user_id,
                                                  @Field("language_id") String language_id);



    /**
     * Besides the game id, this call sends the unit name, full name and mobile of the user asking
     * for a question. All eight values are Strings in a fixed positional order.
     */
    @FormUrlEncoded
    @POST("kbg_controller.php")
    Single<KBGQuestionResponse> getKbgQuestion(@Field("getKbgQuestion") String regNumber,
                                       @Field("society_id") String societyId,
                                       @Field("user_id") String user_id,
                                       @Field("kbg_game_id") String kbg_game_id,
                                               @Field("unit_name") String unit_name,
                                               @Field("user_full_name") String user_full_name,
                                               @Field("user_mobile") String user_mobile,
                                               @Field("language_id") String language_id);

/* Language........................................................................*/

    @FormUrlEncoded
    @POST("language_controller.php")
    Single<LanguageResponse> getLanguage(@Field("getLanguageNew") String getLanguage,
                                         @Field("country_id") String country_id);
/*................Login........................................*/

    @FormUrlEncoded
    @POST("otp_controller_new.php")
    Single<LoginResponse> getLogin(@Field("society_id") String country_id,
                                   @Field("user_verify_new_country") String getLogin,
                                   @Field("user_mobile") String mobileNumber,
                                   @Field("country_code") String countryCode,
                                   @Field("user_token") String userToken,
                                   @Field("device") String device,
                                   @Field("otp") String otp,
                                   @Field("is_firebase") boolean isFirebase,
                                   @Field("otp_type") String otpType,
                                   @Field("language_id") String language_id);

    /**
     * Uses a different script from the OTP login and takes a password instead of an OTP. It
     * returns the same LoginResponse type as getLogin, so both login paths can feed one handler.
     */
    @FormUrlEncoded
    @POST("demo_login_controller.php")
    Single<LoginResponse> getLoginDemo(@Field("user_login") String user_login,
                                   @Field("user_mobile") String user_mobile,
                                   @Field("user_password") String user_password,
                                   @Field("user_token") String user_token,
                                   @Field("device") String device);

    /**
     * Shares otp_controller_new.php with getLogin, but uses the key user_login_new instead of
     * user_verify_new_country. The value passed first goes out as society_id, whatever the
     * parameter is called. The boolean is_firebase is sent as the text "true" or "false". The
     * answer is parsed as CommonResponse, not LoginResponse.
     */
    @FormUrlEncoded
    @POST("otp_controller_new.php")
    Single<CommonResponse> getLoginOTP(@Field("society_id") String country_id,
                                           @Field("user_login_new") String user_login_new,
                                           @Field("country_code") String country_code,
                                           @Field("otp_type") String otp_type,
                                           @Field("user_mobile") String user_mobile,
                                           @Field("is_firebase") boolean isFirebase,
                                           @Field("language_id") String language_id);

/*.............................Lost and Found....................................................*/

    @FormUrlEncoded
    @POST("lost_found_controller.php")
    Single<LostFoundResponse> getLostFoundList(@Field("getListNew") String getLostFound,
                                             @Field("society_id") String society_id,
                                             @Field("user_id") String user_id,
                                             @Field("language_id") String language_id);



/*........................Maintenance Details........................*/



    @FormUrlEncoded
    @POST("maintenance_controller_new.php")
    Single<MaintenanceDetailsResponse> getMaintenanceDetails(@Field("getMaintenanceDetailsNew") String getMaintenance,
                                                         @Field("unit_id") String unit_id,
                                                         @Field("society_id") String society_id,
                                                         @Field("maintenance_id") String maintenance_id,
                                                         @Field("user_id") String user_id,
                                                             @Field("receive_maintenance_id") String receive_maintenance_id,
                                                             @Field("language_id") String language_id);

/*..........................Maintenance List.............................*/


    @FormUrlEncoded
    @POST("maintenance_controller_new.php")
    Single<MaintenanceResponse> getMaintenanceList(@Field("getMaintenanceNew") String getMaintenance,
                                                 @Field("unit_id") String unit_id,
                                                 @Field("month") String month,
                                                 @Field("society_id") String society_id,
                                                 @Field("year") String year,
                                                 @Field("language_id") String language_id);



/*.................View Member List..................................*/

    @FormUrlEncoded
    @POST("view_member_list_controller.php")
    Single<MemberResponse> getMemberList(@Field("getMembersNew") String getMembers,
                                        @Field("society_id") String society_id,
                                        @Field("my_id") String my_id,
                                       @Field("language_id") String language_id);

    /**
     * Same script and the same society_id, my_id and language_id as getMemberList. The getBlocks
     * key sets this request apart, and its answer is parsed as BlockResponse instead of
     * MemberResponse.
     */
    @FormUrlEncoded
    @POST("view_member_list_controller.php")
    Single<BlockResponse> getMemberBlockList(@Field("getBlocks") String getMemberBlockList,
                                       @Field("society_id") String society_id,
                                       @Field("my_id") String my_id,
                                             @Field("language_id") String language_id);

/*..................View Member List By Filter................*/

@FormUrlEncoded
@POST("view_member_list_controller.php")
Single<MemberResponse> getMemberListFilter(@Field("getMembersNew") String getMembers,
                                     @Field("society_id") String society_id,
                                     @Field("my_id") String my_id,
                                     @Field("my_team") String my_team,
                                     @Field("get_new_member") String get_new_member,
                                     @Field("user_latitude") String user_latitude,
                                     @Field("user_longitude") String user_longitude,
                                     @Field("block_id") String block_id,
                                           @Field("floor_id") String floor_id,
                                           @Field("language_id") String language_id);



    /*.......................Add Group List........................................
     */
    @FormUrlEncoded
    @POST("create_group_controller.php")
    Single<MemberListResponse> getMemberListGroupAdd(@Field("getMemberListGroup") String getMember,
                                                     @Field("society_id") String society_id,
                                                     @Field("unit_id") String unit_id,
                                                     @Field("userIds[]") List<String> mListGroupName,
                                                     @Field("user_id") String user_id,
                                                     @Field("language_id") String language_id);





    /*..................View Members Parking List.................................. */

    @FormUrlEncoded
    @POST("view_parking_list_controller_new1.php")
    Single<ParkingListResponse> getMemberParkingList(@Field("getMembers") String getMembers,
                                                     @Field("society_id") String society_id,
                                                     @Field("my_id") String my_id,
                                                     @Field("language_id") String language_id);

    /*..........................My Buy And Sell Items.........................*/

    @FormUrlEncoded
    @POST("buy_sell_with_plan_controller.php")
    Single<BuySellListResponse> getMyBuySellItems(@Field("getMyBuySellPost") String getBuySell,
                                                  @Field("society_id") String society_id,
                                                  @Field("user_id") String user_id,
                                                  @Field("language_id") String language_id);

    /*..........................Other User Buy and Sell..............................*/

    @FormUrlEncoded
    @POST("buy_sell_with_plan_controller.php")
    Single<BuySellListResponse> getOtherUserBuySellPost(@Field("getOtherUserBuySellPost") String getBuySell,
                                                        @Field("user_id") String user_id,
                                                        @Field("society_id") String society_id,
                                                        @Field("filter_type") String filter_type, @Field("product_type") String product_type,
                                                        @Field("category_id") String category_id, @Field("sub_category_id") String sub_category_id,
                                                        @Field("language_id") String language_id);

    /*..........................My Cart Restaurant..............................................*/

    @FormUrlEncoded
    @POST("restaurant_order_booking_controller.php")
    Single<RestaurantCartResponse> getMyCart(@Field("getMyCart") String getCart,
                                             @Field("society_id") String society_id,
                                             @Field("user_id") String user_id,
                                             @Field("unit_id") String unit_id,
                                             @Field("language_id") String language_id);

    /*.....................My Facilities api..............................................*/
    @FormUrlEncoded
    @POST("get_my_facility_controller.php")
    Single<MyFacilityResponse> getMyFacility(@Field("getFacility") String getFacility,
                                             @Field("society_id") String society_id,
                                             @Field("unit_id") String unit_id,
                                             @Field("user_id") String user_id,
                                             @Field("language_id") String language_id);


    /*........................My NewsFeed...............................................*/

    @FormUrlEncoded
    @POST("news_feed_controller.php")
    Single<NewsFeedResponse> getMyNewsFeed(@Field("getMyFeed") String getNewsFeed,
                                           @Field("society_id") String society_id,
                                           @Field("user_id") String user_id,
                                           @Field("my_user_id") String my_user_id,
                                           @Field("unit_id") String unit_id,
                                           @Field("user_name") String user_name,
                                           @Field("block_name") String block_name,
                                           @Field("language_id") String language_id);


    /*........................My Transaction Details..........................................*/
    @FormUrlEncoded
    @POST("wallet_controller.php")
    Single<WalletResponse> getMyTransaction(@Field("getTransaction") String getMyTransaction,
                                            @Field("society_id") String society_id,
                                            @Field("user_id") String user_id,
                                            @Field("country_code") String country_code,
                                            @Field("user_mobile") String user_mobile,
                                            @Field("unit_id") String unit_id);

    /*......................My Units................................................*/

    @FormUrlEncoded
    @POST("resident_data_update_controller.php")
    Single<MyUnitResponse> getMyUnits(@Field("getMultiUnitsNew") String getUnits,
                                      @Field("user_mobile") String user_mobile,
                                      @Field("country_code") String country_code,
                                      @Field("user_id") String user_id,
                                      @Field("user_token") String user_token,
                                      @Field("fake_user_token") boolean is_code,
                                      @Field("society_id") String society_id,
                                      @Field("app_version_code") String version_code,
                                      @Field("app_version_name") String version_number,
                                      @Field("phone_model") String phone_model,
                                      @Field("phone_brand") String phone_brand,
                                        @Field("device") String device,
                                      @Field("language_id") String language_id);

    /*...................My Vehicle List......................................*/
    @FormUrlEncoded
    @POST("vehicle_controller.php")
    Single<VehicleResponse> getMyVehicleList(@Field("getMyVehicleList") String getVehicle,
                                             @Field("society_id") String society_id,
                                             @Field("user_id") String user_id,
                                             @Field("language_id") String language_id);

    /*...........................My Classified Listings.............................*/

    @FormUrlEncoded
    @POST("classified_controller.php")
    Single<MyClassifiedItemsResponse> getMyclassifiedItems(@Field("getUserClassifiedItems") String getClassified,
                                                           @Field("society_id") String society_id,
                                                           @Field("user_id") String user_id,
                                                           @Field("language_id") String language_id);

    /*..............................Other user Classified...................................*/

    @FormUrlEncoded
    @POST("classified_controller.php")
    Single<OtherClassifiedItemsResponse> getOtherUserclassifiedItems(@Field("getOtherUserClassifiedItems") String getOtherClassifiedItems,
                                                                     @Field("society_id") String society_id,
                                                                     @Field("user_id") String user_id,
                                                                     @Field("category_id") String category_id, @Field("sub_category_id") String sub_category_id,
                                                                     @Field("filter_type") String filter_type, @Field("state_id") String state_id, @Field("city_id") String city_id,
                                                                     @Field("language_id") String language_id);

    /**
     * This variant is told apart from getOtherUserclassifiedItems by its own first key. It adds
     * product_type and does not send state_id or city_id. Here user_id comes before society_id,
     * the reverse of the older method, so arguments written for one method cannot be reused
     * unchanged for the other.
     */
    @FormUrlEncoded
    @POST("classified_controller.php")
    Single<OtherClassifiedItemsResponse> getOtherUserClassifiedItemsNew(@Field("getOtherUserClassifiedItemsNew") String getOtherUserClassifiedItemsNew, @Field("user_id") String user_id,
                                                                        @Field("society_id") String society_id,
                                                                        @Field("filter_type") String filter_type,@Field("product_type") String product_type,
                                                                        @Field("category_id") String category_id,@Field("sub_category_id") String sub_category_id,
                                                                        @Field("language_id") String language_id);


    /*.........................News Feed.......................................................*/
    @FormUrlEncoded
    @POST("news_feed_controller.php")
    Single<NewsFeedResponse> getNewsAdmin(@Field("getFeedFincasys") String getFeedFincasys,
                                          @Field("society_id") String society_id,
                                          @Field("user_id") String user_id);

    /**
     * The two ints page through the feed and are form-encoded as decimal text. For example,
     * limit_feed 10 and pos 20 are sent as limit_feed=10&pos1=20. The position goes out under the
     * key "pos1", not the parameter name. This call uses news_feed_controller_new.php, while the
     * other feed methods here use news_feed_controller.php.
     */
    @FormUrlEncoded
    @POST("news_feed_controller_new.php")
    Single<NewsFeedResponse> getNewsFeed(@Field("getFeedFastNew") String getFeedFincasys,
                                         @Field("society_id") String society_id,
                                         @Field("user_id") String user_id,
                                         @Field("unit_id") String unit_id,
                                         @Field("user_name") String user_name,
                                         @Field("block_name") String block_name,
                                         @Field("limit_feed") int limit_feed,
                                         @Field("pos1") int pos,
                                         @Field("upload_by_type") String upload_by_type,
                                         @Field("language_id") String language_id);

    /*.........................Notes............................................*/

    @FormUrlEncoded
    @POST("user_notes_controller.php")
    Single<NotesResponse> getNotes(@Field("getNotes") String getNotes,
                                   @Field("society_id") String society_id,
                                   @Field("user_id") String user_id,
                                   @Field("language_id") String language_id);

    /*.........................Notice Board............................................*/

    @FormUrlEncoded
    @POST("noticeBoardController.php")
    Single<NoticeBoardResponse> getNoticeBoard(@Field("getNoticeFilter") String getNoticeBoard,
                                               @Field("unit_id") String unit_id,
                                               @Field("user_id") String user_id,
                                               @Field("floor_id") String floor_id,
                                               @Field("block_id") String block_id,
                                               @Field("society_id") String society_id,
                                                @Field("language_id") String language_id,
                                               @Field("filter_type") String filter_type, @Field("from_date") String from_date, @Field("to_date") String to_date);


    /**
     * This overload and the next share the method name and the first key, getNoticeSingle. Java
     * tells them apart only by arity: eight Strings here, seven below. A call with the wrong count
     * compiles against the other overload and comes back as a different response type. This one
     * also sends floor_id and puts user_id before block_id.
     */
    @FormUrlEncoded
    @POST("noticeBoardController.php")
    Single<NoticeBoardResponse> getNoticeSingle(@Field("getNoticeSingle") String getNoticeSingle,
                                                @Field("unit_id") String unit_id,
                                                @Field("user_id") String user_id,
                                                @Field("floor_id") String floor_id,
                                                @Field("block_id") String block_id,
                                                @Field("society_id") String society_id,
                                                @Field("language_id") String language_id,
                                                @Field("notice_board_id") String notice_board_id);

    /**
     * This is the seven-String overload. It returns the generic CommonResponse and sends no
     * floor_id. Its order is unit_id, block_id, user_id, notice_board_id, society_id, language_id,
     * which differs from the eight-String version above. Callers must follow this order exactly,
     * since every argument is a String.
     */
    @FormUrlEncoded
    @POST("noticeBoardController.php")
    Single<CommonResponse> getNoticeSingle(@Field("getNoticeSingle") String getNoticeSingle,
                                           @Field("unit_id") String unit_id,
                                           @Field("block_id") String block_id,
                                           @Field("user_id") String user_id,
                                           @Field("notice_board_id") String notice_board_id,
                                           @Field("society_id") String society_id,
                                           @Field("language_id") String language_id);

    /*.........................Notification List.....................................*/
    @FormUrlEncoded
    @POST("user_notification_controller.php")
    Single<NotificationResponse> getNotificationList(@Field("getNotification") String getNotification,
                                                     @Field("user_id") String user_id,
                                                     @Field("read") String read,
                                                     @Field("society_id") String society_id,
                                                     @Field("unit_id") String unit_id,
                                                     @Field("language_id") String language_id);

    /*.........................Notification Count.....................................*/
    @FormUrlEncoded
    @POST("user_notification_controller.php")
    Single<NotificationResponse> getNotificationCount(@Field("getNotificationCount") String getNotification,
                                                     @Field("user_id") String user_id,
                                                     @Field("read") String read,
                                                     @Field("society_id") String society_id,
                                                     @Field("unit_id") String unit_id,
                                                      @Field("language_id") String language_id);


    /*......................Other User Family Member......................................*/

    @FormUrlEncoded
    @POST("family_controller.php")
    Single<FamilyMemberResponse> getOtherFamilyMember(@Field("getOtherFamilyMmeber") String getFamily,
                                                      @Field("society_id") String society_id,
                                                      @Field("user_id") String user_id,
                                                      @Field("new_primary_id") String new_primary_id,
                                                      @Field("user_type") String user_type, @Field("unit_id") String unit_id,
                                                      @Field("language_id") String language_id);

    /*.........................Notification Feed....................................*/

    @FormUrlEncoded
    @POST("news_feed_controller.php")
    Single<NewsFeedResponse> getNotificationFeed(@Field("getNotificationFeed") String getNotificationFeed,
                                                 @Field("society_id") String society_id,
                                                 @Field("user_id") String user_id,
                                                 @Field("unit_id") String unit_id,
                                                 @Field("feed_id") String feed_id,
                                                 @Field("language_id") String language_id);


    /**
     * Notification list, count and timeline all post the same user_id, read, society_id, unit_id
     * and language_id to user_notification_controller.php. Only the first key differs
     * (getNotification, getNotificationCount, getNotificationTimeline), and the list and count
     * responses are parsed as NotificationResponse.
     */
    @FormUrlEncoded
    @POST("user_notification_controller.php")
    Single<NotificationResponse> getNotificationTimeline(@Field("getNotificationTimeline") String getNotificationFeed,
                                                         @Field("user_id") String user_id,
                                                         @Field("read") String read,
                                                         @Field("society_id") String society_id,
                                                         @Field("unit_id") String unit_id,
                                                         @Field("language_id") String language_id);

    /*.........................Occupation Listing..........................................*/
    @FormUrlEncoded
    @POST("profesional_detail_controller.php")
    Single<OccupationResponse> getOccupationList(@Field("searchBusiness") String searchBusiness,
                                                 @Field("society_id") String society_id,
                                                 @Field("user_id") String user_id,
                                                 @Field("unit_id") String unit_id,
                                                 @Field("language_id") String language_id);



    /*.......................Online Transaction..........................................*/
    @FormUrlEncoded
    @POST("wallet_controller.php")
    Single<OnlineTransactionResponse> getOnlineTransaction(@Field("getOnlineTransaction") String getOnlineTransaction,
                                                           @Field("society_id") String society_id,
                                                           @Field("user_id") String user_id,
                                                           @Field("country_code") String country_code,
                                                           @Field("user_mobile") String user_mobile,
                                                           @Field("unit_id") String unit_id);

    /*.........................Order History......................................................*/

    @FormUrlEncoded
    @POST("restaurant_order_booking_controller.php")
    Single<OrderHistoryListResponse> getOrderHistory(@Field("getOrderHistory") String getHistory,
                                                     @Field("society_id") String society_id,
                                                     @Field("user_id") String user_id,
                                                     @Field("restaurant_order_id") String restaurant_order_id,
                                                     @Field("order_status_type") String order_status_type,
                                                     @Field("language_id") String language_id);


    /*.........................Order Id Product Details..........................................*/

    @FormUrlEncoded
    @POST("restaurant_order_booking_controller.php")
    Single<RestaurantOrderProductResponse> getOrderProductDetails(@Field("getOrderProductDetails") String getOrderProductDetails,
                                                                  @Field("society_id") String society_id,
                                                                  @Field("user_id") String user_id,
                                                                  @Field("unit_id") String unit_id,
                                                                  @Field("restaurant_order_id") String restaurant_order_id,
                                                                  @Field("language_id") String language_id);


    /*.........................Parcel List..........................................*/

    @FormUrlEncoded
    @POST("user_visitor_controller.php")
    Single<ParcelResponse> getParcelList(@Field("getParcelList") String getParcelList,
                                         @Field("society_id") String society_id,
                                          @Field("unit_id") String unit_id,
                                         @Field("user_id") String user_id,
                                         @Field("language_id") String language_id);

    /*............................Get Parking Detail API....................................*/


    @FormUrlEncoded
    @POST("get_parking_detail_controller.php")
    Single<ParkingResponse> getParkigDetail(@Field("getMyParking") String parking_id,
                                            @Field("society_id") String society_id,
                                            @Field("unit_id") String unit_id,
                                            @Field("language_id") String language_id);

    /*...........................  public parkings...............................*/
    @FormUrlEncoded
    @POST("parking_controller.php")
    Single<ParkingDetailResponse> getParkingDetail(@Field("getParkingList") String getParkingList,
                                                   @Field("society_id") String society_id,
                                                   @Field("society_parking_id") String society_parking_id,
                                                   @Field("language_id") String language_id);

    /**
     * Shares parking_controller.php with getParkingDetail and is told apart by the getBlockList
     * key. It sends no society_parking_id.
     */
    @FormUrlEncoded
    @POST("parking_controller.php")
    Single<ParkingTypeResponse> getParkingType(@Field("getBlockList") String getBlockList,
                                               @Field("society_id") String society_id,
                                               @Field("language_id") String language_id);

    /*.........................Penalty...........................................*/

    @Multipart
    @POST("penaltyController.php")
    Single<PenaltyResponse> getPenalty(@Part("getList") RequestBody getList,
                                       @Part("society_id") RequestBody society_id,
                                       @Part("user_id") RequestBody user_id,
                                       @Part("unit_id") RequestBody unit_id,
                                       @Part("country_id") RequestBody country_id,
                                       @Part("language_id") RequestBody language_id);

    @POST("kbg_controller.php")
    Single<KBGGameResultHistoryResponse> getPhonePePaymentStatus();


    /*.........................Service Provider....................................*/
    @FormUrlEncoded
    @POST("local_service_provider_controller.php")
    Single<ServiceProviderResponse> getLocalServiceProviders(@Field("getLocalServiceProviders") String getServiceProviders,
                                                             @Field("society_id") String society_id,
                                                             @Field("language_id") String language_id);

    /*.........................Payment Gateway........................................*/
    @FormUrlEncoded
    @POST("payment_controller.php")
    Single<PaymentGatewayResponse> getPaymentGateway(@Field("getMerchantDetailsNew") String getPaymentGateway,
                                                     @Field("balancesheet_id") String balancesheet_id,
                                                     @Field("transaction_amount") String transaction_amount,
                                                     @Field("society_id") String society_id,
                                                     @Field("country_code") String country_code,
                                                     @Field("user_mobile") String user_mobile,
                                                     @Field("user_id") String user_id,
                                                     @Field("language_id") String language_id);


    /*...................Khata.............................................................*/
    @FormUrlEncoded
    @POST("fin_book_controller.php")
    Single<KhataCustomerListResponse> getKhataCustomerList(@Field("getCustomer") String getCustomer,
                                                           @Field("society_id") String society_id,
                                                           @Field("user_id") String user_id,
                                                           @Field("unit_id") String unit_id,
                                                           @Field("language_id") String language_id);

    /**
     * The key getTransaction is also used by getMyTransaction. That method posts to
     * wallet_controller.php, though, so the two go to different scripts and expect different
     * response types. This call identifies the customer by finbook_customer_id.
     */
    @FormUrlEncoded
    @POST("fin_book_controller.php")
    Single<KhataTransactionResponse> getKataCustomerTransaction(@Field("getTransaction") String getTransaction,
                                                              @Field("society_id") String society_id,
                                                              @Field("user_id") String user_id,
                                                              @Field("finbook_customer_id") String finbook_customer_id,
                                                                @Field("language_id") String language_id);

    /*=======================Profession Category=============== */
    @FormUrlEncoded
    @POST("businessCategoryController.php")
    Single<ProfessionCategoryResponse> getProfessionCat(@Field("getCatgory") String getCatgory,
                                                        @Field("society_id") String society_id,
                                                        @Field("language_id") String language_id);

    /*==================Member Plan===========================*/

    @FormUrlEncoded
    @POST("registration_details_controller.php")
    Single<MemberPlanResponse> getMemberPlan(@Field("getMemberPlan") String getMemberPlan,
                                             @Field("member_category_id") String member_category_id,
                                             @Field("society_id") String society_id,
                                             @Field("language_id") String language_id);

    /*==================BuySell Plan Details===========================*/
    @FormUrlEncoded
    @POST("buy_sell_with_plan_controller.php")
    Single<BuySellPlanResponse> getMyBuySellPlanDetails(@Field("getMyBuySellPlanDetails") String getMyBuySellPlanDetails,
                                                        @Field("society_id") String society_id,
                                                        @Field("block_id") String block_id,
                                                        @Field("floor_id") String floor_id,
                                                        @Field("unit_id") String unit_id,
                                                        @Field("user_id") String user_id,
                                                        @Field("language_id") String language_id);

    /*.........................Language by Society/Country........................................................................*/
    @FormUrlEncoded
    @POST("language_controller.php")
    Single<LanguageBySocietyResponse> getLanguageBySociety(@Field("checkLangugeModify") String getLanguageBySociety,
                                                           @Field("society_id") String society_id,
                                                           @Field("language_id") String language_id);

    /**
     * Returns an untyped Object, so no response class fixes the shape of the language values.
     * Callers must cast or convert the result themselves. It goes to the same script as
     * getLanguageBySociety and is told apart by the getLanguageValues key.
     */
    @FormUrlEncoded
    @POST("language_controller.php")
    Single<Object> getLanguageValues(@Field("getLanguageValues") String getLanguageValues,
                                       @Field("society_id") String society_id,
                                       @Field("country_id") String country_id,
                                       @Field("language_id") String language_id);

    /**
     * A plain GET whose whole relative URL comes from the caller. encoded = true keeps slashes and
     * existing percent escapes as given, so a value such as "lang/en/values.json" reaches the
     * server as a multi-segment path instead of one escaped segment. The value is resolved against
     * the base URL. Retrofit rejects a null path value with an IllegalArgumentException before any
     * request is made. The body is typed as Object, so the caller has to interpret its structure.
     */
    @GET("{path}")
    Single<Object> getLanguageFile(@Path(value = "path", encoded = true) String fileUrl);



    /* ..................................Offer APis..................................................*/
    @Headers("Content-Type: application/json")
    @POST("category_list")
    Single<CategoryListResponse> getOfferCategoryList(@Header("Authorization") String authHeader,
                                                      @Body GetOfferCategory getOfferCategory);

    @Headers("Content-Type: application/json")
    @POST("stores_list")
    Single<StoreListResponse> getOfferStoreList(@Header("Authorization") String authHeader,
                                                @Body GetStoreList getStoreList);

    @FormUrlEncoded
    @POST("resident_data_update_controller.php")
    Single<NewMemberResponse> getProfileData(@Field("getProfileData") String getProfileData, @Field("unit_id") String unitId, @Field("isSociety") String isSociety, @Field("user_id") String userId, @Field("my_user_id") String myUserId, @Field("society_id") String societyId, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("rent_sale_controller.php")
    Single<PropertyResponse> getPropertyData(@Field("getRentSell") String getRentSell, @Field("unit_id") String unitId, @Field("user_id") String userId, @Field("user_type") String userType, @Field("society_id") String societyId, @Field("language_id") String languageId);

    /**
     * Unlike getPropertyData, this call sends no user_id and uses the key getRentSellAll.
     */
    @FormUrlEncoded
    @POST("rent_sale_controller.php")
    Single<PropertyResponse> getPropertyDataOther(@Field("getRentSellAll") String getRentSellAll, @Field("unit_id") String unitId, @Field("user_type") String userType, @Field("society_id") String societyId, @Field("language_id") String languageId);

    /**
     * Both "user_id" and "userId" are sent. The keys differ only in case and are separate fields,
     * so neither may be renamed to match the other. limit_chat goes out as its decimal text.
     */
    @FormUrlEncoded
    @POST("chat_controller.php")
    Single<ChatResponse> getPrvChat(@Field("getPrvChatNew") String getPrvChatNew, @Field("user_id") String userId, @Field("userId") String chatUserId, @Field("society_id") String societyId, @Field("sentTo") String sentTo, @Field("isRead") String isRead, @Field("limit_chat") int limitChat);

    /**
     * unread_count and limit_chat are ints sent as decimal text. read_flag stays a string.
     */
    @FormUrlEncoded
    @POST("chat_controller_group.php")
    Single<ChatResponse> getPrvChatGroup(@Field("getPrvChatNewDesc") String getPrvChatNewDesc, @Field("user_id") String userId, @Field("unit_id") String unitId, @Field("society_id") String societyId, @Field("sentTo") String sentTo, @Field("group_id") String groupId, @Field("read_flag") String readFlag, @Field("unread_count") int unreadCount, @Field("limit_chat") int limitChat);

    /**
     * Retrofit percent-encodes each field value, so redirect_url and cancel_url must be passed
     * unencoded or they arrive double-encoded. amount is sent as text exactly as the caller
     * formats it.
     */
    @FormUrlEncoded
    @POST("getRSA.php")
    Single<CommonResponse> getRSA(@Field("access_code") String accessCode, @Field("merchant_id") String merchantId, @Field("order_id") String orderId, @Field("merchant_param1") String merchantParam1, @Field("merchant_param2") String merchantParam2, @Field("merchant_param3") String merchantParam3, @Field("merchant_param4") String merchantParam4, @Field("redirect_url") String redirectUrl, @Field("cancel_url") String cancelUrl, @Field("amount") String amount);

    @FormUrlEncoded
    @POST("vendor_referance_controller.php")
    Single<ReferListResponce> getReferList(@Field("getReferList") String getReferList, @Field("society_id") String societyId, @Field("added_by") String addedBy, @Field("user_type") String userType, @Field("language_id") String languageId);

    /**
     * This uses the same keys as getReferList in a different order, and posts to a different
     * script with a different response type. Field order in the body follows parameter order.
     */
    @FormUrlEncoded
    @POST("association_refer_controller.php")
    Single<AssociationReferListResponse> getReferListAssociation(@Field("getReferList") String getReferList, @Field("added_by") String addedBy, @Field("society_id") String societyId, @Field("user_type") String userType, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("refer_controller.php")
    Single<MemberListResponse> getReferMemberList(@Field("getReferMemberList") String getReferMemberList, @Field("user_id") String userId, @Field("society_id") String societyId, @Field("search_name") String searchName, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("reminder_controller.php")
    Single<ReminderResponse> getReminder(@Field("getReminder") String getReminder, @Field("society_id") String societyId, @Field("user_id") String userId, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("reminder_controller.php")
    Single<ReminderResponse> getReminderNotification(@Field("getReminderNotification") String getReminderNotification, @Field("society_id") String societyId, @Field("user_id") String userId, @Field("reminder_text") String reminderText, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("renew_plan_controller.php")
    Single<RenewPlanDetailsResponse> getRenewPlanDetails(@Field("getRenewPlanDetails") String getRenewPlanDetails, @Field("user_id") String userId, @Field("unit_id") String unitId, @Field("society_id") String societyId, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("requests_controller.php")
    Single<RequestResponse> getRequest(@Field("getRequest") String getRequest, @Field("unit_id") String unitId, @Field("society_id") String societyId, @Field("user_id") String userId, @Field("language_id") String languageId);

    /**
     * This uses the same script as getRequest, adds request_id, and expects a detail response
     * type.
     */
    @FormUrlEncoded
    @POST("requests_controller.php")
    Single<RequestResponseDetail> getRequestDetail(@Field("getRequestDetail") String getRequestDetail, @Field("unit_id") String unitId, @Field("society_id") String societyId, @Field("user_id") String userId, @Field("request_id") String requestId, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("employee_schedule_controller.php")
    Single<ResourceTimingResponse1> getResourceTime(@Field("getSchedule") String getSchedule, @Field("emp_id") String empId, @Field("unit_id") String unitId, @Field("society_id") String societyId, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("restaurant_order_booking_controller.php")
    Single<RestaurantProductResponse> getRestaurantProducts(@Field("getRestaurantProduct") String getRestaurantProduct, @Field("society_id") String societyId, @Field("user_id") String userId, @Field("unit_id") String unitId, @Field("local_service_provider_id") String localServiceProviderId, @Field("restaurant_product_category_id") String restaurantProductCategoryId, @Field("restaurant_product_sub_category_id") String restaurantProductSubCategoryId, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("kbg_controller.php")
    Single<KBGGameResultHistoryResponse> getResult(@Field("getResult") String getResult, @Field("society_id") String societyId, @Field("user_id") String userId, @Field("kbg_game_id") String kbgGameId, @Field("language_id") String languageId);

    /**
     * This call and getResult both use the key "getResult", but they post to different scripts and
     * parse different response types.
     */
    @FormUrlEncoded
    @POST("housie_controller.php")
    Single<HousieHistoryResultResponse> getResultHousie(@Field("getResult") String getResult, @Field("society_id") String societyId, @Field("user_id") String userId, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("housie_controller.php")
    Single<HousieRulesResponse> getRules(@Field("getRules") String getRules, @Field("society_id") String societyId, @Field("user_id") String userId, @Field("room_id") String roomId, @Field("user_name") String userName, @Field("language_id") String languageId);

    /**
     * limit_feed and pos1 are ints and go out as their decimal text.
     */
    @FormUrlEncoded
    @POST("news_feed_controller_new.php")
    Single<NewsFeedResponse> getSavedFeed(@Field("getSavedFeed") String getSavedFeed, @Field("society_id") String societyId, @Field("user_id") String userId, @Field("unit_id") String unitId, @Field("user_name") String userName, @Field("block_name") String blockName, @Field("limit_feed") int limitFeed, @Field("pos1") int pos1, @Field("language_id") String languageId);

    /**
     * This call sends only the action flag and language_id.
     */
    @FormUrlEncoded
    @POST("securityAlertAppListController.php")
    Single<SecurityAlertAppResponse> getSecurityAlertApp(@Field("getSecurityAlertApp") String getSecurityAlertApp, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("local_service_provider_controller.php")
    Single<ServiceProviderDetailsResponse> getServiceProviderDetail(@Field("getServiceProviderUser") String getServiceProviderUser, @Field("city_id") String cityId, @Field("state_id") String stateId, @Field("country_id") String countryId, @Field("local_service_provider_id") String localServiceProviderId, @Field("local_service_provider_sub_id") String localServiceProviderSubId, @Field("society_id") String societyId, @Field("user_id") String userId, @Field("user_latitude") String userLatitude, @Field("user_longitude") String userLongitude, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("restaurant_order_booking_controller.php")
    Single<ServiceProviderDetailsResponse> getServiceProviderRestaurant(@Field("getRestaurantVendor") String getRestaurantVendor, @Field("society_id") String societyId, @Field("user_id") String userId, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("restaurant_order_booking_controller.php")
    Single<ServiceProviderRestaurantCategoryResponse> getServiceProviderRestaurantCategories(@Field("getRestaurantProductCategory") String getRestaurantProductCategory, @Field("society_id") String societyId, @Field("user_id") String userId, @Field("unit_id") String unitId, @Field("local_service_provider_id") String localServiceProviderId, @Field("language_id") String languageId);

    /**
     * This sends exactly the same fields to the same script as
     * getServiceProviderRestaurantCategories. Only the parsed response type differs, so any change
     * to the request has to be made in both methods.
     */
    @FormUrlEncoded
    @POST("restaurant_order_booking_controller.php")
    Single<ServiceProviderRestaurantMenuResponse> getServiceProviderRestaurantCategoriesFast(@Field("getRestaurantProductCategory") String getRestaurantProductCategory, @Field("society_id") String societyId, @Field("user_id") String userId, @Field("unit_id") String unitId, @Field("local_service_provider_id") String localServiceProviderId, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("local_service_provider_controller.php")
    Single<ServiceProviderDetailsResponse> getServiceProviderSingleDetail(@Field("getVendorDetails") String getVendorDetails, @Field("service_provider_users_id") String serviceProviderUsersId, @Field("society_id") String societyId, @Field("user_id") String userId, @Field("user_latitude") String userLatitude, @Field("user_longitude") String userLongitude, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("local_service_provider_controller.php")
    Single<NearByServiceProviderResponse> getServiceProviderUserMapData(@Field("getServiceProviderUserMapData") String getServiceProviderUserMapData, @Field("society_id") String societyId, @Field("user_id") String userId, @Field("local_service_provider_id") String localServiceProviderId, @Field("local_service_provider_sub_id") String localServiceProviderSubId, @Field("user_latitude") String userLatitude, @Field("user_longitude") String userLongitude, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("local_service_provider_controller.php")
    Single<ServiceProviderDetailsResponse> getServiceProviderUserNew(@Field("getServiceProviderUserNew") String getServiceProviderUserNew, @Field("society_id") String societyId, @Field("language_id") String languageId, @Field("search_keyword") String searchKeyword, @Field("user_id") String userId, @Field("user_latitude") String userLatitude, @Field("user_longitude") String userLongitude, @Field("local_service_provider_id") String localServiceProviderId, @Field("local_service_provider_sub_id") String localServiceProviderSubId);

    @FormUrlEncoded
    @POST("get_slider_controller.php")
    Single<SliderResponse> getSliderData(@Field("getSlider") String getSlider, @Field("society_id") String societyId, @Field("block_id") String blockId, @Field("language_id") String languageId, @Field("user_id") String userId);

    /**
     * In this multipart call every value must be wrapped as a RequestBody by the caller, and each
     * part carries that body's own media type. A null part is skipped rather than sent empty.
     */
    @Multipart
    @POST("society_list_controller.php")
    Single<SocietyResponse> getSocietyList(@Part("getSocietyNew") RequestBody getSocietyNew, @Part("country_id") RequestBody countryId, @Part("state_id") RequestBody stateId, @Part("city_id") RequestBody cityId, @Part("society_name") RequestBody societyName, @Part("language_id") RequestBody languageId, @Part("society_id") RequestBody societyId);

    @FormUrlEncoded
    @POST("resident_sos_controller.php")
    Single<Sos_Event_Response> getSosEventsList(@Field("getPreDefineSOSList") String getPreDefineSOSList, @Field("society_id") String societyId, @Field("language_id") String languageId);

    /**
     * getState, getStateClassified and getStateRentSell send identical fields and parse the same
     * LocationResponse. Only the script differs.
     */
    @FormUrlEncoded
    @POST("location_controller_new.php")
    Single<LocationResponse> getState(@Field("getState") String getState, @Field("country_id") String countryId, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("classified_controller.php")
    Single<LocationResponse> getStateClassified(@Field("getState") String getState, @Field("country_id") String countryId, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("rent_sale_controller.php")
    Single<LocationResponse> getStateRentSell(@Field("getState") String getState, @Field("country_id") String countryId, @Field("language_id") String languageId);

    /**
     * This is the only call that sends a JSON body instead of form fields. The body is serialized
     * by whatever converter the Retrofit instance registers, and the Authorization value is
     * supplied by the caller on each call. The relative path has no script suffix, so it resolves
     * against the same base URL as every other call.
     */
    @POST("store_offers")
    @Headers({"Content-Type: application/json"})
    Single<StoreOfferResponse> getStoreOfferList(@Header("Authorization") String authorization, @Body GetStoreOffer storeOfferRequest);

    @FormUrlEncoded
    @POST("survey_controller.php")
    Single<SurveyListResponse> getSurveyList(@Field("getSurvey") String getSurvey, @Field("society_id") String societyId, @Field("user_type") String userType, @Field("user_id") String userId, @Field("unit_id") String unitId, @Field("block_id") String blockId, @Field("floor_id") String floorId, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("survey_controller.php")
    Single<SurveyQuestionResponse> getSurveyQuestionList(@Field("getSurveyQuestion") String getSurveyQuestion, @Field("society_id") String societyId, @Field("survey_id") String surveyId, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("survey_controller.php")
    Single<SurveyResultResponse> getSurveyResult(@Field("getSurveyResult") String getSurveyResult, @Field("society_id") String societyId, @Field("survey_id") String surveyId, @Field("language_id") String languageId);

    /**
     * This call sends only country details and no society_id or language_id.
     */
    @FormUrlEncoded
    @POST("contact_fincasysteam_controller.php")
    Single<FincasysTeamResponse> getTeamDetails(@Field("getTeamDetails") String getTeamDetails, @Field("country_code") String countryCode, @Field("country_id") String countryId);

    @FormUrlEncoded
    @POST("resident_data_update_controller.php")
    Single<TenantListResponse> getTenantList(@Field("getTenantList") String getTenantList, @Field("society_id") String societyId, @Field("user_id") String userId, @Field("unit_id") String unitId, @Field("floor_id") String floorId, @Field("block_id") String blockId, @Field("user_type") String userType, @Field("member_status") String memberStatus, @Field("language_id") String languageId);

    /**
     * This posts to the tenant script but parses the same NewMemberResponse as getProfileData.
     */
    @FormUrlEncoded
    @POST("tenant_controller.php")
    Single<NewMemberResponse> getTenantProfileData(@Field("getTenantData") String getTenantData, @Field("society_id") String societyId, @Field("user_id") String userId, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("fin_book_controller.php")
    Single<KhataReportResponse> getTransactionAll(@Field("getTransactionAll") String getTransactionAll, @Field("society_id") String societyId, @Field("user_id") String userId, @Field("language_id") String languageId);

    /**
     * These keys are upper case, unlike every other call here, and must match exactly.
     */
    @FormUrlEncoded
    @POST("paytm_checksum/checkOrderStatus.php")
    Single<Status_Res> getVerifyStatusUpiPatentCall(@Field("MID") String mid, @Field("M_KEY") String mKey, @Field("ORDER_ID") String orderId);

    /**
     * version_app comes before the action flag, and signature is sent as given.
     */
    @FormUrlEncoded
    @POST("version_controller.php")
    Single<VersionResponse> getVersion(@Field("version_app") String versionApp, @Field("getVersion") String getVersion, @Field("device_type") String deviceType, @Field("signature") String signature);

    @FormUrlEncoded
    @POST("user_visitor_controller.php")
    Single<VisitorTypeResponse> getVisitorCompany(@Field("getVisitorTypeList") String getVisitorTypeList, @Field("society_id") String societyId, @Field("country_id") String countryId, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("user_visitor_controller.php")
    Single<VisitorResponse> getVisitorData(@Field("getVisitorStatus") String getVisitorStatus, @Field("visitor_id") String visitorId, @Field("user_id") String userId, @Field("society_id") String societyId, @Field("user_name") String userName, @Field("block_id") String blockId, @Field("visitor_name") String visitorName, @Field("language_id") String languageId);

    /**
     * The caller's id is sent under the key my_id here, not user_id.
     */
    @FormUrlEncoded
    @POST("view_parking_list_controller_new1.php")
    Single<ParkingListResponse> getVisitorParkingList(@Field("getVisitorParkingList") String getVisitorParkingList, @Field("society_id") String societyId, @Field("my_id") String myId, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("voting_list_controller.php")
    Single<VotingListResponse> getVotingList(@Field("getVotingListNew") String getVotingListNew, @Field("society_id") String societyId, @Field("user_id") String userId, @Field("unit_id") String unitId, @Field("block_id") String blockId, @Field("floor_id") String floorId, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("voting_list_controller.php")
    Single<VotingOptionResponse> getVotingOptions(@Field("getVotingOptionList") String getVotingOptionList, @Field("voting_id") String votingId, @Field("unit_id") String unitId, @Field("user_id") String userId, @Field("society_id") String societyId, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("housie_controller.php")
    Single<HousieWinnerResponse> getWinner(@Field("getWinner") String getWinner, @Field("society_id") String societyId, @Field("user_id") String userId, @Field("room_id") String roomId, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("check_list_controller.php")
    Single<CheckListResponse> getWorkReportTemplate(@Field("getChecklist") String getChecklist, @Field("floor_id") String floorId, @Field("block_id") String blockId, @Field("unit_id") String unitId, @Field("society_id") String societyId, @Field("user_id") String userId, @Field("language_id") String languageId);

    /**
     * is_firebase is a boolean, so Retrofit's default conversion sends it as the text "true" or
     * "false". society_id comes before the action flag here; parameter order only sets the order
     * of fields in the body.
     */
    @FormUrlEncoded
    @POST("login_controller.php")
    Single<CommonResponse> get_login(@Field("society_id") String societyId, @Field("get_login_new") String getLoginNew, @Field("country_code") String countryCode, @Field("otp_type") String otpType, @Field("user_mobile") String userMobile, @Field("is_firebase") boolean isFirebase, @Field("language_id") String languageId);

    /**
     * This has the same fields as get_login; only the action key guest_login differs.
     */
    @FormUrlEncoded
    @POST("login_controller.php")
    Single<CommonResponse> guest_login(@Field("society_id") String societyId, @Field("guest_login") String guestLogin, @Field("country_code") String countryCode, @Field("otp_type") String otpType, @Field("user_mobile") String userMobile, @Field("is_firebase") boolean isFirebase, @Field("language_id") String languageId);

    /**
     * Unlike most calls, this one sends no language_id. Every registration detail is plain text
     * except is_firebase, which goes out as "true" or "false".
     */
    @FormUrlEncoded
    @POST("login_controller.php")
    Single<CommonResponse> guest_registration(@Field("guest_registration") String guestRegistration, @Field("society_id") String societyId, @Field("unknown_guest_first_name") String unknownGuestFirstName, @Field("unknown_guest_last_name") String unknownGuestLastName, @Field("unknown_guest_country_code") String unknownGuestCountryCode, @Field("unknown_guest_mobile") String unknownGuestMobile, @Field("unknown_guest_email") String unknownGuestEmail, @Field("institute_name") String instituteName, @Field("position") String position, @Field("location") String location, @Field("how_to_know_about_us") String howToKnowAboutUs, @Field("unknown_guest_gender") String unknownGuestGender, @Field("device") String device, @Field("phone_model") String phoneModel, @Field("phone_brand") String phoneBrand, @Field("app_version_code") String appVersionCode, @Field("otp_type") String otpType, @Field("is_firebase") boolean isFirebase);

    @FormUrlEncoded
    @POST("login_controller.php")
    Single<CommonResponse> guest_user_logout(@Field("guest_user_logout") String guestUserLogout, @Field("society_id") String societyId, @Field("unknown_guest_id") String unknownGuestId, @Field("unknown_guest_mobile") String unknownGuestMobile, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("housie_controller.php")
    Single<HousieJoinRoomResponse> joinRoom(@Field("joinRoom") String joinRoom, @Field("society_id") String societyId, @Field("user_id") String userId, @Field("room_id") String roomId, @Field("user_name") String userName, @Field("language_id") String languageId);

    /**
     * This is also multipart, so each argument must be a RequestBody built by the caller, and a
     * null part is left out.
     */
    @Multipart
    @POST("create_group_controller.php")
    Single<CommonResponse> leaveGroup(@Part("leaveGroup") RequestBody leaveGroup, @Part("society_id") RequestBody societyId, @Part("group_id") RequestBody groupId, @Part("user_id") RequestBody userId, @Part("user_name") RequestBody userName, @Part("admin_name") RequestBody adminName, @Part("language_id") RequestBody languageId);

    @FormUrlEncoded
    @POST("discussion_controller.php")
    Single<CommonResponse> muteAllDiscussion(@Field("muteAllDiscussion") String muteAllDiscussion, @Field("society_id") String societyId, @Field("user_id") String userId, @Field("country_code") String countryCode, @Field("user_mobile") String userMobile, @Field("discussion_mute") String discussionMute, @Field("language_id") String languageId);

    /**
     * The action key is muteDailyVisitorNotification, not the method name.
     */
    @FormUrlEncoded
    @POST("user_visitor_controller.php")
    Single<CommonResponse> muteNotification(@Field("muteDailyVisitorNotification") String muteDailyVisitorNotification, @Field("unit_id") String unitId, @Field("user_id") String userId, @Field("visitor_id") String visitorId, @Field("active_status") String activeStatus, @Field("society_id") String societyId, @Field("language_id") String languageId);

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
