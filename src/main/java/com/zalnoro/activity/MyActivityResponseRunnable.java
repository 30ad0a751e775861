/*
 * Performs the UI-thread half of many network callbacks for the dashboard, splash, notification,
 * member search, activity log and SOS screens. A caller builds it with a branch id, a target
 * (usually a subscriber whose owner field is the screen) and a value (a response, an error or
 * another object), then posts it. run() casts both for the chosen branch and updates that screen's
 * views and stored preferences. Several branches also write static fields on VariableBag, such as
 * the language-change flag and the banner image, which other screens read later. The branches
 * change views directly, so the runnable has to run on the UI thread.
 */
package com.zalnoro.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.zalnoro.R;
import com.zalnoro.adapter.HomeMenuAdapter;
import com.zalnoro.adapter.ImageSliderInfiniteAdapter;
import com.zalnoro.adapter.MyActivityAdapter;
import com.zalnoro.adapter.NotificationAdapter;
import com.zalnoro.adapter.SearchMemberAdapter;
import com.zalnoro.addMoreSociety.AddMoreProfileSetupScreenActivity;
import com.zalnoro.askPermission.Permissions;
import com.zalnoro.fragment.PopUpFragment;
import com.zalnoro.guestUser.GuestUserHomepageActivity;
import com.zalnoro.language.ChooseLanguageActivity;
import com.zalnoro.login.LoginActivity;
import com.zalnoro.networkResponce.HomeMenuResponse;
import com.zalnoro.networkResponce.MemberListResponse;
import com.zalnoro.networkResponce.MyActivityResponse;
import com.zalnoro.networkResponce.NotificationResponse;
import com.zalnoro.networkResponce.SliderResponse;
import com.zalnoro.networkResponce.SocietyResponse;
import com.zalnoro.networkResponce.VersionResponse;
import com.zalnoro.property.activity.PropertyMainActivity;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

/**
 * Runnable posted to the UI thread by several subscribers. classId picks the branch, and target
 * and value are cast to the types that branch expects. Pairing an id with other objects throws
 * ClassCastException. Visibility values are View constants: 0 is VISIBLE, 4 is INVISIBLE, 8 is
 * GONE.
 */
public final class MyActivityResponseRunnable implements Runnable {
    // Selects which captured callback runs in run().
    public final int classId;
    /**
     * Receiver for the branch: a subscriber or handler in most cases, a TextView for id 16, and an
     * SOSAlertActivity for the default branch.
     */
    public final Object target;
    /**
     * Payload for the branch: a Throwable for ids 0, 8, 10, 11 and 13; a String for id 5 and the
     * default branch; an Animation for id 16; a response object for the rest.
     */
    public final Object value;

