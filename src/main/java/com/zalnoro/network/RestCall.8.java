package com.zalnoro.network;
import com.zalnoro.networkResponce.AssociationReferListResponse;
import com.zalnoro.networkResponce.ChatResponse;
import com.zalnoro.networkResponce.CheckListResponse;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.FincasysTeamResponse;
import com.zalnoro.networkResponce.HousieHistoryResultResponse;
import com.zalnoro.networkResponce.HousieJoinRoomResponse;
import com.zalnoro.networkResponce.HousieRulesResponse;
import com.zalnoro.networkResponce.HousieWinnerResponse;
import com.zalnoro.networkResponce.KBGGameResultHistoryResponse;
import com.zalnoro.networkResponce.KhataReportResponse;
import com.zalnoro.networkResponce.LocationResponse;
import com.zalnoro.networkResponce.MemberListResponse;
import com.zalnoro.networkResponce.NearByServiceProviderResponse;
import com.zalnoro.networkResponce.NewMemberResponse;
import com.zalnoro.networkResponce.NewsFeedResponse;
import com.zalnoro.networkResponce.ParkingListResponse;
import com.zalnoro.networkResponce.PropertyResponse;
import com.zalnoro.networkResponce.ReferListResponce;
import com.zalnoro.networkResponce.ReminderResponse;
import com.zalnoro.networkResponce.RenewPlanDetailsResponse;
import com.zalnoro.networkResponce.RequestResponse;
import com.zalnoro.networkResponce.RequestResponseDetail;
import com.zalnoro.networkResponce.ResourceTimingResponse1;
import com.zalnoro.networkResponce.RestaurantProductResponse;
import com.zalnoro.networkResponce.SecurityAlertAppResponse;
import com.zalnoro.networkResponce.ServiceProviderDetailsResponse;
import com.zalnoro.networkResponce.ServiceProviderRestaurantCategoryResponse;
import com.zalnoro.networkResponce.ServiceProviderRestaurantMenuResponse;
import com.zalnoro.networkResponce.SliderResponse;
import com.zalnoro.networkResponce.SocietyResponse;
import com.zalnoro.networkResponce.Sos_Event_Response;
import com.zalnoro.networkResponce.Status_Res;
import com.zalnoro.networkResponce.SurveyListResponse;
import com.zalnoro.networkResponce.SurveyQuestionResponse;
import com.zalnoro.networkResponce.SurveyResultResponse;
import com.zalnoro.networkResponce.TenantListResponse;
import com.zalnoro.networkResponce.VersionResponse;
import com.zalnoro.networkResponce.VisitorResponse;
import com.zalnoro.networkResponce.VisitorTypeResponse;
import com.zalnoro.networkResponce.VotingListResponse;
import com.zalnoro.networkResponce.VotingOptionResponse;
import com.zalnoro.offer.model.GetStoreOffer;
import com.zalnoro.offer.responses.StoreOfferResponse;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Single;

/**
 * Retrofit service interface for the app's server calls, each returning a
 * single typed response.
 */
public interface RestCall {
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
}
