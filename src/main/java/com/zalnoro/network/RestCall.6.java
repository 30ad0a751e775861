package com.zalnoro.network;
import com.zalnoro.buysell.response.BuySellPlanResponse;
import com.zalnoro.networkResponce.AdditionalAddressResponse;
import com.zalnoro.networkResponce.AssociationDetailsResponse;
import com.zalnoro.networkResponce.AssociationEditorResponse;
import com.zalnoro.networkResponce.BlockResponse;
import com.zalnoro.networkResponce.BuildingDetailsResponse;
import com.zalnoro.networkResponce.CardResponse;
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
import com.zalnoro.networkResponce.FacilityResponse;
import com.zalnoro.networkResponce.FamilyMemberResponse;
import com.zalnoro.networkResponce.FloorUnitResponse;
import com.zalnoro.networkResponce.GalleryAlbumResponse;
import com.zalnoro.networkResponce.GalleryImageResponse;
import com.zalnoro.networkResponce.GalleryResponse;
import com.zalnoro.networkResponce.GeoTagMembersResponse;
import com.zalnoro.networkResponce.HomeMenuResponse;
import com.zalnoro.networkResponce.LocationResponse;
import com.zalnoro.networkResponce.MemberListResponse;
import com.zalnoro.networkResponce.PassResponse;
import com.zalnoro.networkResponce.PropertyResponse;
import com.zalnoro.networkResponce.StaffResponse;
import com.zalnoro.networkResponce.StaffTypeResponse;
import com.zalnoro.networkResponce.VotingOptionResponse;
import com.zalnoro.offer.model.GetOfferList;
import com.zalnoro.offer.responses.CategoryOfferListResponse;
import com.zalnoro.property.response.PropertyHomeActivityResponse;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Single;

/**
 * Retrofit service for the society app. Each method returns an RxJava 1 Single, so Retrofit needs
 * an RxJava 1 call adapter registered. No request is made until subscription, and every
 * subscription sends a new request that emits one parsed body or an error. In the form methods,
 * Retrofit percent-encodes each field value, so callers pass raw text. A null String argument
 * drops that key from the body instead of sending it empty. Every id is a String, so arguments
 * passed in the wrong order still compile; parameter order differs between methods that look
 * alike. Many methods post to the same controller and differ only in the key of their first field.
 * That key is what goes on the wire; the Java parameter name never does.
 */
public interface RestCall {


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


}
