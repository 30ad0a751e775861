package com.zalnoro.network;

import com.zalnoro.buysell.response.BuySellListResponse;
import com.zalnoro.buysell.response.BuySellPlanResponse;
import com.zalnoro.networkResponce.BlockResponse;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.FamilyMemberResponse;
import com.zalnoro.networkResponce.HousieGameInfoResponse;
import com.zalnoro.networkResponce.HousieJoinRoomResponce;
import com.zalnoro.networkResponce.KBGGameListResponse;
import com.zalnoro.networkResponce.KBGGameResultHistoryResponse;
import com.zalnoro.networkResponce.KBGQuestionResponse;
import com.zalnoro.networkResponce.KhataCustomerListResponse;
import com.zalnoro.networkResponce.KhataTransactionResponse;
import com.zalnoro.networkResponce.LanguageBySocietyResponse;
import com.zalnoro.networkResponce.LanguageResponse;
import com.zalnoro.networkResponce.LoginResponse;
import com.zalnoro.networkResponce.LostFoundResponse;
import com.zalnoro.networkResponce.MaintenanceDetailsResponse;
import com.zalnoro.networkResponce.MaintenanceResponse;
import com.zalnoro.networkResponce.MemberListResponse;
import com.zalnoro.networkResponce.MemberPlanResponse;
import com.zalnoro.networkResponce.MemberResponse;
import com.zalnoro.networkResponce.MyClassifiedItemsResponse;
import com.zalnoro.networkResponce.MyFacilityResponse;
import com.zalnoro.networkResponce.MyUnitResponse;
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
import com.zalnoro.networkResponce.PaymentGatewayResponse;
import com.zalnoro.networkResponce.PenaltyResponse;
import com.zalnoro.networkResponce.ProfessionCategoryResponse;
import com.zalnoro.networkResponce.RestaurantCartResponse;
import com.zalnoro.networkResponce.RestaurantOrderProductResponse;
import com.zalnoro.networkResponce.ServiceProviderResponse;
import com.zalnoro.networkResponce.VehicleResponse;
import com.zalnoro.networkResponce.WalletResponse;
import com.zalnoro.offer.model.GetOfferCategory;
import com.zalnoro.offer.model.GetStoreList;
import com.zalnoro.offer.responses.CategoryListResponse;
import com.zalnoro.offer.responses.StoreListResponse;
import com.zalnoro.requestUserParking.ParkingDetailResponse;
import com.zalnoro.requestUserParking.ParkingTypeResponse;

import java.util.List;
import okhttp3.RequestBody;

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

public interface RestCall {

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

    @FormUrlEncoded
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


}
