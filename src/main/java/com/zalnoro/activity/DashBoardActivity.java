package com.zalnoro.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.NewProfile.NewProfileFragment;
import com.zalnoro.networkResponce.LoginResponse;
import com.zalnoro.propertyTransfer.PropertyTransferFragment;
import com.zalnoro.utility.UtilityFragment;
import com.zalnoro.R;
import com.zalnoro.birthdaywishes.ViewBirthDayWishesActivity;
import com.zalnoro.chat.ChatMainActivity;
import com.zalnoro.fireChat.ChatRecentMainActivity;
import com.zalnoro.accesscard.AccessCardFragment;
import com.zalnoro.addMoreSociety.AddMoreFilterActivity;
import com.zalnoro.familyProfile.SwitchPrimaryAccountActivity;
import com.zalnoro.helper.UnitItem;
import com.zalnoro.networkResponce.MyUnitResponse;
import com.zalnoro.networkResponce.ReminderResponse;
import com.zalnoro.paypackage.PayPackageFragment;
import com.zalnoro.pinLocker.LockPinDialogFragment;
import com.zalnoro.reminder.ReminderDialog;
import com.zalnoro.sos.SOSSelectFragment;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.restaurant.order.OrderHistoryActivity;
import com.zalnoro.compaint.ComplainFragment;
import com.zalnoro.serviceProviderOld.ServiceProviderFragment;
import com.zalnoro.vehicle.ViewVehicleFragment;
import com.zalnoro.events.EventsFragment;
import com.zalnoro.facility.FacilityFragment;
import com.zalnoro.requests.RequestFragment;
import com.zalnoro.checkList.CheckListActivity;
import com.zalnoro.classified.fragment.ClassifiedFragment;
import com.zalnoro.loastandfound.LostAndFoundFragment;
import com.zalnoro.mynote.MyNotesActivity;
import com.zalnoro.offer.activity.OfferActivity;
import com.zalnoro.referAssociation.ViewRefeAssociationFragment;
import com.zalnoro.referVendor.ReferVendorFragment;
import com.zalnoro.reminder.ReminderActivity;
import com.zalnoro.seasonalGreetingsNew.SeasonalGreetingsActivity;
import com.zalnoro.transaction.TransactionActivity;
import com.zalnoro.RenewPaymentHistory.RenewPaymentHistoryFragment;
import com.zalnoro.bill.BillsFragment;
import com.zalnoro.finBook.KhataBookFragment;
import com.zalnoro.fragment.BalancesheetFragment;
import com.zalnoro.penalty.PenaltyFragment;
import com.zalnoro.adapter.HomeMenuAdapter;
import com.zalnoro.associationAbout.AssociationAboutFragment;
import com.zalnoro.associationDetails.AssociationDetailsFragment;
import com.zalnoro.associationDetails.BuildingDetailsFragment;
import com.zalnoro.dailyNews.DailyNewsTypeFragment;
import com.zalnoro.ddm_menu.DdmTypeFragment;
import com.zalnoro.discussion.DiscussionFragment;
import com.zalnoro.document.DocumentFragment;
import com.zalnoro.election.ElectionFragment;
import com.zalnoro.fragment.ContactUsFragment;
import com.zalnoro.fragment.ContactsFincasysFragment;
import com.zalnoro.fragment.EmergencyNumberFragment;
import com.zalnoro.fragment.NoticeBoardFragment;
import com.zalnoro.gallery.NewGalleryFragment;
import com.zalnoro.poll.PollFragment;
import com.zalnoro.survey.SurveyFragment;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.askPermission.Permissions;
import com.zalnoro.fragment.SearchOccupationFragment;
import com.zalnoro.geoTag.GeoTagActivity;
import com.zalnoro.timeline.NewsFeedFragment;
import com.zalnoro.timeline.SavedFeedActivity;
import com.zalnoro.timeline.TimelineNotificationActivity;
import com.zalnoro.viewAllMembers.NewViewAllMembersActivity;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.zalnoro.adapter.ImageSliderInfiniteAdapter;
import com.zalnoro.loopingviewpager.LoopingViewPager;
import com.zalnoro.loopingviewpager.indicator.CustomShapePagerIndicator;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.entertainment.EntertainmentFragment;
import com.zalnoro.networkResponce.HomeMenuResponse;
import com.zalnoro.networkResponce.ServiceProviderDetailsResponse;
import com.zalnoro.networkResponce.SliderResponse;
import com.zalnoro.property.fragment.PropertyPointsFragment;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.zalnoro.videoplay.FullscreenVideoActivity;
import com.zalnoro.youtubeiframe.YoutubeIframeActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.ArrayList;
import java.util.List;

import me.toptas.fancyshowcase.FancyShowCaseView;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Member home: the society's menu grid from the backend, the slider, the notification badge and
 * the header and bottom buttons. Menu entries open their screen through checkCall. Replies arrive
 * on background threads; the subscribers post their UI work back through the shared runnables
 * (MyActivityResponseRunnable and the DashBoardActivity...Runnable classes).
 */
public class DashBoardActivity extends BaseActivityClass {

    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public HomeMenuAdapter homeMenuAdapter;
    public HomeMenuResponse menuList;
    public ProgressBar ps_bar;
    /**
     * True while the menu grid is on screen. A menu reply rebuilds the grid only then; addFrag
     * clears it and home sets it again.
     */
    public boolean val = true;
    public LoopingViewPager viewPager;
    public CustomShapePagerIndicator indicator;
    public LinearLayout lin_slider_view;
    public final List<SliderResponse.Slider> sliderImgs = new ArrayList<>();
    /**
     * Same rule as val, for the slider.
     */
    public boolean sliderCheck = true;
    public TextView tv_title;
    public ImageView home;
    public TextView tv_noti_count;
    public ImageView iv_chatCount;
    public ImageView timelineCount;
    public ImageView iv_bTime;
    public ImageView iv_save_post;
    public Animation myAnim;
    public LinearLayout menuMyWallet;
    public RelativeLayout rel_timline_noti;
    public TextView tv_noti_count_timeline;
    public LinearLayout lyt_home_layout;
    public FrameLayout dash_frag_container;
    /**
     * Reused for the small dialogs of this screen (birthday wishes); each use sets its content.
     */
    public Dialog dialogBuilder;
    public ActivityResultLauncher<Intent> waitResultForSelectBlockRegistrationActivity;
    public ActivityResultLauncher<Intent> waitResultForNotification;
    public ActivityResultLauncher<Intent> waitResultForSettings;
    /**
     * Index of the next society to log out from in logoutFromAllSociety; counts down to -1.
     */
    public int indexSociety;
    public boolean isVPNVisible = false;
    public AppUpdateManager appUpdateManager;
    /**
     * The unit header, filled by the units reply (AddTenantActivityRunnable): society, unit and the
     * member's designation, the association's website, and the add-society and add-unit entries
     * that show only while none of the member's units is active.
     */
    public FincasysTextView tv_spin_society_name;
    public FincasysTextView tv_spin_unit_name;
    public FincasysTextView tv_block_name;
    public TextView txt_assocation_url;
    public LinearLayout lin_add_asso;
    public TextView tv_add_more_society;
    public LinearLayout lin_add_area;
    public TextView tv_add_more_unit;
    /**
     * The member's units of the last units reply (the unit switcher lists them) and the one the
     * header shows.
     */
    public ArrayList<UnitItem> rowItems = new ArrayList<>();
    public String unitIdCurrent;
    public Dialog deActiveDialog;
    /**
     * Renewal of the society's package plan; the units reply shows it while the plan is expired.
     */
    public PayPackageFragment payPackageFragment;

