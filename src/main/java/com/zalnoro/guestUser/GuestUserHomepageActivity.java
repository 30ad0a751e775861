/*
 * Runs the guest user's home screen: a three-column menu grid and an image slider, shown first
 * from the menu cached in preferences and then refreshed from the server by GetMenu. Menu taps go
 * through a registration gate, then checkCall, which opens the matching fragment in
 * dash_frag_container through addFrag or starts another activity. The dashboard (lyt_home_layout)
 * and the fragment container are shown one at a time; addFrag, home and onBackPressed switch
 * between them, and onBackPressed and GetMenu read the dashboard's visibility to decide what to
 * do. onViewReady registers the connectivity receiver and listener, and onDestroy unregisters the
 * receiver. Both logout paths call the same server endpoint and differ only in where they send the
 * user on success.
 */
package com.zalnoro.guestUser;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnoro.NewProfile.NewProfileFragment;
import com.zalnoro.R;
import com.zalnoro.RenewPaymentHistory.RenewPaymentHistoryFragment;
import com.zalnoro.activity.MyActivity;
import com.zalnoro.activity.SplashScreen;
import com.zalnoro.adapter.HomeMenuAdapter;
import com.zalnoro.adapter.ImageSliderInfiniteAdapter;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.askPermission.Permissions;
import com.zalnoro.associationDetails.BuildingDetailsFragment;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.bill.BillsFragment;
import com.zalnoro.classified.fragment.ClassifiedFragment;
import com.zalnoro.compaint.ComplainFragment;
import com.zalnoro.dailyNews.DailyNewsTypeFragment;
import com.zalnoro.discussion.DiscussionFragment;
import com.zalnoro.document.DocumentFragment;
import com.zalnoro.election.ElectionFragment;
import com.zalnoro.entertainment.EntertainmentFragment;
import com.zalnoro.facility.FacilityFragment;
import com.zalnoro.finBook.KhataBookFragment;
import com.zalnoro.fragment.AdvertismentDialogFragment;
import com.zalnoro.fragment.BalancesheetFragment;
import com.zalnoro.fragment.ContactsFincasysFragment;
import com.zalnoro.fragment.EmergencyNumberFragment;
import com.zalnoro.fragment.NoticeBoardFragment;
import com.zalnoro.fragment.SearchOccupationFragment;
import com.zalnoro.gallery.NewGalleryFragment;
import com.zalnoro.geoTag.GeoTagActivity;
import com.zalnoro.guestEventBooking.GuestEventsFragment;
import com.zalnoro.loastandfound.LostAndFoundFragment;
import com.zalnoro.loopingviewpager.LoopingViewPager;
import com.zalnoro.loopingviewpager.indicator.CustomShapePagerIndicator;
import com.zalnoro.mynote.MyNotesActivity;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.HomeMenuResponse;
import com.zalnoro.penalty.PenaltyFragment;
import com.zalnoro.pinLocker.LockPinDialogFragment;
import com.zalnoro.poll.PollFragment;
import com.zalnoro.propertyTransfer.PropertyTransferFragment;
import com.zalnoro.referVendor.ReferVendorFragment;
import com.zalnoro.registration.PrimaryUserRegistrationActivity;
import com.zalnoro.reminder.ReminderActivity;
import com.zalnoro.serviceProviderOld.ServiceProviderFragment;
import com.zalnoro.sos.SOSSelectFragment;
import com.zalnoro.survey.SurveyFragment;
import com.zalnoro.transaction.TransactionActivity;
import com.zalnoro.utility.UtilityFragment;
import com.zalnoro.utils.ConnectivityListner;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.InternetConnection;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.zalnoro.vehicle.ViewVehicleFragment;
import com.zalnoro.viewAllMembers.NewViewAllMembersActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Home activity for guest users; it also receives connectivity changes through stateChanged as a
 * ConnectivityListner.OnCustomStateListener.
 */
public class GuestUserHomepageActivity extends BaseActivityClass implements ConnectivityListner.OnCustomStateListener {

