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
public final /* synthetic */ class MyActivityResponseRunnable implements Runnable {
    // Selects which captured callback runs in run().
    public final /* synthetic */ int classId;
    public final /* synthetic */ Object target;
    public final /* synthetic */ Object value;

    public /* synthetic */ MyActivityResponseRunnable(int i, Object target, Object value) {
        this.classId = i;
        this.target = target;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // These locals are shared by all branches. languageChange is cleared only by the
        // language-version checks, and firstVisiblePosition is changed only by case 12.
        boolean languageChange = true;
        int firstVisiblePosition = 0;
        switch (this.classId) {
            // Error path of the MyActivity list load. It makes the same view changes as the
            // onError in MyActivity.getActivity.
            case 0: {
                OwnerSubscriber<MyActivity> subscriber = (OwnerSubscriber<MyActivity>) this.target;
                Throwable throwable = (Throwable) this.value;
                subscriber.this$0.swipeActivity.setRefreshing(false);
                subscriber.this$0.progressActivity.setVisibility(View.GONE);
                subscriber.this$0.linLayNoData.setVisibility(View.VISIBLE);
                subscriber.this$0.rvMyActivity.setVisibility(View.GONE);
                MyActivity myActivity = subscriber.this$0;
                Tools.toast(myActivity, myActivity.preferenceManager.getJSONKeyStringObject("no_internet_connection") + "", VariableBag.ERROR);
                subscriber.this$0.btnClearActivity.setVisibility(View.GONE);
                Log.e("error", "onError: " + throwable.getLocalizedMessage());
                return;
            }
            case 1: {
                VersionSubscriber subscriber = (VersionSubscriber) this.target;
                VersionResponse versionResponse = (VersionResponse) this.value;
                new Gson().toJson(versionResponse);
                // A null response or a null status skips every step, including the language check.
                if (versionResponse != null && versionResponse.getStatus() != null && versionResponse.getStatus().equalsIgnoreCase("200")) {
                    int serverVersionCode = Integer.parseInt(versionResponse.getVersionCode());
                    int languageVersion = Integer.parseInt(versionResponse.getLanguageVersion());
                    subscriber.this$0.preferenceManager.setKeyValueInt("versionCodeServer", serverVersionCode);
                    if (versionResponse.getShare_image_url() != null) {
                        subscriber.this$0.preferenceManager.setKeyValueString(VariableBag.SHARE_IMAGE_URL, versionResponse.getShare_image_url());
                    }
                    if (versionResponse.getShare_app_text() != null) {
                        subscriber.this$0.preferenceManager.setKeyValueString(VariableBag.SHARE_TEXT, versionResponse.getShare_app_text());
                    }
                    subscriber.this$0.preferenceManager.setBackBanner(versionResponse.getBackBanner());
                    VariableBag.BACKIMG = versionResponse.getBackBanner();
                    // Any server version code above 1 opens the force-update dialog. Smaller
                    // values are only logged.
                    if (1 < serverVersionCode) {
                        subscriber.this$0.showForceUpdateDialog(versionResponse.getVersionCode());
                    } else {
                        Tools.log("@@", "onNext: " + serverVersionCode);
                    }
                    // A stored language version of 0 or less always triggers a download. Otherwise
                    // a download happens only when the server's version is newer. Example: stored
                    // 3, server 4 gives a download; stored 4, server 4 does not.
                    if (subscriber.this$0.preferenceManager.getVersionLanguageCode() > 0) {
                        if (subscriber.this$0.preferenceManager.getVersionLanguageCode() >= languageVersion) {
                            languageChange = false;
                        }
                        VariableBag.IS_LANGUAGE_CHANGE = languageChange;
                    } else {
                        VariableBag.IS_LANGUAGE_CHANGE = true;
                    }
                    // The stored language version is overwritten with the server's value on every
                    // success. The next comparison is made against this value.
                    subscriber.this$0.preferenceManager.setVersionLanguageCode(languageVersion);
                    if (VariableBag.IS_LANGUAGE_CHANGE) {
                        subscriber.this$0.downloadLanguage();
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
                    subscriber.this$0.preferenceManager.setKeyValueInt("versionCodeServer", serverVersionName);
                    if (versionResponse.getShare_image_url() != null) {
                        subscriber.this$0.preferenceManager.setKeyValueString(VariableBag.SHARE_IMAGE_URL, versionResponse.getShare_image_url());
                    }
                    if (versionResponse.getShare_app_text() != null) {
                        subscriber.this$0.preferenceManager.setKeyValueString(VariableBag.SHARE_TEXT, versionResponse.getShare_app_text());
                    }
                    subscriber.this$0.preferenceManager.setBackBanner(versionResponse.getBackBanner());
                    VariableBag.BACKIMG = versionResponse.getBackBanner();
                    if (1 < serverVersionName) {
                        subscriber.this$0.showForceUpdateDialog(versionResponse.getVersionCode());
                    } else {
                        Tools.log("@@", "onNext: " + serverVersionName);
                    }
                    if (subscriber.this$0.preferenceManager.getVersionLanguageCode() > 0) {
                        if (subscriber.this$0.preferenceManager.getVersionLanguageCode() >= languageVersion) {
                            languageChange = false;
                        }
                        VariableBag.IS_LANGUAGE_CHANGE = languageChange;
                    } else {
                        VariableBag.IS_LANGUAGE_CHANGE = true;
                    }
                    subscriber.this$0.preferenceManager.setVersionLanguageCode(languageVersion);
                    if (VariableBag.IS_LANGUAGE_CHANGE) {
                        subscriber.this$0.downloadLanguage();
                        return;
                    }
                    return;
                }
                return;
            }
            case 3: {
                SliderSubscriber subscriber = (SliderSubscriber) this.target;
                SliderResponse sliderResponse = (SliderResponse) this.value;
                new Gson().toJson(sliderResponse);
                // The response is cached before its status is checked, so an error response also
                // replaces the cached slider data.
                subscriber.this$0.preferenceManager.setObject("sliderResponse", sliderResponse);
                // The slider is shown only when the status is "200", the list is non-empty and
                // sliderCheck is set. On every path setVendorAndCircularsAndMemberData still runs.
                if (sliderResponse.getStatus().equalsIgnoreCase("200") && sliderResponse.getSlider() != null && sliderResponse.getSlider().size() > 0) {
                    if (subscriber.this$0.sliderCheck) {
                        subscriber.this$0.lin_slider_view.setVisibility(View.VISIBLE);
                        // clear and addAll refill the same list object that the new adapter
                        // receives.
                        subscriber.this$0.sliderImgs.clear();
                        subscriber.this$0.sliderImgs.addAll(sliderResponse.getSlider());
                        ImageSliderInfiniteAdapter imageSliderInfiniteAdapter = new ImageSliderInfiniteAdapter(subscriber.this$0, subscriber.this$0.sliderImgs, true);
                        subscriber.this$0.viewPager.setAdapter(imageSliderInfiniteAdapter);
                        subscriber.this$0.indicator.setHighlighterViewDelegate(new IndicatorDotFactory(subscriber, 0));
                        subscriber.this$0.indicator.setUnselectedViewDelegate(new IndicatorDotFactory(subscriber, 1));
                        subscriber.this$0.viewPager.setOnIndicatorProgress(new DashBoardActivityLambda11(subscriber, 1));
                        DashBoardActivity dashBoardActivity = subscriber.this$0;
                        // The indicator count is read after the adapter is attached, because the
                        // pager reports it from its current content.
                        dashBoardActivity.indicator.updateIndicatorCounts(dashBoardActivity.viewPager.getIndicatorCount());
                        subscriber.this$0.viewPager.resumeAutoScroll();
                        // Id 1 routes slider clicks to click, which opens the advertisement dialog
                        // for the tapped item.
                        imageSliderInfiniteAdapter.setUpInterface(new MyActivityCallbackListener(subscriber, 1));
                        subscriber.this$0.setVendorAndCircularsAndMemberData(sliderResponse);
                        return;
                    }
                    subscriber.this$0.setVendorAndCircularsAndMemberData(sliderResponse);
                    return;
                }
                subscriber.this$0.lin_slider_view.setVisibility(View.GONE);
                subscriber.this$0.setVendorAndCircularsAndMemberData(sliderResponse);
                return;
            }
            case 4: {
                DashBoardPermissions subscriber = (DashBoardPermissions) this.target;
                HomeMenuResponse homeMenuResponse = (HomeMenuResponse) this.value;
                new Gson().toJson(homeMenuResponse);
                if (homeMenuResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    if (homeMenuResponse.getCurrency() != null) {
                        subscriber.this$0.preferenceManager.setKeyValueString(VariableBag.CURRENCY, "" + homeMenuResponse.getCurrency());
                    }
                    subscriber.this$0.preferenceManager.setBgSplashUrl(homeMenuResponse.getSp_bg_url());
                    subscriber.this$0.preferenceManager.setBgSplashColorCode(homeMenuResponse.getSp_bg_colour_code());
                    subscriber.this$0.menuList = homeMenuResponse;
                    subscriber.this$0.ps_bar.setVisibility(View.GONE);
                    subscriber.this$0.recyclerView.setVisibility(View.VISIBLE);
                    VariableBag.chatVideo = homeMenuResponse.getChatVideo();
                    VariableBag.timeVideo = homeMenuResponse.getTimelineVideo();
                    VariableBag.settingVideo = homeMenuResponse.getSettingVideo();
                    VariableBag.homePageVideo = homeMenuResponse.getHomepageVideo();
                    subscriber.this$0.setHomePageVideo();
                    // A changed festival date resets isFirst, so the popup below can show again
                    // for the new date.
                    if (!subscriber.this$0.preferenceManager.getKeyValueString(VariableBag.FESTIVAL_DATE).equalsIgnoreCase(homeMenuResponse.getFestivalDate())) {
                        subscriber.this$0.preferenceManager.setKeyValueString(VariableBag.FESTIVAL_DATE, homeMenuResponse.getFestivalDate());
                        subscriber.this$0.preferenceManager.setKeyValueBoolean("isFirst", false);
                    }
                    subscriber.this$0.preferenceManager.setKeyValueString("ViewStatus", homeMenuResponse.getViewStatus());
                    subscriber.this$0.preferenceManager.setKeyValueString("ActiveStatus", homeMenuResponse.getActiveStatus());
                    subscriber.this$0.preferenceManager.setKeyValueString("AdvertisementUrl", homeMenuResponse.getAdvertisementUrl());
                    // The popup needs an active status of exactly "1". A view status of "0" always
                    // shows it and resets isFirst. Any other view status shows it only while
                    // isFirst is false. Nothing in this branch sets isFirst to true.
                    if (homeMenuResponse.getActiveStatus() != null && homeMenuResponse.getActiveStatus().equals("1")) {
                        if (homeMenuResponse.getViewStatus().equals("0")) {
                            subscriber.this$0.preferenceManager.setKeyValueBoolean("isFirst", false);
                            new PopUpFragment(homeMenuResponse.getAdvertisementUrl(), homeMenuResponse.getFestivalNumber(), homeMenuResponse.getFestivalUrl(), homeMenuResponse.getFestivalVideo()).show(subscriber.this$0.getSupportFragmentManager(), "");
                        } else if (!subscriber.this$0.preferenceManager.getKeyValueBoolean("isFirst")) {
                            new PopUpFragment(homeMenuResponse.getAdvertisementUrl(), homeMenuResponse.getFestivalNumber(), homeMenuResponse.getFestivalUrl(), homeMenuResponse.getFestivalVideo()).show(subscriber.this$0.getSupportFragmentManager(), "");
                        }
                    }
                    if (subscriber.this$0.val) {
                        // The span lookup is replaced only when the item count is not a multiple
                        // of 3. Even counts use AppMenuSpanSizeLookup and odd counts use
                        // AppMenuSpanSizeLookupAlt. Example: 4 items use the first, 5 the second,
                        // and 6 keep the existing lookup.
                        if (homeMenuResponse.getAppmenu().size() % 3 != 0) {
                            if (homeMenuResponse.getAppmenu().size() % 2 == 0) {
                                subscriber.this$0.layoutManager.setSpanSizeLookup(new AppMenuSpanSizeLookup(homeMenuResponse));
                            } else {
                                Tools.log("@@", "initCodeMenu: 2");
                                subscriber.this$0.layoutManager.setSpanSizeLookup(new AppMenuSpanSizeLookupAlt(homeMenuResponse));
                            }
                        }
                        // An existing adapter is updated in place. A new one is created and
                        // attached only on the first load.
                        if (subscriber.this$0.homeMenuAdapter != null) {
                            Tools.log("data", "json: " + homeMenuResponse.getAppmenu().size());
                            subscriber.this$0.homeMenuAdapter.upDate(homeMenuResponse.getAppmenu());
                        } else {
                            subscriber.this$0.homeMenuAdapter = new HomeMenuAdapter(subscriber.this$0, homeMenuResponse.getAppmenu());
                            subscriber.this$0.recyclerView.setAdapter(subscriber.this$0.homeMenuAdapter);
                        }
                        // Id 2 routes menu taps to checkCall with the tapped item's fields.
                        subscriber.this$0.homeMenuAdapter.setUpListner(new MyActivityCallbackListener(subscriber, 2));
                        // When getFirstTime is false, the showcase runs. If DND_AUTO is set,
                        // default DND settings are also saved. The weekday codes 1,2,3,4,5,6,0
                        // pair in order with MON through SUN.
                        if (!subscriber.this$0.preferenceManager.getFirstTime()) {
                            subscriber.this$0.setShowCase();
                            if (VariableBag.DND_AUTO) {
                                subscriber.this$0.preferenceManager.setDNDStatus(true);
                                subscriber.this$0.preferenceManager.setDNDStatus(true);
                                subscriber.this$0.preferenceManager.setDNDIsCustom(true);
                                subscriber.this$0.preferenceManager.setDNDStartTime(VariableBag.DND_AUTO_START_TIME);
                                subscriber.this$0.preferenceManager.setDNDEndTime(VariableBag.DND_AUTO_END_TIME);
                                subscriber.this$0.preferenceManager.setKeyValueString("arrayWeekDays", "1,2,3,4,5,6,0");
                                subscriber.this$0.preferenceManager.setKeyValueString("arrayWeekDaysView", "MON,TUE,WED,THU,FRI,SAT,SUN");
                            }
                        } else {
                            try {
                                if (!subscriber.this$0.getNotificationPermission()) {
                                    // From API 33, POST_NOTIFICATIONS is a runtime permission, so
                                    // it is requested. Older versions show the app's own dialog.
                                    // Any exception is only printed.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        DashBoardActivity dashBoardActivity = subscriber.this$0;
                                        Permissions.checkAsk(dashBoardActivity, new String[]{"android.permission.POST_NOTIFICATIONS"}, dashBoardActivity.getString(R.string.notification_per), null, new SilentPermissionHandler());
                                    } else {
                                        subscriber.this$0.showNotificationPermissionDialog();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        try {
                            if (!subscriber.this$0.getNotificationPermission()) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    DashBoardActivity dashBoardActivity = subscriber.this$0;
                                    Permissions.checkAsk(dashBoardActivity, new String[]{"android.permission.POST_NOTIFICATIONS"}, dashBoardActivity.getString(R.string.notification_per), null, new GrantedToastPermissionHandler(subscriber));
                                } else {
                                    subscriber.this$0.showNotificationPermissionDialog();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The menu is cached only after a success. A failed status returns early and
                    // keeps the previously cached menu and UPI list.
                    subscriber.this$0.preferenceManager.setObject("menuHome", homeMenuResponse);
                    subscriber.this$0.preferenceManager.setArrayListModelAppPackName("upiList", homeMenuResponse.getUpiList());
                    return;
                }
                return;
            }
            case 5: {
                ShareAppHandler handler = (ShareAppHandler) this.target;
                String shareTarget = (String) this.value;
                try {
                    DashBoardActivity dashBoardActivity = handler.this$0;
                    // submit().get() blocks until the image has loaded, and Glide rejects this
                    // call on the main thread. This branch therefore has to run off the UI thread.
                    // Any failure is printed and no share happens.
                    handler.this$0.onClickApp((Bitmap) Glide.with(dashBoardActivity).asBitmap().load(dashBoardActivity.preferenceManager.getKeyValueString(VariableBag.SHARE_IMAGE_URL)).submit().get(), shareTarget);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 6: {
                NotificationResponseSubscriber subscriber = (NotificationResponseSubscriber) this.target;
                NotificationResponse notificationResponse = (NotificationResponse) this.value;
                new Gson().toJson(notificationResponse);
                if (notificationResponse.getStatus().equalsIgnoreCase("200")) {
                    // A read status of "0" hides the badge. Any other value is shown as the count
                    // text.
                    if (notificationResponse.getReadStatus().equalsIgnoreCase("0")) {
                        subscriber.this$1.this$0.tv_noti_count.setVisibility(View.GONE);
                    } else {
                        subscriber.this$1.this$0.tv_noti_count.setVisibility(View.VISIBLE);
                        subscriber.this$1.this$0.tv_noti_count.setText("" + notificationResponse.getReadStatus());
                    }
                } else {
                    subscriber.this$1.this$0.tv_noti_count.setVisibility(View.GONE);
                }
                // These flags are stored even when the status is not "200".
                subscriber.this$1.this$0.preferenceManager.setKeyValueBoolean(VariableBag.PROFESSION_ON_OFF, notificationResponse.isProfessional_on_off());
                subscriber.this$1.this$0.preferenceManager.setKeyValueBoolean(VariableBag.PARKING_MEMBERS_VIEW, notificationResponse.isHide_member_parking());
                subscriber.this$1.this$0.preferenceManager.setKeyValueBoolean(VariableBag.WALLET_VIEW, notificationResponse.isVirtual_wallet());
                subscriber.this$1.this$0.preferenceManager.setKeyValueBoolean(VariableBag.CHAT_ACCESS, notificationResponse.isChatUserAccess());
                subscriber.this$1.this$0.preferenceManager.setKeyValueBoolean(VariableBag.TIMELINE_ACCESS, notificationResponse.isTimelineUserAccess());
                // Visitor approval is stored as true unless the value is exactly "1", and null
                // also gives true. Group approval and screenshot capture are true unless the value
                // is "0". Create group and tenant registration are true only for "1".
                subscriber.this$1.this$0.preferenceManager.setKeyValueBoolean(VariableBag.VISITOR_APPROVAL_ON_OFF, notificationResponse.getVisitorOnOff() == null || !notificationResponse.getVisitorOnOff().equals("1"));
                subscriber.this$1.this$0.preferenceManager.setKeyValueBoolean(VariableBag.VISITOR_GROUP_APPROVAL_ON_OFF, notificationResponse.getEntryAllVisitorGroup() == null || !notificationResponse.getEntryAllVisitorGroup().equals("0"));
                subscriber.this$1.this$0.preferenceManager.setKeyValueBoolean(VariableBag.SCREEN_SORT_TIMELINE, notificationResponse.getScreen_sort_capture_in_timeline() == null || notificationResponse.getScreen_sort_capture_in_timeline().length() <= 0 || !notificationResponse.getScreen_sort_capture_in_timeline().equalsIgnoreCase("0"));
                subscriber.this$1.this$0.preferenceManager.setKeyValueBoolean(VariableBag.CREATE_GROUP, notificationResponse.getCreate_group() != null && notificationResponse.getCreate_group().length() > 0 && notificationResponse.getCreate_group().equalsIgnoreCase("1"));
                subscriber.this$1.this$0.preferenceManager.setKeyValueBoolean(VariableBag.TEAM_REGISTRATION_ON_OFF, notificationResponse.getTenant_registration() != null && notificationResponse.getTenant_registration().length() > 0 && notificationResponse.getTenant_registration().equalsIgnoreCase("1"));
                if (notificationResponse.getChat_status() == null || !notificationResponse.getChat_status().equalsIgnoreCase("0")) {
                    ImageView chatCountView = subscriber.this$1.this$0.iv_chatCount;
                    if (chatCountView != null) {
                        chatCountView.setVisibility(View.VISIBLE);
                    }
                } else {
                    ImageView chatCountView = subscriber.this$1.this$0.iv_chatCount;
                    if (chatCountView != null) {
                        chatCountView.setVisibility(View.GONE);
                    }
                }
                // The timeline badge is hidden when there is no stored id, the stored id is "0",
                // or the server id is null or empty. It is shown only when the server id is
                // numerically greater. Example: stored "15" and server "17" show it; stored "17"
                // and server "15" hide it. Non-numeric ids make parseInt throw.
                if (subscriber.this$1.this$0.preferenceManager.getLastTimelineId() == null || subscriber.this$1.this$0.preferenceManager.getLastTimelineId().equalsIgnoreCase("0") || notificationResponse.getLast_feed_id() == null || notificationResponse.getLast_feed_id().length() <= 0) {
                    ImageView timelineCountView = subscriber.this$1.this$0.timelineCount;
                    if (timelineCountView != null) {
                        timelineCountView.setVisibility(View.GONE);
                    }
                } else if (!subscriber.this$1.this$0.preferenceManager.getLastTimelineId().equalsIgnoreCase(notificationResponse.getLast_feed_id()) && Integer.parseInt(subscriber.this$1.this$0.preferenceManager.getLastTimelineId()) < Integer.parseInt(notificationResponse.getLast_feed_id())) {
                    ImageView timelineCountView = subscriber.this$1.this$0.timelineCount;
                    if (timelineCountView != null) {
                        timelineCountView.setVisibility(View.VISIBLE);
                        DashBoardActivity dashBoardActivity = subscriber.this$1.this$0;
                        // A single animation instance is loaded and started on both the top badge
                        // and the bottom badge.
                        dashBoardActivity.myAnim = AnimationUtils.loadAnimation(dashBoardActivity, R.anim.bounce);
                        subscriber.this$1.this$0.timelineCount.startAnimation(subscriber.this$1.this$0.myAnim);
                        ImageView bottomTimelineView = subscriber.this$1.this$0.iv_bTime;
                        if (bottomTimelineView != null) {
                            bottomTimelineView.setVisibility(View.VISIBLE);
                            subscriber.this$1.this$0.iv_bTime.startAnimation(subscriber.this$1.this$0.myAnim);
                        }
                    }
                } else {
                    ImageView timelineCountView = subscriber.this$1.this$0.timelineCount;
                    if (timelineCountView != null) {
                        timelineCountView.setVisibility(View.GONE);
                    }
                    ImageView bottomTimelineView = subscriber.this$1.this$0.iv_bTime;
                    if (bottomTimelineView != null) {
                        bottomTimelineView.setVisibility(View.GONE);
                    }
                }
                subscriber.this$1.this$0.preferenceManager.setKeyValueBoolean(VariableBag.GROUP_CHAT_STATUS, notificationResponse.getGroup_chat_status() != null && notificationResponse.getGroup_chat_status().equalsIgnoreCase("1"));
                if (notificationResponse.isVirtual_wallet()) {
                    subscriber.this$1.this$0.menuMyWallet.setVisibility(View.VISIBLE);
                    return;
                } else {
                    subscriber.this$1.this$0.menuMyWallet.setVisibility(View.GONE);
                    return;
                }
            }
            case 7: {
                OwnerSubscriber<MyActivity> subscriber = (OwnerSubscriber<MyActivity>) this.target;
                MyActivityResponse myActivityResponse = (MyActivityResponse) this.value;
                subscriber.this$0.swipeActivity.setRefreshing(false);
                new Gson().toJson(myActivityResponse);
                subscriber.this$0.progressActivity.setVisibility(View.GONE);
                // Success path of the MyActivity list load. It makes the same view changes as the
                // onNext there and builds a new adapter each time.
                if (myActivityResponse.getStatus().equalsIgnoreCase("200")) {
                    subscriber.this$0.linLayNoData.setVisibility(View.GONE);
                    subscriber.this$0.rvMyActivity.setVisibility(View.VISIBLE);
                    subscriber.this$0.btnClearActivity.setVisibility(View.VISIBLE);
                    MyActivity myActivity = subscriber.this$0;
                    myActivity.myActivityAdapter = new MyActivityAdapter(myActivity, myActivityResponse.getLogName());
                    subscriber.this$0.rvMyActivity.setAdapter(subscriber.this$0.myActivityAdapter);
                    return;
                }
                subscriber.this$0.btnClearActivity.setVisibility(View.GONE);
                subscriber.this$0.linLayNoData.setVisibility(View.VISIBLE);
                subscriber.this$0.rvMyActivity.setVisibility(View.GONE);
                return;
            }
            case 8: {
                NotificationListSubscriber subscriber = (NotificationListSubscriber) this.target;
                Throwable throwable = (Throwable) this.value;
                subscriber.this$0.lin_ps_load.setVisibility(View.GONE);
                subscriber.this$0.lin_nodata.setVisibility(View.VISIBLE);
                subscriber.this$0.recyclerView.setVisibility(View.GONE);
                NotificationActivity notificationActivity = subscriber.this$0;
                notificationActivity.tv_no_Data.setText(notificationActivity.preferenceManager.getJSONKeyStringObject("no_data"));
                NotificationActivity toastActivity = subscriber.this$0;
                Tools.toast(toastActivity, toastActivity.preferenceManager.getJSONKeyStringObject("no_internet_connection") + "", VariableBag.ERROR);
                Log.e("error", "onError: " + throwable.getLocalizedMessage());
                return;
            }
            case 9: {
                NotificationListSubscriber subscriber = (NotificationListSubscriber) this.target;
                NotificationResponse notificationResponse = (NotificationResponse) this.value;
                new Gson().toJson(notificationResponse);
                // The response is cached before its status is checked, so error responses are
                // cached too.
                subscriber.this$0.preferenceManager.setObject("notificationResponce", notificationResponse);
                if (notificationResponse.getStatus().equalsIgnoreCase("200")) {
                    subscriber.this$0.imgDelete.setVisibility(View.VISIBLE);
                    subscriber.this$0.lin_nodata.setVisibility(View.GONE);
                    subscriber.this$0.lin_ps_load.setVisibility(View.GONE);
                    subscriber.this$0.recyclerView.setVisibility(View.VISIBLE);
                    NotificationActivity notificationActivity = subscriber.this$0;
                    NotificationAdapter notificationAdapter = notificationActivity.notificationAdapter;
                    // An existing adapter receives the new data through updateData. A new adapter
                    // is created only the first time.
                    if (notificationAdapter != null) {
                        notificationAdapter.updateData(notificationResponse);
                    } else {
                        notificationActivity.notificationAdapter = new NotificationAdapter(notificationResponse, notificationActivity, false);
                        NotificationActivity adapterActivity = subscriber.this$0;
                        adapterActivity.recyclerView.setAdapter(adapterActivity.notificationAdapter);
                    }
                    subscriber.this$0.notificationAdapter.setUpInterFace(new NotificationClickListener(subscriber));
                    subscriber.this$0.recyclerView.setHasFixedSize(true);
                    // The layout manager and adapter are set again on every success, not only when
                    // the adapter is first created.
                    subscriber.this$0.recyclerView.setLayoutManager(new LinearLayoutManager(subscriber.this$0));
                    NotificationActivity listActivity = subscriber.this$0;
                    listActivity.recyclerView.setAdapter(listActivity.notificationAdapter);
                    return;
                }
                NotificationActivity notificationActivity = subscriber.this$0;
                notificationActivity.tv_no_Data.setText(notificationActivity.preferenceManager.getJSONKeyStringObject("no_data"));
                subscriber.this$0.lin_nodata.setVisibility(View.VISIBLE);
                subscriber.this$0.lin_ps_load.setVisibility(View.GONE);
                subscriber.this$0.recyclerView.setVisibility(View.GONE);
                // INVISIBLE hides the delete icon but keeps its space in the toolbar layout.
                subscriber.this$0.imgDelete.setVisibility(View.INVISIBLE);
                return;
            }
            case 10: {
                OwnerSubscriber<NotificationActivity> subscriber = (OwnerSubscriber<NotificationActivity>) this.target;
                Throwable throwable = (Throwable) this.value;
                // Only stops the loading indicator and reports the error. The list is left
                // unchanged.
                subscriber.this$0.tools.stopLoading();
                NotificationActivity notificationActivity = subscriber.this$0;
                Tools.toast(notificationActivity, notificationActivity.preferenceManager.getJSONKeyStringObject("no_internet_connection") + "", VariableBag.ERROR);
                Log.e("error", "onError: " + throwable.getLocalizedMessage());
                return;
            }
            case 11: {
                OwnerSubscriber<NotificationActivity> subscriber = (OwnerSubscriber<NotificationActivity>) this.target;
                subscriber.this$0.tools.stopLoading();
                Log.e("error", "onError: " + ((Throwable) this.value).getLocalizedMessage());
                return;
            }
            case 12: {
                SearchMemberSubscriber observer = (SearchMemberSubscriber) this.target;
                MemberListResponse memberListResponse = (MemberListResponse) this.value;
                new Gson().toJson(memberListResponse);
                observer.this$0.preferenceManager.setObject("memberListchatResponce", memberListResponse);
                if (memberListResponse.getStatus().equals(VariableBag.SUCCESS_CODE)) {
                    observer.this$0.memberList = memberListResponse;
                    observer.this$0.progress_bar.setVisibility(View.GONE);
                    observer.this$0.recyclerMember.setVisibility(View.VISIBLE);
                    observer.this$0.relativeSearchMember.setVisibility(View.VISIBLE);
                    observer.this$0.rel_no_data.setVisibility(View.GONE);
                    // The first visible row is read before the list is rebound, so the scroll
                    // position can be restored afterwards. Without a layout manager the position
                    // stays 0.
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) observer.this$0.recyclerMember.getLayoutManager();
                    if (linearLayoutManager != null) {
                        firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
                        Tools.log("@@", "initView: pos " + firstVisiblePosition);
                    }
                    // The adapter is created only once. Later responses update memberList but do
                    // not pass the new list to an existing adapter here.
                    if (observer.this$0.searchMemberAdapter == null) {
                        observer.this$0.searchMemberAdapter = new SearchMemberAdapter(observer.this$0, memberListResponse.getMember());
                        observer.this$0.recyclerMember.setAdapter(observer.this$0.searchMemberAdapter);
                    }
                    observer.this$0.setUpInterface();
                    try {
                        // Scrolls back only if the new list still has a row at the saved position.
                        if (memberListResponse.getMember().size() > firstVisiblePosition) {
                            Tools.log("@@", "initView: scroll " + firstVisiblePosition);
                            observer.this$0.recyclerMember.scrollToPosition(firstVisiblePosition);
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Tools.log("@@", "initView: " + e.getMessage());
                        return;
                    }
                }
                observer.this$0.progress_bar.setVisibility(View.GONE);
                observer.this$0.recyclerMember.setVisibility(View.GONE);
                observer.this$0.relativeSearchMember.setVisibility(View.GONE);
                observer.this$0.rel_no_data.setVisibility(View.VISIBLE);
                Tools.toast(observer.this$0, memberListResponse.getMessage(), 0);
                return;
            }
            case 13: {
                OwnerSubscriber<SplashScreen> subscriber = (OwnerSubscriber<SplashScreen>) this.target;
                Throwable throwable = (Throwable) this.value;
                Log.e("retrofitCall", "onError: " + throwable.getLocalizedMessage());
                // A logged-in user with a valid base URL proceeds even though the call failed. A
                // completed profile with role "1" goes to the guest homepage, and any other
                // completed profile goes to the dashboard. An incomplete profile goes to add-more
                // setup if isAddMore is set, otherwise to profile setup. All other cases show a
                // toast and stay on this screen.
                if (subscriber.this$0.preferenceManager.getLoginSession()) {
                    if (subscriber.this$0.preferenceManager.getBaseUrl() != null && Tools.isValidUrl(subscriber.this$0.preferenceManager.getBaseUrl())) {
                        subscriber.this$0.preferenceManager.setFirstSession(false);
                        if (subscriber.this$0.preferenceManager.getCompleteProfile()) {
                            if (subscriber.this$0.preferenceManager.getKeyValueString(VariableBag.USER_ROLE).equalsIgnoreCase("1")) {
                                subscriber.this$0.startActivity(new Intent(subscriber.this$0, GuestUserHomepageActivity.class));
                            } else {
                                subscriber.this$0.startActivity(new Intent(subscriber.this$0, DashBoardActivity.class));
                            }
                        } else if (subscriber.this$0.preferenceManager.getKeyValueBoolean("isAddMore")) {
                            subscriber.this$0.startActivity(new Intent(subscriber.this$0, AddMoreProfileSetupScreenActivity.class));
                        } else {
                            subscriber.this$0.startActivity(new Intent(subscriber.this$0, ProfileSetupScreenActivity.class));
                        }
                        subscriber.this$0.finish();
                    } else {
                        Tools.toast(subscriber.this$0, "" + subscriber.this$0.getString(R.string.no_internet_connection), 1);
                    }
                } else {
                    Tools.toast(subscriber.this$0, "" + subscriber.this$0.getString(R.string.no_internet_connection), 1);
                }
                return;
            }
            case 14: {
                OwnerSubscriber<SplashScreen> subscriber = (OwnerSubscriber<SplashScreen>) this.target;
                VersionResponse versionResponse = (VersionResponse) this.value;
                new Gson().toJson(versionResponse);
                if (versionResponse != null && versionResponse.getStatus() != null && versionResponse.getStatus().equalsIgnoreCase("200")) {
                    Boolean registrationHide = versionResponse.getRegistration_hide();
                    // A null flag counts as false, so registration stays visible.
                    if (registrationHide != null && versionResponse.getRegistration_hide()) {
                        subscriber.this$0.preferenceManager.setKeyValueBoolean(VariableBag.HIDE_REGISTRATION, true);
                    } else {
                        subscriber.this$0.preferenceManager.setKeyValueBoolean(VariableBag.HIDE_REGISTRATION, false);
                    }
                    if (versionResponse.getShare_image_url() != null) {
                        subscriber.this$0.preferenceManager.setKeyValueString(VariableBag.SHARE_IMAGE_URL, versionResponse.getShare_image_url());
                    }
                    if (versionResponse.getShare_app_text() != null) {
                        subscriber.this$0.preferenceManager.setKeyValueString(VariableBag.SHARE_TEXT, versionResponse.getShare_app_text());
                    }
                    int serverVersionCode = 0;
                    int languageVersion;
                    // If parsing the version code fails, both numbers stay 0. If only the language
                    // version fails, the parsed code is kept and the language version becomes 0.
                    try {
                        serverVersionCode = Integer.parseInt(versionResponse.getVersionCode());
                        languageVersion = Integer.parseInt(versionResponse.getLanguageVersion());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        languageVersion = 0;
                    }
                    subscriber.this$0.preferenceManager.setBackBanner(versionResponse.getBackBanner());
                    VariableBag.BACKIMG = versionResponse.getBackBanner();
                    // When a stored version exists, a language version of 0 never triggers a
                    // download. Storing that 0 then makes the next launch download. Example:
                    // stored 5, unparseable server value gives no download now and a stored 0
                    // afterwards.
                    if (subscriber.this$0.preferenceManager.getVersionLanguageCode() > 0) {
                        if (subscriber.this$0.preferenceManager.getVersionLanguageCode() >= languageVersion) {
                            languageChange = false;
                        }
                        VariableBag.IS_LANGUAGE_CHANGE = languageChange;
                    } else {
                        VariableBag.IS_LANGUAGE_CHANGE = true;
                    }
                    subscriber.this$0.preferenceManager.setVersionLanguageCode(languageVersion);
                    // A local version at or above the server's lets startup continue. checkNext
                    // makes sure initCode runs only once. A lower local version opens the
                    // force-update dialog.
                    if (subscriber.this$0.versionCode >= serverVersionCode) {
                        Tools.log("@@##", "stateChanged: 5");
                        if (subscriber.this$0.checkNext) {
                            Tools.log("@@##", "stateChanged: 6");
                            subscriber.this$0.initCode("", "1");
                            subscriber.this$0.checkNext = false;
                        }
                    } else {
                        subscriber.this$0.showForceUpdateDialog(versionResponse.getVersionCode());
                    }
                } else {
                    // A failed or null version response still continues startup, and here
                    // checkNext is not checked.
                    subscriber.this$0.initCode("", "1");
                }
                return;
            }
            case 15: {
                OwnerSubscriber<SplashScreen> subscriber = (OwnerSubscriber<SplashScreen>) this.target;
                SocietyResponse societyResponse = (SocietyResponse) this.value;
                // Acts only when exactly one society is returned. An empty list or several
                // societies return without navigating.
                if (societyResponse.getSociety().size() == 1) {
                    subscriber.this$0.preferenceManager.setSocietyId(societyResponse.getSociety().get(0).getSocietyId());
                    subscriber.this$0.preferenceManager.setBaseUrl(societyResponse.getSociety().get(0).getSubDomain());
                    subscriber.this$0.preferenceManager.setApikey(societyResponse.getSociety().get(0).getApiKey());
                    subscriber.this$0.preferenceManager.setSocietyName(societyResponse.getSociety().get(0).getSocietyName());
                    VariableBag.SOCIETY_PHONE = societyResponse.getSociety().get(0).getAssociation_phone_number();
                    VariableBag.SOCIETY_EMAIL = societyResponse.getSociety().get(0).getAssociation_email();
                    VariableBag.SOCIETY_WEBSITE = societyResponse.getSociety().get(0).getAssociation_website();
                    if (societyResponse.getSociety().get(0).getOtp_on_text() != null) {
                        subscriber.this$0.preferenceManager.setKeyValueString(VariableBag.OTP_ON_TEXT, societyResponse.getSociety().get(0).getOtp_on_text());
                        subscriber.this$0.preferenceManager.setKeyValueString(VariableBag.OTP_ON_CALL, societyResponse.getSociety().get(0).getOtp_on_call());
                        subscriber.this$0.preferenceManager.setKeyValueString(VariableBag.OTP_ON_EMAIL, societyResponse.getSociety().get(0).getOtp_on_email());
                    }
                    subscriber.this$0.preferenceManager.setObject("society_data", societyResponse.getSociety().get(0));
                    subscriber.this$0.preferenceManager.setKeyValueBoolean(VariableBag.IS_HOME_PROPERTY, societyResponse.getSociety().get(0).get_is_home_property());
                    if (societyResponse.getSociety().get(0).isChoose_language()) {
                        // Stored language data shorter than 10 characters is treated as missing.
                        // This key uses the society id saved a few lines above, so it is the same
                        // value as in the key used further down.
                        String languageJson = subscriber.this$0.languagePreferenceManager.getJSONPref(VariableBag.LANGUAGE + subscriber.this$0.preferenceManager.getSocietyId());
                        // When language choice is enabled and no language data is stored, the user
                        // is sent to the language picker before login.
                        if (languageJson == null || languageJson.length() < 10) {
                            Intent intent = new Intent(subscriber.this$0, ChooseLanguageActivity.class);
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
                            subscriber.this$0.startActivity(intent);
                            subscriber.this$0.finish();
                            return;
                        }
                        Intent intent;
                        // With language data present, home-property societies open the property
                        // screen and all others open login. Both receive the same extras.
                        if (societyResponse.getSociety().get(0).get_is_home_property()) {
                            intent = new Intent(subscriber.this$0, PropertyMainActivity.class);
                        } else {
                            intent = new Intent(subscriber.this$0, LoginActivity.class);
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
                        subscriber.this$0.startActivity(intent);
                        subscriber.this$0.finish();
                        return;
                    }
                    String languageJson = subscriber.this$0.languagePreferenceManager.getJSONPref(VariableBag.LANGUAGE + societyResponse.getSociety().get(0).getSocietyId());
                    // When language choice is disabled, missing language data is downloaded using
                    // the society's language id instead of showing the picker.
                    if (languageJson == null || languageJson.length() < 10) {
                        subscriber.this$0.downloadLanguage(societyResponse.getSociety().get(0).getLanguage_id(), false, societyResponse);
                        return;
                    }
                    Intent intent;
                    if (societyResponse.getSociety().get(0).get_is_home_property()) {
                        intent = new Intent(subscriber.this$0, PropertyMainActivity.class);
                    } else {
                        intent = new Intent(subscriber.this$0, LoginActivity.class);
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
                    subscriber.this$0.startActivity(intent);
                    subscriber.this$0.finish();
                    return;
                }
                return;
            }
            case 16:
                DashBoardActivity.startBadgeAnimation((TextView) this.target, (Animation) this.value);
                return;
            default:
                SOSAlertActivity.showAlertTitle((SOSAlertActivity) this.target, (String) this.value);
                return;
        }
    }
}