    @Override
    public int getContentView() {
        return R.layout.activity_dash_board;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        Delegate.dashBoardActivity = this;
        recyclerView = findViewById(R.id.recy_home_menu);
        ps_bar = findViewById(R.id.ps_bar);
        viewPager = findViewById(R.id.viewPager);
        indicator = findViewById(R.id.indicator);
        lin_slider_view = findViewById(R.id.lin_slider_view);
        tv_title = findViewById(R.id.tv_title);
        home = findViewById(R.id.home);
        tv_noti_count = findViewById(R.id.tv_noti_count);
        iv_chatCount = findViewById(R.id.iv_chatCount);
        timelineCount = findViewById(R.id.timelineCount);
        iv_bTime = findViewById(R.id.iv_bTime);
        iv_save_post = findViewById(R.id.iv_save_post);
        menuMyWallet = findViewById(R.id.menuMyWallet);
        rel_timline_noti = findViewById(R.id.rel_timline_noti);
        tv_noti_count_timeline = findViewById(R.id.tv_noti_count_timeline);
        lyt_home_layout = findViewById(R.id.lyt_home_layout);
        dash_frag_container = findViewById(R.id.dash_frag_container);
        tv_spin_society_name = findViewById(R.id.tv_spin_society_name);
        tv_spin_unit_name = findViewById(R.id.tv_spin_unit_name);
        tv_block_name = findViewById(R.id.tv_block_name);
        txt_assocation_url = findViewById(R.id.txt_assocation_url);
        lin_add_asso = findViewById(R.id.lin_add_asso);
        tv_add_more_society = findViewById(R.id.tv_add_more_society);
        lin_add_area = findViewById(R.id.lin_add_area);
        tv_add_more_unit = findViewById(R.id.tv_add_more_unit);
        payPackageFragment = new PayPackageFragment();
        tv_spin_society_name.setTextWithMarquee(preferenceManager.getSocietyName());
        tv_add_more_society.setText(preferenceManager.getJSONKeyStringObject("add_more_society"));
        tv_add_more_unit.setText(preferenceManager.getJSONKeyStringObject("add_more_unit"));

        tv_title.setText(preferenceManager.getSocietyName());
        layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        dialogBuilder = new Dialog(this);

        waitResultForSelectBlockRegistrationActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DashBoardActivityCallbackListener(this, 5));
        waitResultForNotification = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DashBoardActivityCallbackListener(this, 6));
        waitResultForSettings = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DashBoardActivityCallbackListener(this, 7));

        findViewById(R.id.iv_notification).setOnClickListener(new DashBoardActivityButtonClickListener(this, 0));
        findViewById(R.id.iv_profile).setOnClickListener(new DashBoardActivityButtonClickListener(this, 1));
        findViewById(R.id.iv_search).setOnClickListener(new DashBoardActivityButtonClickListener(this, 2));
        home.setOnClickListener(new DashBoardActivityButtonClickListener(this, 3));
        findViewById(R.id.iv_sos).setOnClickListener(new DashBoardActivityButtonClickListener(this, 5));
        findViewById(R.id.iv_chat).setOnClickListener(new DashBoardActivityButtonClickListener(this, 6));
        findViewById(R.id.iv_share).setOnClickListener(v -> shareApp());
        // every member's way to the accounts screen: societies, add society, add unit and logout
        TextView myAccounts = findViewById(R.id.tv_my_accounts);
        myAccounts.setText(preferenceManager.getJSONKeyStringObject("my_societies") + " \u00b7 " + preferenceManager.getJSONKeyStringObject("logout"));
        myAccounts.setOnClickListener(v -> waitResultForSelectBlockRegistrationActivity.launch(new Intent(this, SwitchPrimaryAccountActivity.class)));
        // the timeline's header buttons, shown while the timeline (NewsFeedFragment) is open
        rel_timline_noti.setOnClickListener(v -> startActivity(new Intent(this, TimelineNotificationActivity.class)));
        iv_save_post.setOnClickListener(v -> startActivity(new Intent(this, SavedFeedActivity.class)));
        // the timeline buttons of the header and the bottom bar (their badges: timelineCount, iv_bTime)
        findViewById(R.id.lin_timeline_top).setOnClickListener(v -> checkCall(-1, "timeline", menuTitle("timeline"), "", "", null));
        findViewById(R.id.lin_timeline_bottom).setOnClickListener(v -> checkCall(-1, "timeline", menuTitle("timeline"), "", "", null));

        // The menu and slider saved by the last replies are drawn at once; the network replies
        // then replace them.
        menuList = preferenceManager.getObject("menuHome", HomeMenuResponse.class);
        if (menuList != null && menuList.getAppmenu() != null && menuList.getAppmenu().size() > 0) {
            ps_bar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            homeMenuAdapter = new HomeMenuAdapter(this, menuList.getAppmenu());
            homeMenuAdapter.setUpListner(new DashBoardActivityCallbackListener(this, 0));
            recyclerView.setAdapter(homeMenuAdapter);
        }
        SliderResponse sliderResponse = preferenceManager.getObject("sliderResponse", SliderResponse.class);
        if (sliderResponse != null && sliderResponse.getSlider() != null && sliderResponse.getSlider().size() > 0) {
            lin_slider_view.setVisibility(View.VISIBLE);
            sliderImgs.addAll(sliderResponse.getSlider());
            ImageSliderInfiniteAdapter adapter = new ImageSliderInfiniteAdapter(this, sliderImgs, true);
            viewPager.setAdapter(adapter);
            indicator.setHighlighterViewDelegate(new DashBoardActivityIndicatorDotFactory(this, 0));
            indicator.setUnselectedViewDelegate(new DashBoardActivityIndicatorDotFactory(this, 1));
            viewPager.setOnIndicatorProgress(new DashBoardActivityIndicatorProgressListener(this, 0));
            indicator.updateIndicatorCounts(viewPager.getIndicatorCount());
            adapter.setUpInterface(new DashBoardActivityCallbackListener(this, 2));
        }

        appUpdateManager = AppUpdateManagerFactory.create(this);
        appUpdateManager.getAppUpdateInfo()
                .addOnSuccessListener(new SplashScreenSuccessListener(this, 1))
                .addOnFailureListener(new SplashScreenFailureListener(2));

        new Handler(Looper.getMainLooper()).post(new DashBoardActivityStepRunnable(this, 0));
        openCallVid(intent);
    }

    /**
     * Screens and pushes that start the home name what it opens: callVid "4" a missed SOS (its
     * time, sender and title), "6" the menu entry of a push (menuClick), "7" the timeline, "10"
     * the notice board, "14" the discussion forum; the extra AnnouncementFragment also opens the
     * notice board.
     */
    public void openCallVid(Intent intent) {
        String callVid = intent.getStringExtra("callVid");
        if (callVid == null) {
            if (intent.getStringExtra("AnnouncementFragment") != null) {
                checkCall(-1, "AnnouncementFragment", menuTitle("AnnouncementFragment"), "", "", null);
            }
            return;
        }
        switch (callVid) {
            case "4":
                missedSOS(intent.getStringExtra("otime"), intent.getStringExtra("sos_by"), intent.getStringExtra("sos_title"));
                break;
            case "6":
                checkCall(-1, intent.getStringExtra("menuClick"), menuTitle(intent.getStringExtra("menuClick")), "", "", null);
                break;
            case "7":
                checkCall(-1, "timeline", menuTitle("timeline"), "", "", null);
                break;
            case "10":
                checkCall(-1, "AnnouncementFragment", menuTitle("AnnouncementFragment"), "", "", null);
                break;
            case "14":
                openDiscussionFragment();
                break;
        }
    }

    /**
     * The title of the menu entry with this key in the last menu reply, or "" when there is none.
     */
    public String menuTitle(String menuClick) {
        String title = "";
        if (menuList != null && menuList.getAppmenu() != null) {
            for (HomeMenuResponse.Appmenu appmenu : menuList.getAppmenu()) {
                if (appmenu.getMenuClick() != null && appmenu.getMenuClick().equalsIgnoreCase(menuClick)) {
                    title = appmenu.getMenuTitle();
                }
            }
        }
        return title;
    }

    @Override
    public void onResume() {
        super.onResume();
        Delegate.dashBoardActivity = this;
        new Handler(Looper.getMainLooper()).post(new DashBoardActivityStepRunnable(this, 3));
        new Handler(Looper.getMainLooper()).postDelayed(new DashBoardActivityStepRunnable(this, 7), 1000);
    }

    /**
     * Home menu (app_menu_controller.php); the reply is applied by case 4 of the shared runnable.
     */
    public void getHomeMenu() {
        if (menuList == null) {
            ps_bar.setVisibility(View.VISIBLE);
        }
        getCallSociety().getHomeMenu("getAppMenu", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                        preferenceManager.getUnitId(), preferenceManager.getCountryID(), preferenceManager.getStateID(),
                        preferenceManager.getCityID(), "android", preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new DashBoardPermissions(this));
    }

    /**
     * Slider, birthdays, members and vendors of the society; case 3 of the shared runnable.
     */
    public void getSliderData() {
        getCallSociety().getSliderData("getSlider", preferenceManager.getSocietyId(), preferenceManager.getBlockId(),
                        preferenceManager.getLanguageId(), preferenceManager.getRegisteredUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new SliderSubscriber(this));
    }

    /**
     * Unread count and the society's feature switches; case 6 of the shared runnable.
     */
    public void getNotificationCount() {
        new NotificationsSubscriber(this).run();
    }

    /**
     * The member's units in this society. showLoading shows the loader until the reply is
     * applied.
     */
    public void getMyUnits(boolean showLoading) {
        if (showLoading) {
            tools.showLoading();
        }
        getCallSociety().getMyUnits("getMultiUnitsNew", preferenceManager.getKeyValueString(VariableBag.USER_Mobile),
                        preferenceManager.getKeyValueString(VariableBag.Country_Code), preferenceManager.getRegisteredUserId(),
                        preferenceManager.getKeyValueString("token"), preferenceManager.isFakeFCM(), preferenceManager.getSocietyId(),
                        "1", "1.0", Build.MODEL, Build.BRAND, "android", preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new RegistrationSubscriber(this, showLoading));
    }

    /**
     * Opens the screen of one menu entry. id is the grid position (-1 when the call does not come
     * from the grid); its new-notification badge is cleared. Keys are matched ignoring case, and a
     * key without a screen in the build opens nothing.
     */
    public final void checkCall(int id, String fragmentName, String title, String icon, String menuLink, HomeMenuResponse.Appmenu appmenu) {
        if (Tools.vpn(this)) {
            if (!isVPNVisible) {
                isVPNVisible = true;
                showVPNDialog();
            }
            return;
        }
        preferenceManager.setNoDataIcon(icon);
        if (id != -1 && homeMenuAdapter != null) {
            homeMenuAdapter.list.get(id).setSetNewNotification(false);
            homeMenuAdapter.notifyItemChanged(id);
        }
        if (appmenu != null) {
            getCallSociety().addMenuAnalytics("addMenuAnalytics", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), "android", appmenu.getAppMenuId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new EmptyCommonSubscriber());
        }
        if (fragmentName == null) {
            return;
        }
        if (fragmentName.equalsIgnoreCase("my_activities")) {
            startActivity(new Intent(this, MyActivity.class));
        } else if (fragmentName.equalsIgnoreCase("AnnouncementFragment")) {
            addFrag(new NoticeBoardFragment(), title, 0);
        } else if (fragmentName.equalsIgnoreCase("PollFragment")) {
            addFrag(new PollFragment(), title, 0);
        } else if (fragmentName.equalsIgnoreCase("ElectionFragment")) {
            addFrag(new ElectionFragment(), title, 0);
        } else if (fragmentName.equalsIgnoreCase("SurveyFragment")) {
            addFrag(new SurveyFragment(), title, 0);
        } else if (fragmentName.equalsIgnoreCase("DiscussionFragment")) {
            addFrag(new DiscussionFragment(), title, 0);
        } else if (fragmentName.equalsIgnoreCase("BuildingDetailsFragment")) {
            addFrag(new BuildingDetailsFragment(), title, 0);
        } else if (fragmentName.equalsIgnoreCase("AssociationDetailsFragment")) {
            addFrag(new AssociationDetailsFragment(), title, 0);
        } else if (fragmentName.equalsIgnoreCase("AssociationAboutFragment")) {
            addFrag(new AssociationAboutFragment(), title, 0);
        } else if (fragmentName.equalsIgnoreCase("EmergencyNumberFragment")) {
            addFrag(new EmergencyNumberFragment(), title, 0);
        } else if (fragmentName.equalsIgnoreCase("GalleryFragment")) {
            addFrag(new NewGalleryFragment(), title, 0);
        } else if (fragmentName.equalsIgnoreCase("DocumentFragment")) {
            addFrag(new DocumentFragment(), title, 0);
        } else if (fragmentName.equalsIgnoreCase("dailynewsfragment")) {
            addFrag(new DailyNewsTypeFragment(), title, 0);
        } else if (fragmentName.equalsIgnoreCase("ddmfragment") && appmenu != null) {
            addFrag(new DdmTypeFragment(appmenu), title, 0);
        } else if (fragmentName.equalsIgnoreCase("ContactsFincasysFragment")) {
            addFrag(new ContactsFincasysFragment(), title, 0);
        } else if (fragmentName.equalsIgnoreCase("ContactUsFragment")) {
            addFrag(new ContactUsFragment(), title, 0);
        } else if (fragmentName.equalsIgnoreCase("ComplainFragment")) {
            addFrag(new ComplainFragment(), title, 0);
        } else if (fragmentName.equalsIgnoreCase("RequestFragment")) {
            addFrag(new RequestFragment(), title, 0);
        } else if (fragmentName.equalsIgnoreCase("SosFragment")) {
            // with the SOS PIN lock on, the SOS screen opens after the PIN (onLockResult)
            if (preferenceManager.getSosPinLock()) {
                LockPinDialogFragment lockPinDialogFragment = new LockPinDialogFragment();
                lockPinDialogFragment.show(getSupportFragmentManager(), "");
                lockPinDialogFragment.setUpInterface(new DashBoardActivityLockDialogListener(this, title));
            } else {
                addFrag(new SOSSelectFragment(), title, 0);
            }
        } else if (fragmentName.equalsIgnoreCase("FacilityFragment")) {
            addFrag(new FacilityFragment(), title, 0);
        } else if (fragmentName.equalsIgnoreCase("EventDetailsFragment")) {
            addFrag(new EventsFragment(), title, 0);
        } else if (fragmentName.equalsIgnoreCase("vehiclefragment")) {
            addFrag(new ViewVehicleFragment(), title, 0);
        } else if (fragmentName.equalsIgnoreCase("ServiceProviderFragment")) {
            addFrag(new ServiceProviderFragment(), title, 0);
        } else if (fragmentName.equalsIgnoreCase("accessCardFragment")) {
            addFrag(new AccessCardFragment(), title, 0);
        } else if (fragmentName.equalsIgnoreCase("restaurantfragment")) {
            startActivity(new Intent(this, OrderHistoryActivity.class).putExtra("title", title));
        } else if (fragmentName.equalsIgnoreCase("ProfileFragment")) {
            addFrag(new NewProfileFragment(), title, 0);
        } else if (fragmentName.equalsIgnoreCase("profile")) {
            addFrag(new NewProfileFragment(), preferenceManager.getJSONKeyStringObject("my_profile"), 0);
        } else if (fragmentName.equalsIgnoreCase("UtilityFragment")) {
            addFrag(new UtilityFragment(), title, 0);
        } else if (fragmentName.equalsIgnoreCase("PropertyTransferFragment")) {
            addFrag(new PropertyTransferFragment(), title, 0);
        } else if (fragmentName.equalsIgnoreCase("EntertainmentFragment")) {
            addFrag(new EntertainmentFragment(title), title, 0);
        } else if (fragmentName.equalsIgnoreCase("PropertyPointsFragment")) {
            addFrag(new PropertyPointsFragment(), title, 0);
        } else if (fragmentName.equalsIgnoreCase("notes")) {
            startActivity(new Intent(this, MyNotesActivity.class));
        } else if (fragmentName.equalsIgnoreCase("reminder")) {
            startActivity(new Intent(this, ReminderActivity.class));
        } else if (fragmentName.equalsIgnoreCase("birthaday_wish")) {
            startActivity(new Intent(this, ViewBirthDayWishesActivity.class));
        } else if (fragmentName.equalsIgnoreCase("my_transaction")) {
            startActivity(new Intent(this, TransactionActivity.class));
        } else if (fragmentName.equalsIgnoreCase("checkList")) {
            startActivity(new Intent(this, CheckListActivity.class));
        } else if (fragmentName.equalsIgnoreCase("offers")) {
            startActivity(new Intent(this, OfferActivity.class));
        } else if (fragmentName.equalsIgnoreCase("seasonalGreetings")) {
            startActivity(new Intent(this, SeasonalGreetingsActivity.class));
        } else if (fragmentName.equalsIgnoreCase("LostAndFoundFragment")) {
            addFrag(new LostAndFoundFragment(), title, 0);
        } else if (fragmentName.equalsIgnoreCase("ClassifiedFragment")) {
            addFrag(new ClassifiedFragment(), title, 0);
        } else if (fragmentName.equalsIgnoreCase("referVendorfragment")) {
            addFrag(new ReferVendorFragment(), title, 0);
        } else if (fragmentName.equalsIgnoreCase("referAssociationfragment")) {
            addFrag(new ViewRefeAssociationFragment(), title, 0);
        } else if (fragmentName.equalsIgnoreCase("timeline")) {
            addFrag(new NewsFeedFragment(), title, 0);
        } else if (fragmentName.equalsIgnoreCase("MemberFragment")) {
            startActivity(new Intent(this, NewViewAllMembersActivity.class).putExtra("title", title));
        } else if (fragmentName.equalsIgnoreCase("SearchOccupationFragment")) {
            addFrag(new SearchOccupationFragment(), title, 0);
        } else if (fragmentName.equalsIgnoreCase("GeoFragment")) {
            // both location permissions, then the device's location settings, before the map opens
            Permissions.check(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    getString(R.string.location_per), null, new PermissionHandler() {
                        @Override
                        public void onGranted() {
                            LocationSettingsRequest request = new LocationSettingsRequest.Builder()
                                    .addLocationRequest(LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)).build();
                            LocationServices.getSettingsClient(DashBoardActivity.this).checkLocationSettings(request)
                                    // the Kotlin listener is an OnCompleteListener<Any?>, so it is passed raw
                                    .addOnCompleteListener((OnCompleteListener) new DashBoardActivityLocationCompleteListener(DashBoardActivity.this, new Intent(DashBoardActivity.this, GeoTagActivity.class), 0));
                        }
                    });
        } else if (fragmentName.equalsIgnoreCase("BillsFragment")) {
            addFrag(new BillsFragment(0), title, 0);
        } else if (fragmentName.equalsIgnoreCase("BalancesheetFragment")) {
            addFrag(new BalancesheetFragment(), title, 0);
        } else if (fragmentName.equalsIgnoreCase("PenaltyFragment")) {
            addFrag(new PenaltyFragment(), title, 0);
        } else if (fragmentName.equalsIgnoreCase("KhataBookFragment")) {
            addFrag(new KhataBookFragment(), title, 0);
        } else if (fragmentName.equalsIgnoreCase("renewPaymentfragment")) {
            addFrag(new RenewPaymentHistoryFragment(), title, 0);
        } else if (fragmentName.equalsIgnoreCase("chatMsg")) {
            startActivity(new Intent(this, ChatMainActivity.class));
        } else if (fragmentName.equalsIgnoreCase(VariableBag.FIRE_CHAT)) {
            // the Firebase chat list reads its society from here
            VariableBag.societyIdentity = preferenceManager.getSocietyId();
            startActivity(new Intent(this, ChatRecentMainActivity.class));
        }
    }

    /**
     * A complaint was filed (AddComplain, UploadComplaint): the complaint list, if it is the
     * screen shown, loads again.
     */
    public void refreshComplaint(boolean reload) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("MY_FRAGMENT");
        if (reload && fragment instanceof ComplainFragment && fragment.isVisible()) {
            ((ComplainFragment) fragment).initCode();
        }
    }

    /** Back from a discussion: the forum list in place of the home. */
    public void openDiscussionFragment() {
        checkCall(-1, "DiscussionFragment", preferenceManager.getJSONKeyStringObject("discussion_forum"), "", "", null);
    }

    /**
     * Shows one feature screen in place of the home. Only one is held at a time; back or the home
     * button bring the home back.
     */
    public void addFrag(Fragment fragment, String title, int from) {
        if (dash_frag_container.getChildCount() > 0) {
            dash_frag_container.removeAllViews();
        }
        tv_title.setText(title);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.disallowAddToBackStack();
        ft.replace(R.id.dash_frag_container, fragment, "MY_FRAGMENT");
        ft.commitAllowingStateLoss();
        val = false;
        sliderCheck = false;
        home.setVisibility(View.VISIBLE);
        dash_frag_container.setVisibility(View.VISIBLE);
        lyt_home_layout.setVisibility(View.GONE);
    }

    /** A builder's points dashboard (PropertyPointsFragment) shows the builder's company as the title. */
    public void setCompanyName() {
        String companyName = preferenceManager.getKeyValueString(VariableBag.Company_Name);
        if (companyName != null && !companyName.isEmpty()) {
            tv_title.setText(companyName);
        }
    }

    public void home() {
        val = true;
        sliderCheck = true;
        tv_title.setText(preferenceManager.getSocietyName());
        home.setVisibility(View.GONE);
        lyt_home_layout.setVisibility(View.VISIBLE);
        dash_frag_container.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        if (lyt_home_layout.getVisibility() == View.VISIBLE) {
            FincasysDialog dialog = new FincasysDialog(this, 6);
            dialog.setTitleText(preferenceManager.getJSONKeyStringObject("are_you_sure_to_exit"));
            dialog.setContentText(preferenceManager.getJSONKeyStringObject("thanks_for_using_this_app"));
            dialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
            dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("exit"));
            dialog.setCancelable(false);
            dialog.setCancelClickListener(new MyActivityCallbackListener(dialog, 1));
            dialog.setConfirmClickListener(new DashBoardActivityCallbackListener(this, 8));
            dialog.show();
        } else {
            home();
        }
    }

    /**
     * The profile picture in the header follows the member's new picture.
     */
    public void adminPicUpdate(String url) {
        Tools.displayImageProfileCir(this, findViewById(R.id.iv_profile), url);
    }

    public void showForceUpdateDialog(String version) {
        new Handler(Looper.getMainLooper()).post(new DashBoardActivityNoticeRunnable(0, this, version));
    }

    /**
     * Downloads the language table of the member's language (language_controller.php) and stores
     * it like SplashScreen does, so getJSONKeyStringObject reads the new texts.
     */
    public void downloadLanguage() {
        callCommonUrl.getLanguageValues("getLanguageValues", preferenceManager.getSocietyId(), "", preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object response) {
                        String json = new com.google.gson.Gson().toJson(response);
                        preferenceManager.setJSONPref(VariableBag.LANGUAGE + preferenceManager.getSocietyId(), json);
                        languagePreferenceManager.setJSONPref(VariableBag.LANGUAGE + preferenceManager.getSocietyId(), json);
                        runOnUiThread(new DashBoardActivityReplyRunnable(DashBoardActivity.this, true, 0));
                    }
                });
    }

    /**
     * Home-page tutorial video of the menu reply: the video button shows only when there is one.
     * A full URL plays in the video player, anything else is a YouTube id.
     */
    public void setHomePageVideo() {
        View ivVideo = findViewById(R.id.iv_video);
        ivVideo.setVisibility(VariableBag.homePageVideo != null && VariableBag.homePageVideo.trim().length() > 0 ? View.VISIBLE : View.GONE);
        ivVideo.setOnClickListener(v -> {
            Intent intent;
            if (VariableBag.homePageVideo.startsWith("https://")) {
                intent = new Intent(this, FullscreenVideoActivity.class);
                intent.putExtra("url", VariableBag.homePageVideo);
            } else {
                intent = new Intent(this, YoutubeIframeActivity.class);
                intent.putExtra("youtube_id", VariableBag.homePageVideo);
            }
            startActivity(intent);
        });
    }

    /**
     * First start: the guide over the home is shown once the grid is drawn.
     */
    public void setShowCase() {
        new Handler(Looper.getMainLooper()).postDelayed(new DashBoardActivityStepRunnable(this, 5), 500);
    }

    public boolean getNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
        }
        return androidx.core.app.NotificationManagerCompat.from(this).areNotificationsEnabled();
    }

    /**
     * Before API 33 notifications can only be switched on in the app's settings page.
     */
    public void showNotificationPermissionDialog() {
        FincasysDialog dialog = new FincasysDialog(this, 3);
        dialog.setTitleText(getString(R.string.notification_per));
        dialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
        dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("ok"));
        dialog.setCancelClickListener(new DashBoardActivityCallbackListener(this, 9));
        dialog.setConfirmClickListener(new DashBoardActivityCallbackListener(this, 10));
        dialog.show();
    }

    /**
     * Birthday, member and vendor strips of the slider reply.
     */
    public void setVendorAndCircularsAndMemberData(SliderResponse sliderResponse) {
        RecyclerView recyBirthday = findViewById(R.id.recy_birthday);
        RecyclerView recyMember = findViewById(R.id.recy_member);
        RecyclerView recyVendor = findViewById(R.id.recy_vendor);
        if (sliderResponse.getBirthdays() != null && sliderResponse.getBirthdays().size() > 0) {
            recyBirthday.setVisibility(View.VISIBLE);
            com.zalnoro.adapter.HappyBirthdayAdapter birthdayAdapter = new com.zalnoro.adapter.HappyBirthdayAdapter(this, sliderResponse.getBirthdays(), preferenceManager.getRegisteredUserId());
            birthdayAdapter.setOnAdapterItemClick(new BirthdayItemClickListener(this));
            recyBirthday.setAdapter(birthdayAdapter);
        } else {
            recyBirthday.setVisibility(View.GONE);
        }
        if (sliderResponse.getMember() != null && sliderResponse.getMember().size() > 0) {
            findViewById(R.id.lin_member).setVisibility(View.VISIBLE);
            com.zalnoro.adapter.MemberHomeAdapter memberHomeAdapter = new com.zalnoro.adapter.MemberHomeAdapter(this, sliderResponse.getMember());
            memberHomeAdapter.setUpInterface(new DashBoardActivityCallbackListener(this, 3));
            recyMember.setAdapter(memberHomeAdapter);
            TextView tvViewAll = findViewById(R.id.tv_view_all_member);
            tvViewAll.setText(preferenceManager.getJSONKeyStringObject("view_all"));
            tvViewAll.setOnClickListener(new DashBoardActivityButtonClickListener(this, 4));
        } else {
            findViewById(R.id.lin_member).setVisibility(View.GONE);
        }
        if (sliderResponse.getLocalServiceProvider() != null && sliderResponse.getLocalServiceProvider().size() > 0) {
            findViewById(R.id.lin_vendor).setVisibility(View.VISIBLE);
            com.zalnoro.adapter.VendorHomeAdapter vendorHomeAdapter = new com.zalnoro.adapter.VendorHomeAdapter(this, sliderResponse.getLocalServiceProvider());
            vendorHomeAdapter.setUpInterface(new DashBoardActivityCallbackListener(this, 4));
            recyVendor.setAdapter(vendorHomeAdapter);
            TextView tvMore = findViewById(R.id.tv_more_vendor);
            tvMore.setText(preferenceManager.getJSONKeyStringObject("more"));
            tvMore.setOnClickListener(new DashBoardActivityButtonClickListener(this, 7));
        } else {
            findViewById(R.id.lin_vendor).setVisibility(View.GONE);
        }
    }

    /**
     * Shares the app: the share image (if any) and the share text from the version reply. Runs on
     * a worker thread because saving the image to the media store is disk work.
     */
    public void onClickApp(Bitmap bitmap, String shareText) {
        Uri uri = null;
        if (bitmap != null) {
            String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, getString(R.string.app_name), null);
            uri = path == null ? null : Uri.parse(path);
        }
        runOnUiThread(new MyActivityResultRunnable(3, shareText, this, uri));
    }

    /**
     * Started from the share button; loading the share image must run off the UI thread.
     */
    public void shareApp() {
        new Thread(new MyActivityResponseRunnable(5, new ShareAppHandler(this), " " + preferenceManager.getKeyValueString(VariableBag.SHARE_TEXT))).start();
    }

    /**
     * The getMyUnits reply with an error status ends the session here: the member is logged out of
     * the society and the app starts again.
     */
    public void checkCurrentSocietyAndLogout() {
        ArrayList<String> societies = new ArrayList<>();
        societies.add(preferenceManager.getSocietyId());
        indexSociety = societies.size() - 1;
        logoutFromAllSociety(societies);
    }

    /**
     * Logs out of the society at indexSociety, counting down; the reply handler (case 1 of
     * MyActivityResultRunnable) lowers the index and calls this again. At -1 every
     * society is done: the session is cleared and the splash screen starts.
     */
    public void logoutFromAllSociety(ArrayList<String> societies) {
        if (indexSociety < 0) {
            preferenceManager.clearPreferences();
            Intent intent = new Intent(this, SplashScreen.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity();
            return;
        }
        getCallSociety().user_logout("user_logout", societies.get(indexSociety), preferenceManager.getRegisteredUserId(),
                        preferenceManager.getKeyValueString(VariableBag.USER_Mobile), preferenceManager.getKeyValueString(VariableBag.Country_Code),
                        preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new LogoutSubscriber(this, societies));
    }

    /**
     * A logout push dropped this society while others stay logged in: the home reads its menu,
     * slider, units and version again.
     */
    public void initCode() {
        runOnUiThread(() -> loadDashboard(this));
    }

    /**
     * The society's switches of the units reply: the chat and timeline buttons hide when the
     * society turns chat or the timeline off.
     */
    public void checkMenuStatusHide() {
        findViewById(R.id.lin_chat_bottom).setVisibility(preferenceManager.getMenuChat() ? View.GONE : View.VISIBLE);
        findViewById(R.id.lin_timeline_top).setVisibility(preferenceManager.getMenuTimeline() ? View.GONE : View.VISIBLE);
        findViewById(R.id.lin_timeline_bottom).setVisibility(preferenceManager.getMenuTimeline() ? View.GONE : View.VISIBLE);
    }

    /**
     * The status of the member in the unit the header shows (primary or family member, unit
     * status), for the screens that read it.
     */
    public void setCurrentUnitData(MyUnitResponse.Unit unit) {
        preferenceManager.setKeyValueString(VariableBag.USER_MEMBER_STATUS, unit.getMemberStatus());
        preferenceManager.setKeyValueString(VariableBag.UNIT_STATUS, unit.getUnitStatus());
    }

    /**
     * The unit in the header lists the member's units; picking another active one makes it the
     * current unit, and the home starts again for it.
     */
    public void setUnitListener(MyUnitResponse response) {
        tv_spin_unit_name.setOnClickListener(v -> {
            String[] names = new String[rowItems.size()];
            for (int i = 0; i < rowItems.size(); i++) {
                names[i] = rowItems.get(i).getUnitName();
            }
            new AlertDialog.Builder(this)
                    .setTitle(preferenceManager.getJSONKeyStringObject("select_unit"))
                    .setItems(names, (dialog, which) -> {
                        UnitItem item = rowItems.get(which);
                        MyUnitResponse.Unit unit = response.getUnits().get(which);
                        if (item.isAccountDeActive() || item.getUnitStatus().equalsIgnoreCase("4")) {
                            Tools.toast(this, preferenceManager.getJSONKeyStringObject("account_deactivated"), VariableBag.ERROR);
                        } else if (!item.getUnitId().equalsIgnoreCase(unitIdCurrent)) {
                            preferenceManager.setUnitId(item.getUnitId());
                            preferenceManager.setRegisteredUserId(item.getUserId());
                            preferenceManager.setBlockId(unit.getBlockId());
                            preferenceManager.setFloorId(unit.getFloorId());
                            preferenceManager.setBlockUnitName(unit.getBlockName() + "-" + unit.getFloorName());
                            reload();
                        }
                    })
                    .show();
        });
    }

    /**
     * The add-society entry starts the login to another society; the society in the header lists
     * the societies logged in to, and picking another makes it the current one (changeSociety).
     */
    public void setSocietyListener() {
        lin_add_asso.setOnClickListener(v -> startActivity(new Intent(this, AddMoreFilterActivity.class)));
        tv_spin_society_name.setOnClickListener(v -> {
            ArrayList<String> ids = preferenceManager.getArrayList("societyIds");
            new AlertDialog.Builder(this)
                    .setTitle(preferenceManager.getJSONKeyStringObject("my_societies"))
                    .setItems(preferenceManager.getArrayList("societyNames").toArray(new String[0]), (dialog, which) -> {
                        if (!ids.get(which).equals(preferenceManager.getSocietyId())) {
                            changeSociety(ids.get(which));
                        }
                    })
                    .show();
        });
    }

    /**
     * None of the member's units is active: a dialog says so. With showAddEntries the header
     * offers the add-society and add-unit entries in place of a unit.
     */
    public void dialogShowDeactiveAccount(boolean showAddEntries) {
        if (showAddEntries) {
            tv_add_more_society.setVisibility(View.VISIBLE);
            lin_add_asso.setVisibility(View.VISIBLE);
            tv_add_more_unit.setVisibility(View.VISIBLE);
            lin_add_area.setVisibility(View.VISIBLE);
        }
        deActiveDialog = new Dialog(this);
        deActiveDialog.setContentView(R.layout.dialog_deactive_account);
        deActiveDialog.setCancelable(false);
        ((TextView) deActiveDialog.findViewById(R.id.tv_deactive_message)).setText(preferenceManager.getJSONKeyStringObject("account_deactivated"));
        Button ok = deActiveDialog.findViewById(R.id.btn_deactive_ok);
        ok.setText(preferenceManager.getJSONKeyStringObject("ok"));
        ok.setOnClickListener(new DashBoardActivityDialogCloseListener(deActiveDialog, 1));
        deActiveDialog.findViewById(R.id.iv_deactive_close).setOnClickListener(new DashBoardActivityDialogCloseListener(deActiveDialog, 0));
        deActiveDialog.show();
    }

    /**
     * The member's reminders that are due, one dialog after the other: when one closes (done,
     * later or closed) the next opens.
     */
    public void openReminderDialog(int currentReminder, int totalReminder, List<ReminderResponse.Reminder> reminders) {
        if (currentReminder >= totalReminder || isFinishing()) {
            return;
        }
        ReminderDialog reminderDialog = new ReminderDialog(currentReminder, reminders.get(currentReminder));
        reminderDialog.setOnClickListener(new ReminderDialog.ReminderDialogInterface() {
            @Override
            public void onRemindMeLaterClick(int position) {
                openReminderDialog(position + 1, totalReminder, reminders);
            }

            @Override
            public void onCancelClick(int position) {
                openReminderDialog(position + 1, totalReminder, reminders);
            }

            @Override
            public void onCompleteClick(int position) {
                openReminderDialog(position + 1, totalReminder, reminders);
            }
        });
        reminderDialog.show(getSupportFragmentManager(), "reminder");
    }

    /**
     * A tenant whose agreement has ended: the dialog says so, and its button logs the member out
     * of the society (onDialogClick).
     */
    public void tenantAgreementOver() {
        FincasysDialog dialog = new FincasysDialog(this, FincasysDialog.WARNING_TYPE);
        dialog.setTitleText(preferenceManager.getJSONKeyStringObject("tenant_agreement_over"));
        dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("ok"));
        dialog.setCancelable(false);
        dialog.setConfirmClickListener(new DashBoardActivityLockDialogListener(this, dialog));
        dialog.show();
    }

    /**
     * An SOS push that came too late for the alarm: the home shows which SOS was missed until the
     * member closes the note (onSnackbarActionClick).
     */
    public void missedSOS(String time, String sosBy, String title) {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content),
                preferenceManager.getJSONKeyStringObject("missed_sos") + ": " + title + " - " + sosBy + " (" + time + ")", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(preferenceManager.getJSONKeyStringObject("ok"), new DashBoardActivitySnackbarClickListener(0, this, snackbar));
        snackbar.show();
    }

    /**
     * An SOS push while the alert screen could not be started by the push: the home starts it.
     */
    public void startActivitySOS(String societyId) {
        Intent intent = new Intent(this, SOSAlertActivity.class);
        intent.putExtra("society_id", societyId);
        startActivity(intent);
    }

    /**
     * A push for a menu entry arrived while the home is open: the entry shows its new badge.
     */
    public void setIsNewNotification(String menuClick) {
        runOnUiThread(() -> {
            if (homeMenuAdapter == null) {
                return;
            }
            for (int i = 0; i < homeMenuAdapter.list.size(); i++) {
                if (menuClick.equalsIgnoreCase(homeMenuAdapter.list.get(i).getMenuClick())) {
                    homeMenuAdapter.list.get(i).setSetNewNotification(true);
                    homeMenuAdapter.notifyItemChanged(i);
                }
            }
        });
    }

    /**
     * A push arrived while the home is open: the notification badge is read again.
     */
    public void refreshNotification() {
        runOnUiThread(() -> refreshNotifications(this));
    }

    /**
     * The pushes of documents, access cards and lost and found reload their screen when it is the
     * one shown.
     */
    public void refreshDoc() {
        runOnUiThread(() -> {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("MY_FRAGMENT");
            if (fragment instanceof DocumentFragment && fragment.isVisible()) {
                ((DocumentFragment) fragment).initCode();
            }
        });
    }

    public void refreshAcccessCard() {
        runOnUiThread(() -> {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("MY_FRAGMENT");
            if (fragment instanceof AccessCardFragment && fragment.isVisible()) {
                addFrag(new AccessCardFragment(), tv_title.getText().toString(), 0);
            }
        });
    }

    public void refreshLostFound() {
        runOnUiThread(() -> {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("MY_FRAGMENT");
            if (fragment instanceof LostAndFoundFragment && fragment.isVisible()) {
                ((LostAndFoundFragment) fragment).onRefresh();
            }
        });
    }

    /**
     * Makes another society the member logs in to the current one: its login reply, kept under
     * the society id when the member logged in to it, gives the society, base URL, unit and user;
     * the home then starts again for it.
     */
    public void changeSociety(String societyId) {
        LoginResponse response = preferenceManager.getObject(societyId, LoginResponse.class);
        if (response == null) {
            return;
        }
        preferenceManager.setSocietyId(response.getSocietyId());
        preferenceManager.setCurrentSociety("currentSociety", response.getSocietyId());
        preferenceManager.setSocietyName(response.getSocietyName());
        preferenceManager.setBaseUrl(response.getBaseUrl());
        preferenceManager.setRegisteredUserId(response.getUserId());
        preferenceManager.setBlockId(response.getBlockId());
        preferenceManager.setFloorId(response.getFloorId());
        preferenceManager.setUnitId(response.getUnitId());
        preferenceManager.setBlockUnitName(response.getBlockName() + "-" + response.getFloorName());
        preferenceManager.setKeyValueString(VariableBag.BLOCK_NAME, response.getBlockName());
        preferenceManager.setKeyValueString(VariableBag.UNIT_NAME, response.getUnitName());
        preferenceManager.setKeyValueString(VariableBag.USER_TYPE, response.getUserType());
        preferenceManager.setKeyValueString("userType", response.getUserType());
        preferenceManager.setKeyValueString(VariableBag.USER_MEMBER_STATUS, response.getMemberStatus());
        preferenceManager.setObject("menuHome", null);
        preferenceManager.setObject("sliderResponse", null);
        Intent intent = new Intent(this, DashBoardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    public void showVPNDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage(preferenceManager.getJSONKeyStringObject("vpn_connection"));
        dialog.setPositiveButton(preferenceManager.getJSONKeyStringObject("retry"), new SplashScreenDialogClickListener(this, 2));
        dialog.setCancelable(false);
        dialog.show();
    }

    public void reload() {
        Intent intent = getIntent();
        intent.removeExtra("callVid");
        intent.removeExtra("AnnouncementFragment");
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (Delegate.dashBoardActivity == this) {
            Delegate.dashBoardActivity = null;
        }
    }

    /**
     * Height of the system navigation bar in pixels, 0 when the device reports none.
     */
    public static int getNavBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    // ---- Handlers called by the shared listener and runnable classes ----

    /**
     * Case 16: the count badge bounces when it shows new notifications.
     */
    public static void startBadgeAnimation(TextView textView, Animation animation) {
        textView.startAnimation(animation);
    }

    /**
     * The in-app update check failed (no store on the device); the home goes on without it.
     */
    public static void onAppUpdateFailure(Exception e) {
        Tools.log("@@", "appUpdateInfo: " + e.getMessage());
    }

    public static void onUpdateFlowSuccess(Void result) {
        Tools.log("@@", "onSuccess");
    }

    /**
     * Retry of the VPN dialog.
     */
    public static void onVpnRetryClick(DashBoardActivity activity, DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        activity.reload();
    }

    /**
     * Opens the share sheet with the saved share image (when there is one) and the share text.
     */
    public static void openShareSheet(DashBoardActivity activity, Uri uri, String shareText) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        if (uri != null) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
        }
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name)));
    }

    public static void dismissDialog(FincasysDialog dialog, FincasysDialog clicked) {
        dialog.dismiss();
    }

    /**
     * An available store update is started as an immediate update.
     */
    public static void onAppUpdateInfo(DashBoardActivity activity, AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            activity.appUpdateManager.startUpdateFlow(appUpdateInfo, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))
                    .addOnFailureListener(new DashBoardActivityFailureListener());
        }
    }

    /**
     * Selected dot of the slider indicator (15 by 15 pixels).
     */
    public static View applyFrameLayout(DashBoardActivity activity, FrameLayout parent) {
        View view = new View(activity);
        view.setLayoutParams(new FrameLayout.LayoutParams(15, 15));
        view.setBackgroundResource(R.drawable.circle_selected);
        return view;
    }

    public static View applyLinearLayout(DashBoardActivity activity, LinearLayout parent) {
        View view = new View(activity);
        view.setLayoutParams(new LinearLayout.LayoutParams(15, 15));
        view.setBackgroundResource(R.drawable.circle_unselected);
        return view;
    }

    public static void onSliderPageScrolled(DashBoardActivity activity, int position, float positionOffset) {
        activity.indicator.onPageScrolled(position, positionOffset);
    }

    /**
     * Start of the home: menu, slider, units and version check.
     */
    public static void loadDashboard(DashBoardActivity activity) {
        loadMenu(activity);
        loadSlider(activity);
        activity.getMyUnits(false);
        checkAppVersion(activity);
    }

    public static void loadSlider(DashBoardActivity activity) {
        activity.getSliderData();
    }

    public static void loadMenu(DashBoardActivity activity) {
        activity.getHomeMenu();
    }

    public static void refreshNotifications(DashBoardActivity activity) {
        activity.getNotificationCount();
    }

    /**
     * Version check (version_controller.php); case 1 of the shared runnable applies the reply.
     */
    public static void checkAppVersion(DashBoardActivity activity) {
        activity.callMainUrl.getVersion("1", "getVersion", "1", "")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new VersionSubscriber(activity));
    }

    /**
     * The guide over the home is shown once: the first-time flag is set so later starts skip it.
     */
    public static void showShowCase(DashBoardActivity activity) {
        activity.preferenceManager.setFirstTime(true);
        hideProgress(activity);
    }

    public static void hideProgress(DashBoardActivity activity) {
        activity.ps_bar.setVisibility(View.GONE);
    }

    /**
     * Bounces the count badge while it shows unread notifications.
     */
    public static void updateBadges(DashBoardActivity activity) {
        if (activity.tv_noti_count.getVisibility() == View.VISIBLE) {
            activity.myAnim = AnimationUtils.loadAnimation(activity, R.anim.bounce);
            activity.runOnUiThread(new MyActivityResponseRunnable(16, activity.tv_noti_count, activity.myAnim));
        }
    }

    /**
     * Result of the add-unit registration or of a change on the accounts screen: the units are
     * fetched again.
     */
    public static void onLauncherResult(DashBoardActivity activity, ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            activity.getMyUnits(true);
        }
    }

    /**
     * Result of the notification list: a tapped notification that the list hands back
     * (checkNoti "1") opens the menu entry of its click action.
     */
    public static void onLaunchResult(DashBoardActivity activity, ActivityResult result) {
        refreshNotifications(activity);
        Intent data = result.getData();
        if (result.getResultCode() == Activity.RESULT_OK && data != null && "1".equals(data.getStringExtra("checkNoti"))) {
            String clickAction = data.getStringExtra("clickAction");
            activity.checkCall(-1, clickAction, activity.menuTitle(clickAction), data.getStringExtra("img"), "", null);
        }
    }

    /**
     * Back from the notification settings page: the badge is read again.
     */
    public static void onActivityResultReceived(DashBoardActivity activity, ActivityResult result) {
        refreshNotifications(activity);
    }

    public static void onNotificationClick(DashBoardActivity activity, View view) {
        activity.waitResultForNotification.launch(new Intent(activity, NotificationActivity.class));
    }

    public static void onProfileClick(DashBoardActivity activity, View view) {
        activity.checkCall(-1, "profile", activity.preferenceManager.getJSONKeyStringObject("my_profile"), "", "", null);
    }

    public static void onSearchClick(DashBoardActivity activity, View view) {
        activity.startActivity(new Intent(activity, SearchMemberActivity.class));
    }

    public static void onMenuButtonClick(DashBoardActivity activity, View view) {
        activity.home();
    }

    public static void onViewAllClick(DashBoardActivity activity, View view) {
        activity.checkCall(-1, "MemberFragment", activity.preferenceManager.getJSONKeyStringObject("members"), "", "", null);
    }

    public static void onSosClick(DashBoardActivity activity, View view) {
        activity.checkCall(-1, "SosFragment", activity.preferenceManager.getJSONKeyStringObject("sos"), "", "", null);
    }

    public static void onChatClick(DashBoardActivity activity, View view) {
        activity.iv_chatCount.setVisibility(View.GONE);
        activity.checkCall(-1, "chatMsg", activity.preferenceManager.getJSONKeyStringObject("chat"), "", "", null);
    }

    public static void onMoreClick(DashBoardActivity activity, View view) {
        activity.checkCall(-1, "ServiceProviderFragment", activity.preferenceManager.getJSONKeyStringObject("service_provider"), "", "", null);
    }

    public static void onMenuClick(DashBoardActivity activity, int position, String menuClick, String menuTitle, String menuIcon, String menuLink, HomeMenuResponse.Appmenu appmenu) {
        activity.checkCall(position, menuClick, menuTitle, menuIcon, menuLink, appmenu);
    }

    /**
     * A menu entry tapped outside the grid: its grid badge stays.
     */
    public static void onMenuItemClick(DashBoardActivity activity, int position, String menuClick, String menuTitle, String menuIcon, String menuLink, HomeMenuResponse.Appmenu appmenu) {
        activity.checkCall(-1, menuClick, menuTitle, menuIcon, menuLink, appmenu);
    }

    public static void onSliderClick(DashBoardActivity activity, int position, SliderResponse.Slider slider) {
        if (slider != null) {
            new com.zalnoro.fragment.AdvertismentDialogFragment(slider).show(activity.getSupportFragmentManager(), "");
        }
    }

    public static void onMemberClick(DashBoardActivity activity, SliderResponse.Member member) {
        activity.checkCall(-1, "MemberFragment", activity.preferenceManager.getJSONKeyStringObject("members"), "", "", null);
    }

    public static void onServiceProviderClick(DashBoardActivity activity, ServiceProviderDetailsResponse.LocalServiceProvider provider) {
        onMoreClick(activity, null);
    }

    /**
     * Confirm of the exit dialog.
     */
    public static void onDialogConfirm(DashBoardActivity activity, FincasysDialog dialog) {
        dialog.dismiss();
        activity.finishAffinity();
    }

    /**
     * Cancel of the notification permission dialog.
     */
    public static void onDialogCancel(DashBoardActivity activity, FincasysDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Confirm of the notification permission dialog: the app's notification settings open.
     */
    public static void onDialogAction(DashBoardActivity activity, FincasysDialog dialog) {
        dialog.dismiss();
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        activity.waitResultForSettings.launch(intent);
    }

    public static void onDialogCloseClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onDialogDismissClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Shows the force-update dialog with the server's version.
     */
    public static void runWithText(DashBoardActivity activity, String version) {
        if (activity.isDestroyed()) {
            return;
        }
        Dialog appUpdateDialog = new Dialog(activity);
        appUpdateDialog.setCancelable(false);
        appUpdateDialog.setContentView(R.layout.dialog_app_update);
        ((TextView) appUpdateDialog.findViewById(R.id.tvVersion)).setText(version);
        appUpdateDialog.findViewById(R.id.btnUpdate).setOnClickListener(new DashBoardActivityUpdateClickListener(0, activity, activity.getPackageName()));
        appUpdateDialog.show();
    }

    public static void postWithText(DashBoardActivity activity, String text) {
        Tools.toast(activity, text, VariableBag.ERROR);
    }

    /**
     * Update button of the force-update dialog: the store page of packageName.
     */
    public static void onPositionTextClick(DashBoardActivity activity, int index, String packageName, View view) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (android.content.ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * A new language table is stored: the screen is drawn again with its texts.
     */
    public static void runWithFlag(DashBoardActivity activity, boolean languageChanged) {
        VariableBag.IS_LANGUAGE_CHANGE = false;
        if (languageChanged) {
            activity.reload();
        }
    }

    public static void postWithFlag(DashBoardActivity activity, boolean showLoading) {
        if (showLoading) {
            activity.tools.stopLoading();
        }
    }

    /**
     * Shows a server message dialog: title, message and button text.
     */
    public static void runWithStrings(DashBoardActivity activity, String title, String message, String button) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setPositiveButton(button, null).show();
    }

    /**
     * The SOS PIN dialog's answer: the SOS screen (title) opens only for the right PIN.
     */
    public static void onLockResult(DashBoardActivity activity, String title, boolean result) {
        if (result) {
            activity.addFrag(new SOSSelectFragment(), title, 0);
        }
    }

    /**
     * The button of the tenant-agreement dialog: the member is logged out of the society.
     */
    public static void onDialogClick(DashBoardActivity activity, FincasysDialog dialog, FincasysDialog clicked) {
        dialog.dismiss();
        activity.checkCurrentSocietyAndLogout();
    }

    public static void onSnackbarActionClick(DashBoardActivity activity, Snackbar snackbar, View view) {
        snackbar.dismiss();
    }

    /**
     * Location settings checked before a screen that needs the location: it opens when they pass.
     */
    public static void onTaskCompleteWithIntent(DashBoardActivity activity, Intent intent, Task<?> task) {
        if (task.isSuccessful()) {
            activity.startActivity(intent);
        }
    }

    public static void showCaseForView(DashBoardActivity activity, View view, int index, FancyShowCaseView fancyShowCaseView) {
        showShowCase(activity);
    }

    public static void onShowCaseViewInflated(DashBoardActivity activity, View view) {
        view.setOnClickListener(new DashBoardActivityButtonClickListener(activity, 3));
    }

    public static void onShowCaseLayoutInflated(DashBoardActivity activity, View view) {
        view.setOnClickListener(new DashBoardActivityButtonClickListener(activity, 3));
    }

    public static void onShowCaseInflated(DashBoardActivity activity, View view) {
        view.setOnClickListener(new DashBoardActivityButtonClickListener(activity, 3));
    }
}