    /**
     * Non-cancelable bottom sheet with the no-internet layout, built once in onViewReady and shown
     * or cancelled by stateChanged.
     */
    public BottomSheetDialog dialog;
    /**
     * ButterKnife fills each annotated field from the layout view with the given ID, so these
     * fields are null until binding has run.
     */
    @BindView(R.id.tv_title)
    public FincasysTextView tv_title;
    @BindView(R.id.home)
    public ImageView home;
    @BindView(R.id.dash_frag_container)
    public FrameLayout dash_frag_container;
    @BindView(R.id.recy_home_menu)
    public RecyclerView recy_home_menu;
    @BindView(R.id.viewPager)
    public LoopingViewPager viewPager;
    @BindView(R.id.indicator)
    public CustomShapePagerIndicator indicator;
    /**
     * Dashboard container holding the slider card and the menu grid; whether it is VISIBLE serves
     * as the "home is showing" test in onBackPressed and GetMenu.
     */
    @BindView(R.id.lyt_home_layout)
    public LinearLayout lyt_home_layout;
    @BindView(R.id.lin_card_view)
    public LinearLayout lin_card_view;
    @BindView(R.id.notification)
    public LinearLayout notification;
    /**
     * Menu read from the "GuestmenuHome" preference in onViewReady; the span-size lookups read its
     * list size each time the grid lays out.
     */
    public HomeMenuResponse menuList;
    /**
     * Grid adapter; created in onViewReady from the cache and created again by GetMenu on each
     * successful response while the dashboard is visible.
     */
    public HomeMenuAdapter homeMenuAdapter;
    private GridLayoutManager layoutManager;
    /**
     * Holds the last advertisement dialog opened from the slider, so a second tap does not open
     * another while one is visible.
     */
    public AdvertismentDialogFragment advertismentDialogFragment;
    /**
     * Set once the VPN dialog is shown and never cleared in this class; only the new instance
     * started by reload begins again with false.
     */
    public boolean isVPNVisible = false;
    /**
     * Request code passed to the location-settings resolution dialog; the user's answer returns to
     * the activity under this code.
     */
    private final int REQUEST_CHECK_SETTINGS = 356;

    @Override
    public int getContentView() {
        return R.layout.activity_guest_user_homepage;
    }


    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        // The title shows the society name while the dashboard is displayed; addFrag replaces it
        // with the menu title.
        tv_title.setText(preferenceManager.getSocietyName());
        layoutManager = new GridLayoutManager(this, 3);
        recy_home_menu.setHasFixedSize(true);
        recy_home_menu.setLayoutManager(layoutManager);