    /**
     * The argument order is (id, target, value), unlike MyActivityResultRunnable, which takes its
     * extra value second.
     */
    public MyActivityResponseRunnable(int i, Object target, Object value) {
        this.classId = i;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        // languageChange starts true and is cleared only when the stored language version is
        // already at least the server's. firstVisiblePosition starts at 0, so case 12 scrolls to
        // the top when the list has no LinearLayoutManager.
        boolean languageChange = true;
        int firstVisiblePosition = 0;
        switch (this.classId) {
            // Failure of the activity-log load in MyActivity. It stops the spinner, hides the
            // progress view, list and clear button, shows the empty panel, raises a toast and logs
            // the error message.
            case 0: {
                OwnerSubscriber<MyActivity> subscriber = (OwnerSubscriber<MyActivity>) this.target;
                Throwable throwable = (Throwable) this.value;
                subscriber.owner.swipeActivity.setRefreshing(false);
                subscriber.owner.progressActivity.setVisibility(View.GONE);
                subscriber.owner.linLayNoData.setVisibility(View.VISIBLE);
                subscriber.owner.rvMyActivity.setVisibility(View.GONE);
                MyActivity myActivity = subscriber.owner;
                Tools.toast(myActivity, myActivity.preferenceManager.getJSONKeyStringObject("no_internet_connection") + "", VariableBag.ERROR);
                subscriber.owner.btnClearActivity.setVisibility(View.GONE);
                Log.e("error", "onError: " + throwable.getLocalizedMessage());
                return;
            }
            // Version check posted by a VersionSubscriber whose owner is the dashboard.
            case 1: {
                VersionSubscriber subscriber = (VersionSubscriber) this.target;
                VersionResponse versionResponse = (VersionResponse) this.value;
                new Gson().toJson(versionResponse);
                // A null response, a null status or a non-200 status falls through to the final
                // return and changes nothing.
                if (versionResponse != null && versionResponse.getStatus() != null && versionResponse.getStatus().equalsIgnoreCase("200")) {
                    // Both version strings are parsed without a catch, so a non-numeric value
                    // throws NumberFormatException out of run().
                    int serverVersionCode = Integer.parseInt(versionResponse.getVersionCode());
                    int languageVersion = Integer.parseInt(versionResponse.getLanguageVersion());
                    subscriber.owner.preferenceManager.setKeyValueInt("versionCodeServer", serverVersionCode);
                    // The share image URL and share text are written only when present, so a
                    // response without them keeps the values already stored.
                    if (versionResponse.getShare_image_url() != null) {
                        subscriber.owner.preferenceManager.setKeyValueString(VariableBag.SHARE_IMAGE_URL, versionResponse.getShare_image_url());
                    }
                    if (versionResponse.getShare_app_text() != null) {
                        subscriber.owner.preferenceManager.setKeyValueString(VariableBag.SHARE_TEXT, versionResponse.getShare_app_text());
                    }
                    // The banner goes both into preferences and into the static
                    // VariableBag.BACKIMG for other screens to read.
                    subscriber.owner.preferenceManager.setBackBanner(versionResponse.getBackBanner());
                    VariableBag.BACKIMG = versionResponse.getBackBanner();
                    // The server code is compared with the literal 1. For example, a server code
                    // of 5 opens the force-update dialog with "5", while a code of 1 only logs.
                    if (1 < serverVersionCode) {
                        subscriber.owner.showForceUpdateDialog(versionResponse.getVersionCode());
                    } else {
                        Tools.log("@@", "onNext: " + serverVersionCode);
                    }
                    // A stored language version of 0 or less counts as never set and always flags
                    // a change. Otherwise a change is flagged only when the stored version is
                    // lower: stored 3 and server 4 gives true, stored 4 and server 4 gives false.
                    if (subscriber.owner.preferenceManager.getVersionLanguageCode() > 0) {
                        if (subscriber.owner.preferenceManager.getVersionLanguageCode() >= languageVersion) {
                            languageChange = false;
                        }
                        VariableBag.IS_LANGUAGE_CHANGE = languageChange;
                    } else {
                        VariableBag.IS_LANGUAGE_CHANGE = true;
                    }
                    // The server's language version is saved after the comparison, so the next
                    // response is compared against it.
                    subscriber.owner.preferenceManager.setVersionLanguageCode(languageVersion);
                    // New language data is downloaded only when the flag was set above.
                    if (VariableBag.IS_LANGUAGE_CHANGE) {
                        subscriber.owner.downloadLanguage();
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                VersionSubscriber subscriber = (VersionSubscriber) this.target;
                VersionResponse versionResponse = (VersionResponse) this.value;
                new Gson().toJson(versionResponse);
                if (versionResponse != null && versionResponse.getStatus() != null && versionResponse.getStatus().equalsIgnoreCase("200")) {
                    // Here the compared and stored number comes from getVersionCode(), which the
                    // dialog also receives. The remaining steps match case 1.
                    int serverVersionName = Integer.parseInt(versionResponse.getVersionCode());
                    int languageVersion = Integer.parseInt(versionResponse.getLanguageVersion());
                    subscriber.owner.preferenceManager.setKeyValueInt("versionCodeServer", serverVersionName);
                    if (versionResponse.getShare_image_url() != null) {
                        subscriber.owner.preferenceManager.setKeyValueString(VariableBag.SHARE_IMAGE_URL, versionResponse.getShare_image_url());
                    }
                    if (versionResponse.getShare_app_text() != null) {
                        subscriber.owner.preferenceManager.setKeyValueString(VariableBag.SHARE_TEXT, versionResponse.getShare_app_text());
                    }
                    subscriber.owner.preferenceManager.setBackBanner(versionResponse.getBackBanner());
                    VariableBag.BACKIMG = versionResponse.getBackBanner();
                    if (1 < serverVersionName) {
                        subscriber.owner.showForceUpdateDialog(versionResponse.getVersionCode());
                    } else {
                        Tools.log("@@", "onNext: " + serverVersionName);
                    }
                    if (subscriber.owner.preferenceManager.getVersionLanguageCode() > 0) {
                        if (subscriber.owner.preferenceManager.getVersionLanguageCode() >= languageVersion) {
                            languageChange = false;
                        }
                        VariableBag.IS_LANGUAGE_CHANGE = languageChange;
                    } else {
                        VariableBag.IS_LANGUAGE_CHANGE = true;
                    }
                    subscriber.owner.preferenceManager.setVersionLanguageCode(languageVersion);
                    if (VariableBag.IS_LANGUAGE_CHANGE) {
                        subscriber.owner.downloadLanguage();
                        return;
                    }
                    return;
                }
                return;
            }
            // Slider banners for the dashboard, posted by a SliderSubscriber.
            case 3: {
                SliderSubscriber subscriber = (SliderSubscriber) this.target;
                SliderResponse sliderResponse = (SliderResponse) this.value;
                new Gson().toJson(sliderResponse);
                // The response is cached under "sliderResponse" before the status is checked, so
                // even a failed response replaces the cached one.
                subscriber.owner.preferenceManager.setObject("sliderResponse", sliderResponse);
                // The slider is filled only for status 200 with a non-empty list. A null status
                // throws here, and a null or empty list hides the slider view.
                if (sliderResponse.getStatus().equalsIgnoreCase("200") && sliderResponse.getSlider() != null && sliderResponse.getSlider().size() > 0) {
                    // When sliderCheck is false the slider views are left as they are, and only
                    // the vendor, circular and member data is passed on.
                    if (subscriber.owner.sliderCheck) {
                        subscriber.owner.lin_slider_view.setVisibility(View.VISIBLE);
                        // The owner's sliderImgs list is cleared and refilled in place, and the
                        // new adapter is built over that same list object.
                        subscriber.owner.sliderImgs.clear();
                        subscriber.owner.sliderImgs.addAll(sliderResponse.getSlider());
                        ImageSliderInfiniteAdapter imageSliderInfiniteAdapter = new ImageSliderInfiniteAdapter(subscriber.owner, subscriber.owner.sliderImgs, true);
                        subscriber.owner.viewPager.setAdapter(imageSliderInfiniteAdapter);
                        // IndicatorDotFactory with id 0 supplies the highlighted dot and id 1 the
                        // unselected dot.
                        subscriber.owner.indicator.setHighlighterViewDelegate(new IndicatorDotFactory(subscriber, 0));
                        subscriber.owner.indicator.setUnselectedViewDelegate(new IndicatorDotFactory(subscriber, 1));
                        subscriber.owner.viewPager.setOnIndicatorProgress(new DashBoardActivityIndicatorProgressListener(subscriber, 1));
                        DashBoardActivity dashBoardActivity = subscriber.owner;
                        // The dot count is read from the pager after the new adapter is set, so it
                        // matches the new set of pages.
                        dashBoardActivity.indicator.updateIndicatorCounts(dashBoardActivity.viewPager.getIndicatorCount());
                        subscriber.owner.viewPager.resumeAutoScroll();
                        // MyActivityCallbackListener's click ignores its class id. It casts the
                        // target back to SliderSubscriber and opens an AdvertismentDialogFragment
                        // for any non-null slider that is tapped.
                        imageSliderInfiniteAdapter.setUpInterface(new MyActivityCallbackListener(subscriber, 1));
                        // setVendorAndCircularsAndMemberData is called with the response on all
                        // three paths of this branch.
                        subscriber.owner.setVendorAndCircularsAndMemberData(sliderResponse);
                        return;
                    }
                    subscriber.owner.setVendorAndCircularsAndMemberData(sliderResponse);
                    return;
                }
                subscriber.owner.lin_slider_view.setVisibility(View.GONE);
                subscriber.owner.setVendorAndCircularsAndMemberData(sliderResponse);
                return;
            }
            // Home menu response for the dashboard, posted through a DashBoardPermissions object.
            case 4: {
                DashBoardPermissions subscriber = (DashBoardPermissions) this.target;
                HomeMenuResponse homeMenuResponse = (HomeMenuResponse) this.value;
                new Gson().toJson(homeMenuResponse);
                // Success here is tested against VariableBag.SUCCESS_CODE rather than "200". Any
                // other status skips every step, including the caching at the end.
                if (homeMenuResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    if (homeMenuResponse.getCurrency() != null) {
                        subscriber.owner.preferenceManager.setKeyValueString(VariableBag.CURRENCY, "" + homeMenuResponse.getCurrency());
                    }
                    subscriber.owner.preferenceManager.setBgSplashUrl(homeMenuResponse.getSp_bg_url());
                    subscriber.owner.preferenceManager.setBgSplashColorCode(homeMenuResponse.getSp_bg_colour_code());
                    subscriber.owner.menuList = homeMenuResponse;
                    subscriber.owner.ps_bar.setVisibility(View.GONE);
                    subscriber.owner.recyclerView.setVisibility(View.VISIBLE);
                    // The four video links are stored in static VariableBag fields before
                    // setHomePageVideo is called.
                    VariableBag.chatVideo = homeMenuResponse.getChatVideo();
                    VariableBag.timeVideo = homeMenuResponse.getTimelineVideo();
                    VariableBag.settingVideo = homeMenuResponse.getSettingVideo();
                    VariableBag.homePageVideo = homeMenuResponse.getHomepageVideo();
                    subscriber.owner.setHomePageVideo();
                    // A festival date that differs from the stored one is saved, and "isFirst" is
                    // reset to false so the popup below can show again.
                    if (!subscriber.owner.preferenceManager.getKeyValueString(VariableBag.FESTIVAL_DATE).equalsIgnoreCase(homeMenuResponse.getFestivalDate())) {
                        subscriber.owner.preferenceManager.setKeyValueString(VariableBag.FESTIVAL_DATE, homeMenuResponse.getFestivalDate());
                        subscriber.owner.preferenceManager.setKeyValueBoolean("isFirst", false);
                    }
                    subscriber.owner.preferenceManager.setKeyValueString("ViewStatus", homeMenuResponse.getViewStatus());
                    subscriber.owner.preferenceManager.setKeyValueString("ActiveStatus", homeMenuResponse.getActiveStatus());
                    subscriber.owner.preferenceManager.setKeyValueString("AdvertisementUrl", homeMenuResponse.getAdvertisementUrl());
                    // The popup appears only when the active status is "1". A view status of "0"
                    // shows it on every response and resets "isFirst"; any other view status shows
                    // it only while "isFirst" is false.
                    if (homeMenuResponse.getActiveStatus() != null && homeMenuResponse.getActiveStatus().equals("1")) {
                        if (homeMenuResponse.getViewStatus().equals("0")) {
                            subscriber.owner.preferenceManager.setKeyValueBoolean("isFirst", false);
                            new PopUpFragment(homeMenuResponse.getAdvertisementUrl(), homeMenuResponse.getFestivalNumber(), homeMenuResponse.getFestivalUrl(), homeMenuResponse.getFestivalVideo()).show(subscriber.owner.getSupportFragmentManager(), "");
                        } else if (!subscriber.owner.preferenceManager.getKeyValueBoolean("isFirst")) {
                            new PopUpFragment(homeMenuResponse.getAdvertisementUrl(), homeMenuResponse.getFestivalNumber(), homeMenuResponse.getFestivalUrl(), homeMenuResponse.getFestivalVideo()).show(subscriber.owner.getSupportFragmentManager(), "");
                        }
                    }
                    // When val is false, the menu list, adapter and showcase steps are skipped and
                    // only the notification permission request runs.
                    if (subscriber.owner.val) {
                        // The span lookup is replaced only when the item count is not a multiple
                        // of 3. Even counts use AppMenuSpanSizeLookup and odd counts use
                        // AppMenuSpanSizeLookupAlt. Example: 4 items use the first, 5 the second,
                        // and 6 keep the existing lookup.
                        if (homeMenuResponse.getAppmenu().size() % 3 != 0) {
                            if (homeMenuResponse.getAppmenu().size() % 2 == 0) {
                                subscriber.owner.layoutManager.setSpanSizeLookup(new AppMenuSpanSizeLookup(homeMenuResponse));
                            } else {
                                Tools.log("@@", "initCodeMenu: 2");
                                subscriber.owner.layoutManager.setSpanSizeLookup(new AppMenuSpanSizeLookupAlt(homeMenuResponse));
                            }
                        }
                        // An existing adapter receives the new menu through upDate, and only the
                        // first response creates one and attaches it.
                        if (subscriber.owner.homeMenuAdapter != null) {
                            Tools.log("data", "json: " + homeMenuResponse.getAppmenu().size());
                            subscriber.owner.homeMenuAdapter.upDate(homeMenuResponse.getAppmenu());
                        } else {
                            subscriber.owner.homeMenuAdapter = new HomeMenuAdapter(subscriber.owner, homeMenuResponse.getAppmenu());
                            subscriber.owner.recyclerView.setAdapter(subscriber.owner.homeMenuAdapter);
                        }
                        // The listener is attached after each response. Its clickMenu casts the
                        // target to DashBoardPermissions and forwards the tap to the dashboard's
                        // checkCall.
                        subscriber.owner.homeMenuAdapter.setUpListner(new MyActivityCallbackListener(subscriber, 2));
                        // When getFirstTime is false, the showcase runs and, if DND_AUTO is set,
                        // default do-not-disturb settings are written. Otherwise the notification
                        // permission is requested.
                        if (!subscriber.owner.preferenceManager.getFirstTime()) {
                            subscriber.owner.setShowCase();
                            if (VariableBag.DND_AUTO) {
                                subscriber.owner.preferenceManager.setDNDStatus(true);
                                subscriber.owner.preferenceManager.setDNDStatus(true);
                                subscriber.owner.preferenceManager.setDNDIsCustom(true);
                                subscriber.owner.preferenceManager.setDNDStartTime(VariableBag.DND_AUTO_START_TIME);
                                subscriber.owner.preferenceManager.setDNDEndTime(VariableBag.DND_AUTO_END_TIME);
                                // The day numbers line up with the labels that follow, so Monday
                                // is 1 and Sunday is 0.
                                subscriber.owner.preferenceManager.setKeyValueString("arrayWeekDays", "1,2,3,4,5,6,0");
                                subscriber.owner.preferenceManager.setKeyValueString("arrayWeekDaysView", "MON,TUE,WED,THU,FRI,SAT,SUN");
                            }
                        } else {
                            try {
                                if (!subscriber.owner.getNotificationPermission()) {
                                    // From Android 13 (TIRAMISU) notifications need the
                                    // POST_NOTIFICATIONS runtime permission, so it is requested
                                    // through Permissions.checkAsk. Older versions show the
                                    // screen's own permission dialog.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        DashBoardActivity dashBoardActivity = subscriber.owner;
                                        Permissions.checkAsk(dashBoardActivity, new String[]{"android.permission.POST_NOTIFICATIONS"}, dashBoardActivity.getString(R.string.notification_per), null, new SilentPermissionHandler());
                                    } else {
                                        subscriber.owner.showNotificationPermissionDialog();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        try {
                            if (!subscriber.owner.getNotificationPermission()) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    DashBoardActivity dashBoardActivity = subscriber.owner;
                                    // This path uses GrantedToastPermissionHandler, while the val
                                    // branch uses SilentPermissionHandler.
                                    Permissions.checkAsk(dashBoardActivity, new String[]{"android.permission.POST_NOTIFICATIONS"}, dashBoardActivity.getString(R.string.notification_per), null, new GrantedToastPermissionHandler(subscriber));
                                } else {
                                    subscriber.owner.showNotificationPermissionDialog();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The menu and the UPI app list are cached only after a successful response.
                    subscriber.owner.preferenceManager.setObject("menuHome", homeMenuResponse);
                    subscriber.owner.preferenceManager.setArrayListModelAppPackName("upiList", homeMenuResponse.getUpiList());
                    return;
                }
                return;
            }
            case 5: {
                // Share request from ShareAppHandler, where the value names the share target.
                ShareAppHandler handler = (ShareAppHandler) this.target;
                String shareTarget = (String) this.value;
                try {
                    DashBoardActivity dashBoardActivity = handler.activity;
                    // submit().get() blocks the calling thread until the image at SHARE_IMAGE_URL
                    // loads. Any failure is printed and the share is skipped.
                    handler.activity.onClickApp(Glide.with(dashBoardActivity).asBitmap().load(dashBoardActivity.preferenceManager.getKeyValueString(VariableBag.SHARE_IMAGE_URL)).submit().get(), shareTarget);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 6: {
                // Notification count and feature flags for the dashboard, reached through
                // subscriber.request.owner.
                NotificationResponseSubscriber subscriber = (NotificationResponseSubscriber) this.target;
                NotificationResponse notificationResponse = (NotificationResponse) this.value;
                new Gson().toJson(notificationResponse);
                if (notificationResponse.getStatus().equalsIgnoreCase("200")) {
                    // A read status of "0" hides the badge, and any other value is shown as the
                    // badge text.
                    if (notificationResponse.getReadStatus().equalsIgnoreCase("0")) {
                        subscriber.request.owner.tv_noti_count.setVisibility(View.GONE);
                    } else {
                        subscriber.request.owner.tv_noti_count.setVisibility(View.VISIBLE);
                        subscriber.request.owner.tv_noti_count.setText("" + notificationResponse.getReadStatus());
                    }
                } else {
                    // A non-200 status only hides the badge. The flags below are still written
                    // from the same response.
                    subscriber.request.owner.tv_noti_count.setVisibility(View.GONE);
                }
                subscriber.request.owner.preferenceManager.setKeyValueBoolean(VariableBag.PROFESSION_ON_OFF, notificationResponse.isProfessional_on_off());
                subscriber.request.owner.preferenceManager.setKeyValueBoolean(VariableBag.PARKING_MEMBERS_VIEW, notificationResponse.isHide_member_parking());
                subscriber.request.owner.preferenceManager.setKeyValueBoolean(VariableBag.WALLET_VIEW, notificationResponse.isVirtual_wallet());
                subscriber.request.owner.preferenceManager.setKeyValueBoolean(VariableBag.CHAT_ACCESS, notificationResponse.isChatUserAccess());
                subscriber.request.owner.preferenceManager.setKeyValueBoolean(VariableBag.TIMELINE_ACCESS, notificationResponse.isTimelineUserAccess());
                // Visitor approval is stored as true unless the value is exactly "1", so a missing
                // value counts as true.
                subscriber.request.owner.preferenceManager.setKeyValueBoolean(VariableBag.VISITOR_APPROVAL_ON_OFF, notificationResponse.getVisitorOnOff() == null || !notificationResponse.getVisitorOnOff().equals("1"));
                // Group visitor approval is true unless the value is "0", and null also counts as
                // true.
                subscriber.request.owner.preferenceManager.setKeyValueBoolean(VariableBag.VISITOR_GROUP_APPROVAL_ON_OFF, notificationResponse.getEntryAllVisitorGroup() == null || !notificationResponse.getEntryAllVisitorGroup().equals("0"));
                // The screenshot flag is true for a null or empty value and for anything other
                // than "0".
                subscriber.request.owner.preferenceManager.setKeyValueBoolean(VariableBag.SCREEN_SORT_TIMELINE, notificationResponse.getScreen_sort_capture_in_timeline() == null || notificationResponse.getScreen_sort_capture_in_timeline().length() <= 0 || !notificationResponse.getScreen_sort_capture_in_timeline().equalsIgnoreCase("0"));
                // Group creation and tenant registration are true only for a non-empty value of
                // "1".
                subscriber.request.owner.preferenceManager.setKeyValueBoolean(VariableBag.CREATE_GROUP, notificationResponse.getCreate_group() != null && notificationResponse.getCreate_group().length() > 0 && notificationResponse.getCreate_group().equalsIgnoreCase("1"));
                subscriber.request.owner.preferenceManager.setKeyValueBoolean(VariableBag.TEAM_REGISTRATION_ON_OFF, notificationResponse.getTenant_registration() != null && notificationResponse.getTenant_registration().length() > 0 && notificationResponse.getTenant_registration().equalsIgnoreCase("1"));
                // The chat dot is shown unless the chat status is "0". A chat-count view that is
                // not bound is skipped.
                if (notificationResponse.getChat_status() == null || !notificationResponse.getChat_status().equalsIgnoreCase("0")) {
                    ImageView chatCountView = subscriber.request.owner.iv_chatCount;
                    if (chatCountView != null) {
                        chatCountView.setVisibility(View.VISIBLE);
                    }
                } else {
                    ImageView chatCountView = subscriber.request.owner.iv_chatCount;
                    if (chatCountView != null) {
                        chatCountView.setVisibility(View.GONE);
                    }
                }
                // The timeline dot is hidden when there is no stored timeline id, when the stored
                // id is "0", or when the server sends no feed id.
                if (subscriber.request.owner.preferenceManager.getLastTimelineId() == null || subscriber.request.owner.preferenceManager.getLastTimelineId().equalsIgnoreCase("0") || notificationResponse.getLast_feed_id() == null || notificationResponse.getLast_feed_id().length() <= 0) {
                    ImageView timelineCountView = subscriber.request.owner.timelineCount;
                    if (timelineCountView != null) {
                        timelineCountView.setVisibility(View.GONE);
                    }
                } else if (!subscriber.request.owner.preferenceManager.getLastTimelineId().equalsIgnoreCase(notificationResponse.getLast_feed_id()) && Integer.parseInt(subscriber.request.owner.preferenceManager.getLastTimelineId()) < Integer.parseInt(notificationResponse.getLast_feed_id())) {
                    ImageView timelineCountView = subscriber.request.owner.timelineCount;
                    if (timelineCountView != null) {
                        timelineCountView.setVisibility(View.VISIBLE);
                        DashBoardActivity dashBoardActivity = subscriber.request.owner;
                        // One bounce animation is loaded and kept in myAnim, then started on both
                        // the top and bottom timeline views.
                        dashBoardActivity.myAnim = AnimationUtils.loadAnimation(dashBoardActivity, R.anim.bounce);
                        subscriber.request.owner.timelineCount.startAnimation(subscriber.request.owner.myAnim);
                        ImageView bottomTimelineView = subscriber.request.owner.iv_bTime;
                        if (bottomTimelineView != null) {
                            bottomTimelineView.setVisibility(View.VISIBLE);
                            subscriber.request.owner.iv_bTime.startAnimation(subscriber.request.owner.myAnim);
                        }
                    }
                } else {
                    ImageView timelineCountView = subscriber.request.owner.timelineCount;
                    if (timelineCountView != null) {
                        timelineCountView.setVisibility(View.GONE);
                    }
                    ImageView bottomTimelineView = subscriber.request.owner.iv_bTime;
                    if (bottomTimelineView != null) {
                        bottomTimelineView.setVisibility(View.GONE);
                    }
                }
                // Group chat is stored as true only for "1".
                subscriber.request.owner.preferenceManager.setKeyValueBoolean(VariableBag.GROUP_CHAT_STATUS, notificationResponse.getGroup_chat_status() != null && notificationResponse.getGroup_chat_status().equalsIgnoreCase("1"));
                // The wallet menu entry follows the same isVirtual_wallet value that was stored as
                // WALLET_VIEW above.
                if (notificationResponse.isVirtual_wallet()) {
                    subscriber.request.owner.menuMyWallet.setVisibility(View.VISIBLE);
                    return;
                } else {
                    subscriber.request.owner.menuMyWallet.setVisibility(View.GONE);
                    return;
                }
            }
            case 7: {
                // Success of the activity-log load in MyActivity. It applies the same 200 test and
                // view states as that screen's own onNext and builds a new adapter from
                // getLogName().
                OwnerSubscriber<MyActivity> subscriber = (OwnerSubscriber<MyActivity>) this.target;
                MyActivityResponse myActivityResponse = (MyActivityResponse) this.value;
                subscriber.owner.swipeActivity.setRefreshing(false);
                new Gson().toJson(myActivityResponse);
                subscriber.owner.progressActivity.setVisibility(View.GONE);
                if (myActivityResponse.getStatus().equalsIgnoreCase("200")) {
                    subscriber.owner.linLayNoData.setVisibility(View.GONE);
                    subscriber.owner.rvMyActivity.setVisibility(View.VISIBLE);
                    subscriber.owner.btnClearActivity.setVisibility(View.VISIBLE);
                    MyActivity myActivity = subscriber.owner;
                    myActivity.myActivityAdapter = new MyActivityAdapter(myActivity, myActivityResponse.getLogName());
                    subscriber.owner.rvMyActivity.setAdapter(subscriber.owner.myActivityAdapter);
                    return;
                }
                subscriber.owner.btnClearActivity.setVisibility(View.GONE);
                subscriber.owner.linLayNoData.setVisibility(View.VISIBLE);
                subscriber.owner.rvMyActivity.setVisibility(View.GONE);
                return;
            }
            case 8: {
                // Failure of the notification list load. It hides the loader and list, shows the
                // "no_data" text and a toast, and logs the error.
                NotificationListSubscriber subscriber = (NotificationListSubscriber) this.target;
                Throwable throwable = (Throwable) this.value;
                subscriber.owner.lin_ps_load.setVisibility(View.GONE);
                subscriber.owner.lin_nodata.setVisibility(View.VISIBLE);
                subscriber.owner.recyclerView.setVisibility(View.GONE);
                NotificationActivity notificationActivity = subscriber.owner;
                notificationActivity.tv_no_Data.setText(notificationActivity.preferenceManager.getJSONKeyStringObject("no_data"));
                NotificationActivity toastActivity = subscriber.owner;
                Tools.toast(toastActivity, toastActivity.preferenceManager.getJSONKeyStringObject("no_internet_connection") + "", VariableBag.ERROR);
                Log.e("error", "onError: " + throwable.getLocalizedMessage());
                return;
            }
            case 9: {
                // Notification list response for NotificationActivity.
                NotificationListSubscriber subscriber = (NotificationListSubscriber) this.target;
                NotificationResponse notificationResponse = (NotificationResponse) this.value;
                new Gson().toJson(notificationResponse);
                // The response is cached under "notificationResponce" before the status check, so
                // failed responses are cached too.
                subscriber.owner.preferenceManager.setObject("notificationResponce", notificationResponse);
                if (notificationResponse.getStatus().equalsIgnoreCase("200")) {
                    subscriber.owner.imgDelete.setVisibility(View.VISIBLE);
                    subscriber.owner.lin_nodata.setVisibility(View.GONE);
                    subscriber.owner.lin_ps_load.setVisibility(View.GONE);
                    subscriber.owner.recyclerView.setVisibility(View.VISIBLE);
                    NotificationActivity notificationActivity = subscriber.owner;
                    NotificationAdapter notificationAdapter = notificationActivity.notificationAdapter;
                    // An existing adapter is updated in place, and the first success creates one
                    // and attaches it.
                    if (notificationAdapter != null) {
                        notificationAdapter.updateData(notificationResponse);
                    } else {
                        notificationActivity.notificationAdapter = new NotificationAdapter(notificationResponse, notificationActivity, false);
                        NotificationActivity adapterActivity = subscriber.owner;
                        adapterActivity.recyclerView.setAdapter(adapterActivity.notificationAdapter);
                    }
                    // The click interface is attached again on each success, wrapping the same
                    // subscriber.
                    subscriber.owner.notificationAdapter.setUpInterFace(new NotificationClickListener(subscriber));
                    subscriber.owner.recyclerView.setHasFixedSize(true);
                    subscriber.owner.recyclerView.setLayoutManager(new LinearLayoutManager(subscriber.owner));
                    NotificationActivity listActivity = subscriber.owner;
                    listActivity.recyclerView.setAdapter(listActivity.notificationAdapter);
                    return;
                }
                NotificationActivity notificationActivity = subscriber.owner;
                notificationActivity.tv_no_Data.setText(notificationActivity.preferenceManager.getJSONKeyStringObject("no_data"));
                subscriber.owner.lin_nodata.setVisibility(View.VISIBLE);
                subscriber.owner.lin_ps_load.setVisibility(View.GONE);
                subscriber.owner.recyclerView.setVisibility(View.GONE);
                // The delete icon is made INVISIBLE rather than GONE, so it keeps its space in the
                // layout.
                subscriber.owner.imgDelete.setVisibility(View.INVISIBLE);
                return;
            }
            // Failure of a NotificationActivity request that used tools' loading view: the loader
            // stops and a toast is shown.
            case 10: {
                OwnerSubscriber<NotificationActivity> subscriber = (OwnerSubscriber<NotificationActivity>) this.target;
                Throwable throwable = (Throwable) this.value;
                subscriber.owner.tools.stopLoading();
                NotificationActivity notificationActivity = subscriber.owner;
                Tools.toast(notificationActivity, notificationActivity.preferenceManager.getJSONKeyStringObject("no_internet_connection") + "", VariableBag.ERROR);
                Log.e("error", "onError: " + throwable.getLocalizedMessage());
                return;
            }
            case 11: {
                // Same as the branch above, except that it logs without showing a toast.
                OwnerSubscriber<NotificationActivity> subscriber = (OwnerSubscriber<NotificationActivity>) this.target;
                subscriber.owner.tools.stopLoading();
                Log.e("error", "onError: " + ((Throwable) this.value).getLocalizedMessage());
                return;
            }
            case 12: {
                // Member search list response.
                SearchMemberSubscriber observer = (SearchMemberSubscriber) this.target;
                MemberListResponse memberListResponse = (MemberListResponse) this.value;
                new Gson().toJson(memberListResponse);
                // The response is cached under "memberListchatResponce" before the status check.
                observer.owner.preferenceManager.setObject("memberListchatResponce", memberListResponse);
                // Success uses a case-sensitive equals against SUCCESS_CODE, unlike the other
                // branches that ignore case.
                if (memberListResponse.getStatus().equals(VariableBag.SUCCESS_CODE)) {
                    observer.owner.memberList = memberListResponse;
                    observer.owner.progress_bar.setVisibility(View.GONE);
                    observer.owner.recyclerMember.setVisibility(View.VISIBLE);
                    observer.owner.relativeSearchMember.setVisibility(View.VISIBLE);
                    observer.owner.rel_no_data.setVisibility(View.GONE);
                    // The first visible row is read before the new data is applied, so the list
                    // can be put back where the user was.
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) observer.owner.recyclerMember.getLayoutManager();
                    if (linearLayoutManager != null) {
                        firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
                        Tools.log("@@", "initView: pos " + firstVisiblePosition);
                    }
                    // The adapter is created only once. Later responses pass the new list to the
                    // existing adapter.
                    if (observer.owner.searchMemberAdapter == null) {
                        observer.owner.searchMemberAdapter = new SearchMemberAdapter(observer.owner, memberListResponse.getMember());
                        observer.owner.recyclerMember.setAdapter(observer.owner.searchMemberAdapter);
                    } else {
                        observer.owner.searchMemberAdapter.upDateData(memberListResponse.getMember());
                    }
                    // setUpInterface runs after every successful load, after the adapter has been
                    // created or updated.
                    observer.owner.setUpInterface();
                    try {
                        // The list scrolls back only when the new list is longer than the saved
                        // position. With a position of 12 and 10 members it does not move.
                        if (memberListResponse.getMember().size() > firstVisiblePosition) {
                            Tools.log("@@", "initView: scroll " + firstVisiblePosition);
                            observer.owner.recyclerMember.scrollToPosition(firstVisiblePosition);
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Tools.log("@@", "initView: " + e.getMessage());
                        return;
                    }
                }
                observer.owner.progress_bar.setVisibility(View.GONE);
                observer.owner.recyclerMember.setVisibility(View.GONE);
                observer.owner.relativeSearchMember.setVisibility(View.GONE);
                observer.owner.rel_no_data.setVisibility(View.VISIBLE);
                // On failure the server's message is shown in a toast of type 0, and the list and
                // search bar are hidden.
                Tools.toast(observer.owner, memberListResponse.getMessage(), 0);
                return;
            }
            case 13: {
                // Splash screen request error.
                OwnerSubscriber<SplashScreen> subscriber = (OwnerSubscriber<SplashScreen>) this.target;
                Throwable throwable = (Throwable) this.value;
                Log.e("retrofitCall", "onError: " + throwable.getLocalizedMessage());
                // With a login session and a valid stored base URL the app opens its next screen
                // without the server response. Otherwise a toast is shown and the splash stays
                // open.
                if (subscriber.owner.preferenceManager.getLoginSession()) {
                    if (subscriber.owner.preferenceManager.getBaseUrl() != null && Tools.isValidUrl(subscriber.owner.preferenceManager.getBaseUrl())) {
                        subscriber.owner.preferenceManager.setFirstSession(false);
                        // A completed profile leads to the guest home when USER_ROLE is "1" and to
                        // the dashboard otherwise. An incomplete profile leads to the add-more
                        // setup if "isAddMore" is set, else to the normal profile setup.
                        if (subscriber.owner.preferenceManager.getCompleteProfile()) {
                            if (subscriber.owner.preferenceManager.getKeyValueString(VariableBag.USER_ROLE).equalsIgnoreCase("1")) {
                                subscriber.owner.startActivity(new Intent(subscriber.owner, GuestUserHomepageActivity.class));
                            } else {
                                subscriber.owner.startActivity(new Intent(subscriber.owner, DashBoardActivity.class));
                            }
                        } else if (subscriber.owner.preferenceManager.getKeyValueBoolean("isAddMore")) {
                            subscriber.owner.startActivity(new Intent(subscriber.owner, AddMoreProfileSetupScreenActivity.class));
                        } else {
                            subscriber.owner.startActivity(new Intent(subscriber.owner, ProfileSetupScreenActivity.class));
                        }
                        // The splash finishes after starting the next screen.
                        subscriber.owner.finish();
                    } else {
                        Tools.toast(subscriber.owner, "" + subscriber.owner.getString(R.string.no_internet_connection), 1);
                    }
                } else {
                    Tools.toast(subscriber.owner, "" + subscriber.owner.getString(R.string.no_internet_connection), 1);
                }
                return;
            }
            case 14: {
                // Version check on the splash screen.
                OwnerSubscriber<SplashScreen> subscriber = (OwnerSubscriber<SplashScreen>) this.target;
                VersionResponse versionResponse = (VersionResponse) this.value;
                new Gson().toJson(versionResponse);
                if (versionResponse != null && versionResponse.getStatus() != null && versionResponse.getStatus().equalsIgnoreCase("200")) {
                    Boolean registrationHide = versionResponse.getRegistration_hide();
                    // A null registration_hide counts as false.
                    if (registrationHide != null && versionResponse.getRegistration_hide()) {
                        subscriber.owner.preferenceManager.setKeyValueBoolean(VariableBag.HIDE_REGISTRATION, true);
                    } else {
                        subscriber.owner.preferenceManager.setKeyValueBoolean(VariableBag.HIDE_REGISTRATION, false);
                    }
                    if (versionResponse.getShare_image_url() != null) {
                        subscriber.owner.preferenceManager.setKeyValueString(VariableBag.SHARE_IMAGE_URL, versionResponse.getShare_image_url());
                    }
                    if (versionResponse.getShare_app_text() != null) {
                        subscriber.owner.preferenceManager.setKeyValueString(VariableBag.SHARE_TEXT, versionResponse.getShare_app_text());
                    }
                    int serverVersionCode = 0;
                    int languageVersion;
                    // If the first parse fails, serverVersionCode stays 0. If only the second
                    // fails, the server code is kept and languageVersion becomes 0: version "12"
                    // with language "x" gives 12 and 0.
                    try {
                        serverVersionCode = Integer.parseInt(versionResponse.getVersionCode());
                        languageVersion = Integer.parseInt(versionResponse.getLanguageVersion());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        languageVersion = 0;
                    }
                    subscriber.owner.preferenceManager.setBackBanner(versionResponse.getBackBanner());
                    VariableBag.BACKIMG = versionResponse.getBackBanner();
                    // The same language-version rule as the dashboard check, with a parse failure
                    // counting as server version 0.
                    if (subscriber.owner.preferenceManager.getVersionLanguageCode() > 0) {
                        if (subscriber.owner.preferenceManager.getVersionLanguageCode() >= languageVersion) {
                            languageChange = false;
                        }
                        VariableBag.IS_LANGUAGE_CHANGE = languageChange;
                    } else {
                        VariableBag.IS_LANGUAGE_CHANGE = true;
                    }
                    subscriber.owner.preferenceManager.setVersionLanguageCode(languageVersion);
                    // The installed versionCode is compared with the server's. Because of the
                    // parse fallback, a failed parse of 0 lets any installed version pass.
                    if (subscriber.owner.versionCode >= serverVersionCode) {
                        Tools.log("@@##", "stateChanged: 5");
                        // checkNext limits initCode to the first success, because it is cleared
                        // straight after the call.
                        if (subscriber.owner.checkNext) {
                            Tools.log("@@##", "stateChanged: 6");
                            subscriber.owner.initCode("", "1");
                            subscriber.owner.checkNext = false;
                        }
                    } else {
                        subscriber.owner.showForceUpdateDialog(versionResponse.getVersionCode());
                    }
                } else {
                    // A null or non-200 response still calls initCode, without checking or
                    // clearing checkNext.
                    subscriber.owner.initCode("", "1");
                }
                return;
            }
            case 15: {
                // Society lookup on the splash screen.
                OwnerSubscriber<SplashScreen> subscriber = (OwnerSubscriber<SplashScreen>) this.target;
                SocietyResponse societyResponse = (SocietyResponse) this.value;
                // Only a list with exactly one society is handled. An empty list or several
                // societies leave the splash as it is.
                if (societyResponse.getSociety().size() == 1) {
                    subscriber.owner.preferenceManager.setSocietyId(societyResponse.getSociety().get(0).getSocietyId());
                    subscriber.owner.preferenceManager.setBaseUrl(societyResponse.getSociety().get(0).getSubDomain());
                    subscriber.owner.preferenceManager.setApikey(societyResponse.getSociety().get(0).getApiKey());
                    subscriber.owner.preferenceManager.setSocietyName(societyResponse.getSociety().get(0).getSocietyName());
                    VariableBag.SOCIETY_PHONE = societyResponse.getSociety().get(0).getAssociation_phone_number();
                    VariableBag.SOCIETY_EMAIL = societyResponse.getSociety().get(0).getAssociation_email();
                    VariableBag.SOCIETY_WEBSITE = societyResponse.getSociety().get(0).getAssociation_website();
                    // The three OTP settings are written only when the on-text value is non-null.
                    if (societyResponse.getSociety().get(0).getOtp_on_text() != null) {
                        subscriber.owner.preferenceManager.setKeyValueString(VariableBag.OTP_ON_TEXT, societyResponse.getSociety().get(0).getOtp_on_text());
                        subscriber.owner.preferenceManager.setKeyValueString(VariableBag.OTP_ON_CALL, societyResponse.getSociety().get(0).getOtp_on_call());
                        subscriber.owner.preferenceManager.setKeyValueString(VariableBag.OTP_ON_EMAIL, societyResponse.getSociety().get(0).getOtp_on_email());
                    }
                    subscriber.owner.preferenceManager.setObject("society_data", societyResponse.getSociety().get(0));
                    subscriber.owner.preferenceManager.setKeyValueBoolean(VariableBag.IS_HOME_PROPERTY, societyResponse.getSociety().get(0).get_is_home_property());
                    // When the society allows a language choice and the stored language JSON is
                    // missing or shorter than 10 characters, ChooseLanguageActivity opens with the
                    // society's details.
                    if (societyResponse.getSociety().get(0).isChoose_language()) {
                        String languageJson = subscriber.owner.languagePreferenceManager.getJSONPref(VariableBag.LANGUAGE + subscriber.owner.preferenceManager.getSocietyId());
                        if (languageJson == null || languageJson.length() < 10) {
                            Intent intent = new Intent(subscriber.owner, ChooseLanguageActivity.class);
                            intent.putExtra("isFromSetting", false);
                            intent.putExtra("societyId", societyResponse.getSociety().get(0).getSocietyId());
                            intent.putExtra("countryId", societyResponse.getSociety().get(0).getCountry_id());
                            intent.putExtra("stateId", "");
                            intent.putExtra("cityId", "");
                            intent.putExtra("sName", societyResponse.getSociety().get(0).getSocietyName());
                            intent.putExtra("SPhone", societyResponse.getSociety().get(0).getAssociation_phone_number());
                            intent.putExtra("SEmail", societyResponse.getSociety().get(0).getAssociation_email());
                            intent.putExtra("SWebsite", societyResponse.getSociety().get(0).getAssociation_website());
                            intent.putExtra("isSociety", false);
                            intent.putExtra("isFirebase", societyResponse.getSociety().get(0).isFirebase());
                            intent.putExtra("societyAddress", societyResponse.getSociety().get(0).getSocietyAddress());
                            subscriber.owner.startActivity(intent);
                            subscriber.owner.finish();
                            return;
                        }
                        Intent intent;
                        // With language data present, a home-property society goes to
                        // PropertyMainActivity and any other society goes to LoginActivity, with
                        // the same extras.
                        if (societyResponse.getSociety().get(0).get_is_home_property()) {
                            intent = new Intent(subscriber.owner, PropertyMainActivity.class);
                        } else {
                            intent = new Intent(subscriber.owner, LoginActivity.class);
                        }
                        intent.putExtra("isFromSetting", false);
                        intent.putExtra("societyId", societyResponse.getSociety().get(0).getSocietyId());
                        intent.putExtra("countryId", societyResponse.getSociety().get(0).getCountry_id());
                        intent.putExtra("stateId", "");
                        intent.putExtra("cityId", "");
                        intent.putExtra("sName", societyResponse.getSociety().get(0).getSocietyName());
                        intent.putExtra("SPhone", societyResponse.getSociety().get(0).getAssociation_phone_number());
                        intent.putExtra("SEmail", societyResponse.getSociety().get(0).getAssociation_email());
                        intent.putExtra("SWebsite", societyResponse.getSociety().get(0).getAssociation_website());
                        intent.putExtra("isSociety", false);
                        intent.putExtra("isFirebase", societyResponse.getSociety().get(0).isFirebase());
                        intent.putExtra("societyAddress", societyResponse.getSociety().get(0).getSocietyAddress());
                        subscriber.owner.startActivity(intent);
                        subscriber.owner.finish();
                        return;
                    }
                    // Without the choose-language option, missing language data is downloaded for
                    // the society's language id, and the response is passed along instead of
                    // opening a screen here.
                    String languageJson = subscriber.owner.languagePreferenceManager.getJSONPref(VariableBag.LANGUAGE + societyResponse.getSociety().get(0).getSocietyId());
                    if (languageJson == null || languageJson.length() < 10) {
                        subscriber.owner.downloadLanguage(societyResponse.getSociety().get(0).getLanguage_id(), false, societyResponse);
                        return;
                    }
                    Intent intent;
                    if (societyResponse.getSociety().get(0).get_is_home_property()) {
                        intent = new Intent(subscriber.owner, PropertyMainActivity.class);
                    } else {
                        intent = new Intent(subscriber.owner, LoginActivity.class);
                    }
                    intent.putExtra("isFromSetting", false);
                    intent.putExtra("societyId", societyResponse.getSociety().get(0).getSocietyId());
                    intent.putExtra("countryId", societyResponse.getSociety().get(0).getCountry_id());
                    intent.putExtra("stateId", "");
                    intent.putExtra("cityId", "");
                    intent.putExtra("sName", societyResponse.getSociety().get(0).getSocietyName());
                    intent.putExtra("SPhone", societyResponse.getSociety().get(0).getAssociation_phone_number());
                    intent.putExtra("SEmail", societyResponse.getSociety().get(0).getAssociation_email());
                    intent.putExtra("SWebsite", societyResponse.getSociety().get(0).getAssociation_website());
                    intent.putExtra("isSociety", false);
                    intent.putExtra("isFirebase", societyResponse.getSociety().get(0).isFirebase());
                    intent.putExtra("societyAddress", societyResponse.getSociety().get(0).getSocietyAddress());
                    subscriber.owner.startActivity(intent);
                    subscriber.owner.finish();
                    return;
                }
                return;
            }
            case 16:
                // Hands the badge view and its animation to DashBoardActivity.startBadgeAnimation.
                DashBoardActivity.startBadgeAnimation((TextView) this.target, (Animation) this.value);
                return;
            default:
                // Every id not listed above ends here, so its target must be an SOSAlertActivity
                // and its value a String.
                SOSAlertActivity.showAlertTitle((SOSAlertActivity) this.target, (String) this.value);
                return;
        }
    }
}