        // With no item animator, the notifyItemChanged call in checkCall redraws the row without a
        // change animation.
        recy_home_menu.setItemAnimator(null);
        // Built only once per instance and made non-cancelable, so the user cannot dismiss the
        // offline sheet until stateChanged reports a connection.
        if (dialog == null){
            dialog = new BottomSheetDialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.my_customdialog_internet);
            dialog.setCancelable(false);
        }

        // Registers this activity so ConnectivityListner calls stateChanged when the connection
        // state changes.
        ConnectivityListner.getInstance().setListener(this);

        // The receiver listens for the system connectivity broadcast. On Android O and above it
        // uses the three-argument overload with an exported flag, so the system broadcast can
        // reach it.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(mybroadcast, filter, RECEIVER_EXPORTED);
        } else {
            registerReceiver(mybroadcast, filter);
        }

        // Reads the menu GetMenu cached on an earlier success; on the first run it is null, and
        // only GetMenu builds the screen.
        menuList = preferenceManager.getObject("GuestmenuHome", HomeMenuResponse.class);

        // With a cached, non-empty menu, the grid and slider are drawn at once and GetMenu then
        // refreshes them; otherwise GetMenu runs alone and shows a loader.
        if (menuList != null && menuList.getAppmenu() != null && menuList.getAppmenu().size() > 0) {

            setSlider(menuList);

            // Null for a fresh instance, so the usual path is the else branch, which sets up the
            // span lookup and creates the adapter.
            if (homeMenuAdapter != null) {
                homeMenuAdapter.upDate(menuList.getAppmenu());
            } else {
                try {
                    // widen the last menu item so it fills the remaining row
                    if (menuList.getAppmenu().size() % 3 != 0) {
                        // Example for an even count: 4 items gives last index 3 and 3 % 3 == 0, so
                        // the last item spans 3 columns; 8 items gives index 7, 7 % 3 == 1, so it
                        // spans 2 beside index 6.
                        if (menuList.getAppmenu().size() % 2 == 0) {
                            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                @Override
                                public int getSpanSize(int position) {
                                    // Every item except the last takes one of the three columns.
                                    int spanSize = 1;

                                    if (position == menuList.getAppmenu().size() - 1) {
                                        if ((menuList.getAppmenu().size() - 1) % 3 == 0) {
                                            spanSize = 3;
                                        } else {
                                            spanSize = 2;
                                        }
                                    }
                                    return spanSize;
                                }
                            });
                        } else {
                            // Example for an odd count: 5 items gives last index 4, 4 % 3 == 1 and
                            // 4 % 2 == 0, so it spans 2; 7 items gives index 6, 6 % 3 == 0, so it
                            // spans 3.
                            Tools.log("@@", "initCodeMenu: 2");
                            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                @Override
                                public int getSpanSize(int position) {
                                    int spanSize = 1;

                                    if (position == menuList.getAppmenu().size() - 1) {
                                        if ((menuList.getAppmenu().size() - 1) % 3 == 0) {
                                            spanSize = 3;
                                        } else if ((menuList.getAppmenu().size() - 1) % 2 == 0) {
                                            spanSize = 2;
                                        }
                                    }
                                    return spanSize;
                                }
                            });
                        }
                    }
                    // The adapter is set after the span lookup so the first layout pass already
                    // uses the widened last cell.
                    homeMenuAdapter = new HomeMenuAdapter(this, menuList.getAppmenu());
                    recy_home_menu.setAdapter(homeMenuAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Replaces the click listener on whichever adapter is current, reused or newly
            // created.
            homeMenuAdapter.setUpListner(new HomeMenuAdapter.MenuClickInterFace() {
                @Override
                public void clickMenu(String fragmentName, String title, int id, String icon, String badge_type, HomeMenuResponse.Appmenu data) {
                    // The value "0" lets the guest open the item; null or any other value shows
                    // the registration dialog instead.
                    if (data.getRegistration_required() !=null && data.getRegistration_required().equalsIgnoreCase("0")){
                        checkCall(id , fragmentName , title  ,icon ,badge_type);
                    }else {
                        // This local dialog hides the bottom-sheet field of the same name inside
                        // this block.
                        FincasysDialog dialog = new FincasysDialog(GuestUserHomepageActivity.this , 3);
                        dialog.setTitleText(preferenceManager.getJSONKeyStringObject("registration_required"));
                        dialog.setContentText(preferenceManager.getJSONKeyStringObject("registration_required_sub_title"));
                        dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("logout"));
                        dialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
                        dialog.setConfirmClickListener(new FincasysDialog.FincasysDialogListener() {
                            @Override
                            public void onClick(FincasysDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                                // On confirm, the guest session is ended and the user is sent to
                                // member registration.
                                user_logout_to_member();
                            }
                        });
                        dialog.setCancelable(false);
                        dialog.setCancelClickListener(sweetAlertDialog -> sweetAlertDialog.dismiss());
                        dialog.show();
                    }
                }
            });
            // Refreshes from the server after the cached menu has been drawn.
            GetMenu();
        } else {
            GetMenu();

        }


    }

    /**
     * Handles a menu tap. It blocks the tap while a VPN is active, clears the item's
     * new-notification badge, then matches fragmentName case-insensitively against fixed names to
     * open a fragment or activity. A name with no match opens nothing, though the icon is still
     * stored and the badge still cleared.
     */
    final void checkCall(int id , String fragmentName , String title  ,String icon ,String badge_type){

        // While Tools.vpn reports a VPN, the tap opens nothing; the dialog appears only once per
        // instance because isVPNVisible is set before showing it.
        if (Tools.vpn(GuestUserHomepageActivity.this)) {
            if (!isVPNVisible) {
                isVPNVisible = true;
                showVPNDialog();
            }
        } else {
            // Saves the tapped item's icon in preferences before any screen opens.
            preferenceManager.setNoDataIcon(icon);
            // Here id is the adapter position, and -1 means there is no row to update; otherwise
            // only that row's badge flag is cleared and redrawn.
            if (id != -1) {
                homeMenuAdapter.list.get(id).setSetNewNotification(false);
                homeMenuAdapter.notifyItemChanged(id);
            }

            // Each branch either opens a full activity with startActivity or puts a fragment into
            // the dashboard container via addFrag, which also sets the title.
            if (fragmentName.equalsIgnoreCase("MemberFragment")) {
                startActivity(new Intent(GuestUserHomepageActivity.this, NewViewAllMembersActivity.class));
            } else if (fragmentName.equalsIgnoreCase("AnnouncementFragment")) {
                addFrag(new NoticeBoardFragment(), title, 0);
            } else if (fragmentName.equalsIgnoreCase("EventDetailsFragment")) {
                addFrag(new GuestEventsFragment(), title, 0);
            } else if (fragmentName.equalsIgnoreCase("ServiceProviderFragment")) {
                addFrag(new ServiceProviderFragment(), title, 0);
            } else if (fragmentName.equalsIgnoreCase("FacilityFragment")) {
                addFrag(new FacilityFragment(), title, 0);
            } else if (fragmentName.equalsIgnoreCase("ComplainFragment")) {
                addFrag(new ComplainFragment(), title, 0);
            } else if (fragmentName.equalsIgnoreCase("BillsFragment")) {
                addFrag(new BillsFragment(0), title, 0);
            } else if (fragmentName.equalsIgnoreCase("PollFragment")) {
                addFrag(new PollFragment(), title, 0);
            } else if (fragmentName.equalsIgnoreCase("BalancesheetFragment")) {
                addFrag(new BalancesheetFragment(), title, 0);
            } else if (fragmentName.equalsIgnoreCase("ElectionFragment")) {
                addFrag(new ElectionFragment(), title, 0);
            } else if (fragmentName.equalsIgnoreCase("DocumentFragment")) {
                addFrag(new DocumentFragment(), title, 0);
            } else if (fragmentName.equalsIgnoreCase("EmergencyNumberFragment")) {
                addFrag(new EmergencyNumberFragment(), title, 0);
            } else if (fragmentName.equalsIgnoreCase("GalleryFragment")) {
                addFrag(new NewGalleryFragment(), title, 0);
            } else if (fragmentName.equalsIgnoreCase("BuildingDetailsFragment")) {
                addFrag(new BuildingDetailsFragment(), title, 0);
            } else if (fragmentName.equalsIgnoreCase("ProfileFragment")) {
                addFrag(new NewProfileFragment(), title, 0);
            } else if (fragmentName.equalsIgnoreCase("ContactsFincasysFragment")) {
                addFrag(new ContactsFincasysFragment(), title, 0);
            } else if (fragmentName.equalsIgnoreCase("LostAndFoundFragment")) {
                addFrag(new LostAndFoundFragment(), title, 0);
            } else if (fragmentName.equalsIgnoreCase("SearchOccupationFragment")) {
                addFrag(new SearchOccupationFragment(), title, 0);
            } else if (fragmentName.equalsIgnoreCase("PenaltyFragment")) {
                addFrag(new PenaltyFragment(), title, 0);
            } else if (fragmentName.equalsIgnoreCase("ClassifiedFragment")) {
                addFrag(new ClassifiedFragment(), title, 0);
            } else if (fragmentName.equalsIgnoreCase("SurveyFragment")) {
                addFrag(new SurveyFragment(), title, 0);
            } else if (fragmentName.equalsIgnoreCase("KhataBookFragment")) {
                addFrag(new KhataBookFragment(), title, 0);
            }else if (fragmentName.equalsIgnoreCase("EntertainmentFragment")){
                // EntertainmentFragment also receives the title through its constructor.
                addFrag(new EntertainmentFragment(title) , title , 0);
            }else if (fragmentName.equalsIgnoreCase("DiscussionFragment")){
                addFrag(new DiscussionFragment() , title , 0);
            }
            else if (fragmentName.equalsIgnoreCase("UtilityFragment")){
                addFrag(new UtilityFragment() , title , 0);
            }
            else if (fragmentName.equalsIgnoreCase("PropertyTransferFragment")){
                addFrag(new PropertyTransferFragment() , title , 0);
            }
            else if (fragmentName.equalsIgnoreCase("profile")) {
                // The "profile" entry uses the localized "my_profile" string as its title rather
                // than the menu title.
                addFrag(new NewProfileFragment(), preferenceManager.getJSONKeyStringObject("my_profile"), 0);
            } else if (fragmentName.equalsIgnoreCase("GeoFragment")) {

                /*** CHECK PERMISSION ***/
                String per_message1 = getString(R.string.location_per);
                // Asks for fine and coarse location. Only onGranted is handled here, so denying
                // the permission opens nothing.
                Permissions.check(GuestUserHomepageActivity.this,
                        new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"},
                        per_message1, null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(GuestUserHomepageActivity.this, GeoTagActivity.class);
                        // The GeoTagActivity intent is built now but started only after the
                        // location-settings check succeeds.
                        EnableGPSAutoManually( intent);
                    }
                });
            } else if (fragmentName.equalsIgnoreCase("my_activities")) {
                startActivity(new Intent(GuestUserHomepageActivity.this, MyActivity.class));
            } else if (fragmentName.equalsIgnoreCase("my_transaction")) {
                startActivity(new Intent(GuestUserHomepageActivity.this, TransactionActivity.class));
            } else if (fragmentName.equalsIgnoreCase("reminder")) {
                startActivity(new Intent(GuestUserHomepageActivity.this, ReminderActivity.class));
            } else if (fragmentName.equalsIgnoreCase("notes")) {
                startActivity(new Intent(GuestUserHomepageActivity.this, MyNotesActivity.class));
            } else if (fragmentName.equalsIgnoreCase("SosFragment")){
                // With the SOS PIN lock on, the SOS screen opens only if the PIN dialog's callback
                // reports true; otherwise it opens directly.
                if (preferenceManager.getSosPinLock())
                {
                    LockPinDialogFragment lockPinDialogFragment = new LockPinDialogFragment();
                    lockPinDialogFragment.show(getSupportFragmentManager(), "");
                    lockPinDialogFragment.setUpInterface(aBoolean -> {
                        if (aBoolean)
                        {
                            addFrag(new SOSSelectFragment(), title, 0);
                        }
                    });
                }
                else {
                    addFrag(new SOSSelectFragment(), title, 0);
                }

            }
            else if (fragmentName.equalsIgnoreCase("vehiclefragment")) {

                addFrag(new ViewVehicleFragment(), title, 0);
            }
            else if (fragmentName.equalsIgnoreCase("dailynewsfragment")) {
                addFrag(new DailyNewsTypeFragment(), title, 0);
            }
            else if(fragmentName.equalsIgnoreCase("renewPaymentfragment"))
            {
                addFrag(new RenewPaymentHistoryFragment(),title,0);
            }
            else if (fragmentName.equalsIgnoreCase("referVendorfragment")) {

                addFrag(new ReferVendorFragment(), title, 0);
            }
        }
    }

    @OnClick(R.id.home)
    public void home() {
        tv_title.setText(preferenceManager.getSocietyName());
        notification.setVisibility(View.VISIBLE);
        home.setVisibility(View.GONE);
        lyt_home_layout.setVisibility(View.VISIBLE);
        dash_frag_container.setVisibility(View.GONE);
    }

    @OnClick(R.id.logout)
    public void logout() {

        FincasysDialog dialog = new FincasysDialog(this , 0);
        dialog.setTitleText(preferenceManager.getJSONKeyStringObject("are_you_sure_you_want_to_logout"));
        dialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
        dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("logout"));
        dialog.setCancelable(false);
        dialog.showNeutralButton(true);
        dialog.setCancelClickListener(sweetAlertDialog -> sweetAlertDialog.dismiss());
        dialog.setConfirmClickListener(sweetAlertDialog -> {
            sweetAlertDialog.dismiss();
            // Confirm dismisses the dialog, then user_logout clears all preferences and returns to
            // the splash screen on success.
            user_logout();
        });
        dialog.show();
    }

    public void freeMemory() {
        // Only asks the runtime to run pending finalizers and a garbage collection; the runtime
        // may ignore the request.
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    public void addFrag(Fragment fragment, String title, int from) {
        // Removes any leftover child views from the container before the transaction places the
        // new fragment.
        if (dash_frag_container.getChildCount() > 0) {
            dash_frag_container.removeAllViews();
        }
        try {
            tv_title.setText(title);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // The transaction is kept off the back stack, so Back never pops it; onBackPressed
            // switches the dashboard back in instead.
            ft.disallowAddToBackStack();

            // Container id first: FragmentTransaction.replace(int, Fragment, String).
            ft.replace(R.id.dash_frag_container, fragment, "MY_FRAGMENT");

            // commitAllowingStateLoss avoids an IllegalStateException when this runs after the
            // state has been saved, at the cost of the change possibly being lost on restore.
            ft.commitAllowingStateLoss();

            // Shows the container and home button and hides the dashboard and notification area,
            // the reverse of home().
            home.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.VISIBLE);
            notification.setVisibility(View.GONE);
            dash_frag_container.setVisibility(View.VISIBLE);
            lyt_home_layout.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // On the dashboard, Back asks before exiting. From a fragment, Back skips the dialog and
        // only the lines below run, returning to the dashboard.
        if (lyt_home_layout.getVisibility() == View.VISIBLE) {
            FincasysDialog dialog = new FincasysDialog(this , 6);
            dialog.setTitleText(preferenceManager.getJSONKeyStringObject("are_you_sure_to_exit"));
            dialog.setContentText(preferenceManager.getJSONKeyStringObject("thanks_for_using_this_app"));
            dialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
            dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("exit"));
            dialog.setCancelable(false);
            dialog.setCancelClickListener(sweetAlertDialog -> sweetAlertDialog.dismiss());
            dialog.setConfirmClickListener(sweetAlertDialog -> {
                // Confirm cancels the dialog and then finishAffinity finishes this activity and
                // the ones below it in the task with the same affinity.
                dialog.cancel();
                finishAffinity();
            });
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs each time the exit dialog is shown, before the user answers.
            freeMemory();
        }
        // Runs in both cases; on the dashboard it only reapplies the state that is already shown.
        tv_title.setText(preferenceManager.getSocietyName());
        notification.setVisibility(View.VISIBLE);
        home.setVisibility(View.GONE);
        lyt_home_layout.setVisibility(View.VISIBLE);
        dash_frag_container.setVisibility(View.GONE);
    }

    /*** VPN DETECTION ****/
    public void showVPNDialog() {
        // Non-cancelable, so Retry, the only button, is the only way out; it restarts the activity
        // through reload.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        String msg = preferenceManager.getJSONKeyStringObject("vpn_connection");
        dialog.setMessage(msg);
        dialog.setPositiveButton("Retry", (dialog1, which) -> {
            reload();
        });
        dialog.setIcon(android.R.drawable.ic_dialog_alert);
        dialog.setCancelable(false);
        dialog.show();
    }

    public void reload() {

        // Restarts this screen with its own launch intent, so onViewReady runs again in a new
        // instance and isVPNVisible starts out false.
        Intent intent = getIntent();
        // Both overridePendingTransition(0, 0) calls and FLAG_ACTIVITY_NO_ANIMATION suppress the
        // close and open animations, so the restart looks like a refresh.
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    /*** VPN DETECTION ****/

    public void GetMenu() {
        // Fetches the guest menu, caches it and redraws the grid and slider. The loader appears
        // only when there is no cached menu, so a refresh over a drawn screen stays silent.
        if (menuList == null) {
            tools.showLoading();
        }

        Subscriber<HomeMenuResponse> subscriber = new Subscriber<HomeMenuResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Results are observed on a new background thread, so every UI change in these
                // callbacks is posted with runOnUiThread.
                runOnUiThread(() -> {
                    tools.stopLoading();
                    Tools.toast(GuestUserHomepageActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                });
            }

            @Override
            public void onNext(HomeMenuResponse response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tools.stopLoading();
                        // Only the success status updates the cache and UI; any other status shows
                        // the server's message in a toast, and a null message prints as "null"
                        // through the string concatenation.
                        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {

                            if (response.getCurrency()!=null)
                            {
                                // Stores the currency as a string under VariableBag.CURRENCY only
                                // when the response includes one.
                                preferenceManager.setKeyValueString(VariableBag.CURRENCY , ""+response.getCurrency());
                            }

                            // The cache is written before any UI update, so the next onViewReady
                            // shows this menu even if the dashboard is hidden now.
                            preferenceManager.setObject("GuestmenuHome", response);
                            if (response.getAppmenu() != null && response.getAppmenu().size() > 0) {
                                // The grid is rebuilt only while the dashboard is visible; if a
                                // fragment is showing, only the cache and slider are updated. Any
                                // span lookup set in onViewReady stays on the layout manager and
                                // keeps reading the size of the menuList field.
                                if (lyt_home_layout.getVisibility() == View.VISIBLE) {
                                    homeMenuAdapter = new HomeMenuAdapter(GuestUserHomepageActivity.this, response.getAppmenu());
                                    recy_home_menu.setAdapter(homeMenuAdapter);
                                    homeMenuAdapter.setUpListner(new HomeMenuAdapter.MenuClickInterFace() {
                                        @Override
                                        public void clickMenu(String fragmentName, String title, int id, String icon, String badge_type, HomeMenuResponse.Appmenu data) {

                                            // Same registration gate as in onViewReady: "0" opens
                                            // the item, anything else offers logout to member
                                            // registration.
                                            if (data.getRegistration_required() !=null && data.getRegistration_required().equalsIgnoreCase("0")){
                                                checkCall(id , fragmentName , title  ,icon ,badge_type);
                                            }else {
                                                FincasysDialog dialog = new FincasysDialog(GuestUserHomepageActivity.this , 3);
                                                dialog.setTitleText(preferenceManager.getJSONKeyStringObject("registration_required"));
                                                dialog.setContentText(preferenceManager.getJSONKeyStringObject("registration_required_sub_title"));
                                                dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("logout"));
                                                dialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
                                                dialog.setConfirmClickListener(new FincasysDialog.FincasysDialogListener() {
                                                    @Override
                                                    public void onClick(FincasysDialog sweetAlertDialog) {
                                                        // Here the dialog is not dismissed before
                                                        // user_logout_to_member runs.
                                                        user_logout_to_member();
                                                    }
                                                });
                                                dialog.setCancelable(false);
                                                dialog.setCancelClickListener(sweetAlertDialog -> sweetAlertDialog.dismiss());
                                                dialog.show();
                                            }


                                        }
                                    });
                                }
                            }

                            // The slider is refreshed on every success, whether or not the grid
                            // was rebuilt.
                            setSlider(response);
                        } else {
                            Toast.makeText(GuestUserHomepageActivity.this, "" + response.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }

                });
            }
        };

        // Sends the society ID, registered user ID, platform "android" and language ID. The
        // request runs on the IO scheduler and the callbacks run on a new thread.
        getCallSociety().getAppMenuGuest("getAppMenuGuest", preferenceManager.getSocietyId(),
                preferenceManager.getRegisteredUserId(), "android" , preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(subscriber);
    }

    public void setSlider(HomeMenuResponse response) {
        // Hides the whole slider card when the response has no slides, as with a null or empty
        // list.
        if (response.getSlider() != null && response.getSlider().size() > 0) {
            lin_card_view.setVisibility(View.VISIBLE);
            ImageSliderInfiniteAdapter slideImageAdapter = new ImageSliderInfiniteAdapter(this, response.getSlider(), true);
            viewPager.setAdapter(slideImageAdapter);
            // The indicator draws 15 by 15 pixel circles: one selected drawable for the
            // highlighted position and unselected ones for the rest.
            indicator.setHighlighterViewDelegate(parent -> {
                View view = new View(GuestUserHomepageActivity.this);
                view.setLayoutParams(new FrameLayout.LayoutParams(15, 15));
                view.setBackgroundResource(R.drawable.circle_selected);
                return view;
            });

            indicator.setUnselectedViewDelegate(parent -> {
                View view = new View(GuestUserHomepageActivity.this);
                view.setLayoutParams(new LinearLayout.LayoutParams(15, 15));
                view.setBackgroundResource(R.drawable.circle_unselected);
                return view;
            });

            // Forwards the pager's scroll position and progress to the indicator so the highlight
            // follows the swipe.
            viewPager.setOnIndicatorProgress((selectingPosition, progress) -> {
                indicator.onPageScrolled(selectingPosition, progress);
                return null;
            });

            // The indicator count comes from the pager after its adapter is set, and auto-scroll
            // starts only after the indicator is ready.
            indicator.updateIndicatorCounts(viewPager.getIndicatorCount());
            viewPager.resumeAutoScroll();

            // Tapping a slide opens the advertisement dialog with that slide's list, unless an
            // earlier one is still visible; a null list does nothing.
            slideImageAdapter.setUpInterface((position, slidelist) -> {
                if (slidelist != null) {
                    if (advertismentDialogFragment == null || !(advertismentDialogFragment.isVisible())) {
                        advertismentDialogFragment = new AdvertismentDialogFragment(slidelist);
                        advertismentDialogFragment.show(getSupportFragmentManager(), "");
                    }
                }
            });
        } else {
            lin_card_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void stateChanged() {
        try {
            if (!isDestroyed() && !isFinishing()) {
                boolean connect = ConnectivityListner.getInstance().getState();
                if (connect) {
                    if (dialog != null) {
                        dialog.cancel();
                    }
                    GetMenu();
                } else {
                    if (dialog != null) {
                        dialog.show();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void user_logout() {
        // Logs the guest out on the server. On success it clears every preference, including the
        // cached menu, and restarts at the splash screen; on failure it shows the no-internet
        // toast and stays here.
        tools.showLoading();
        Subscriber<CommonResponse> subscriber = new Subscriber<CommonResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                runOnUiThread(() -> {
                    tools.stopLoading();
                    Tools.toast(GuestUserHomepageActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                });
            }

            @Override
            public void onNext(CommonResponse response) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Preferences are cleared before the splash screen starts, so the splash sees
                    // a signed-out state.
                    preferenceManager.clearPreferences();
                    tools.stopLoading();
                    startActivity(new Intent(GuestUserHomepageActivity.this, SplashScreen.class));
                    tools.activity_anim(GuestUserHomepageActivity.this);
                    finish();
                }
                });

            }
        };
        // Sends the society ID, registered user ID, stored mobile number and language ID to the
        // guest_user_logout endpoint.
        getCallSociety().guest_user_logout("guest_user_logout",
                preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                preferenceManager.getKeyValueString(VariableBag.USER_Mobile), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(subscriber);

    }


    public void user_logout_to_member() {
        // Calls the same guest logout endpoint as user_logout, but on success ends only the login
        // session and opens member registration.
        tools.showLoading();
        Subscriber<CommonResponse> subscriber = new Subscriber<CommonResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                runOnUiThread(() -> {
                    tools.stopLoading();
                    Tools.toast(GuestUserHomepageActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                });
            }

            @Override
            public void onNext(CommonResponse response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Uses removeLoginSession instead of clearPreferences, which user_logout
                        // uses.
                        preferenceManager.removeLoginSession();
                        tools.stopLoading();
                        Intent intent = new Intent(GuestUserHomepageActivity.this, PrimaryUserRegistrationActivity.class);
                        // The extras start registration for this society with zero floor, unit,
                        // type and from values, no add-more flags, an empty address and
                        // open_member_registration set to "1".
                        intent.putExtra("floorId" ,"0" );
                        intent.putExtra("unitId", "0");
                        intent.putExtra("isFamily", false);
                        intent.putExtra("societyId", preferenceManager.getSocietyId());
                        intent.putExtra("type", "0");
                        intent.putExtra("from", "0");
                        intent.putExtra("baseUrl", preferenceManager.getBaseUrl());
                        intent.putExtra("apiKey", preferenceManager.getApiKey());
                        intent.putExtra("isAddMore", false);
                        intent.putExtra("isAddMoreUnit", false);
                        intent.putExtra("isSociety", false);
                        intent.putExtra("societyAddress", "");
                        intent.putExtra("open_member_registration", "1");
                        // finish() removes this screen, so Back from registration does not return
                        // to the guest home.
                        startActivity(intent);
                        tools.activity_anim(GuestUserHomepageActivity.this);
                        finish();
                    }
                });

            }
        };
        getCallSociety().guest_user_logout("guest_user_logout",
                preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                preferenceManager.getKeyValueString(VariableBag.USER_Mobile), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(subscriber);

    }

    private void EnableGPSAutoManually(Intent intent) {
        // Asks Play Services whether the device's location settings meet a high-accuracy request
        // with a 5000 ms interval. If so the given intent starts; if not, the system is asked to
        // show its resolution dialog.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(5000);
        locationRequest.setFastestInterval(5000);
        // setAlwaysShow(true) makes the system settings dialog appear without the option to never
        // show it again.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest).setAlwaysShow(true);

        LocationSettingsRequest.Builder builder2 = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        // builder2 also asks for Bluetooth scanning, which the geo-tag screen does not need; only
        // builder, which asks for location alone, is checked.
        builder2.setNeedBle(true);
        // The check runs asynchronously, and its result arrives in the completion listener below.
        Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(this).checkLocationSettings (builder.build());

        task.addOnCompleteListener(task1 -> {
            try {
                // getResult throws ApiException when the settings are not satisfied, so reaching
                // startActivity means location is already on.
                LocationSettingsResponse response = task1.getResult(ApiException.class);
                startActivity(intent);
            } catch (ApiException exception) {
                switch (exception.getStatusCode()) {
                    // RESOLUTION_REQUIRED shows the system dialog that lets the user turn location
                    // on; the answer returns under REQUEST_CHECK_SETTINGS, and the intent is not
                    // started here.
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            ResolvableApiException resolvable = (ResolvableApiException) exception;
                            resolvable.startResolutionForResult(GuestUserHomepageActivity.this, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException sendIntentException) {
                        } catch (ClassCastException e) {
                        }
                        break;
                    // SETTINGS_CHANGE_UNAVAILABLE and any other status code start nothing and show
                    // nothing.
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        break;

                }
            }
        });
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(mybroadcast);
        super.onDestroy();
    }

    /**
     * Created along with the instance, so it already exists when onViewReady registers it for
     * connectivity broadcasts and when onDestroy unregisters it.
     */
    public final BroadcastReceiver mybroadcast = new InternetConnection();
}
