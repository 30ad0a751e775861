/*
 * Shows the signed-in user's wishes in a list fetched from the society service, with
 * pull-to-refresh, delete-one and delete-all. onViewReady sets up the list and shows the loading
 * panel, then calls initCode, which requests "ViewWishes" for the stored user, society, unit and
 * language ids. A 200 response is cached and handed to one shared NotificationAdapter; any other
 * response or failure switches the screen to the no-data panel. Item taps either open a detail
 * screen or return a result to the caller and finish. Deletes confirm with a dialog, call the
 * server, then either update the adapter in place or reload through initCode.
 */
package com.zalnoro.birthdaywishes;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.activity.CustomNotificationActivity;
import com.zalnoro.adapter.NotificationAdapter;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.askPermission.Permissions;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.NotificationResponse;
import com.zalnoro.serviceProvider.ServiceProviderMoreDetailActivity;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Uses preferenceManager, tools and getCallSociety() from BaseActivityClass; every user-facing
 * string is looked up by key through preferenceManager.getJSONKeyStringObject rather than string
 * resources.
 */
public class ViewBirthDayWishesActivity extends BaseActivityClass {

    /**
     * Holds the most recently built confirmation dialog; the single-item delete and delete-all
     * paths both overwrite it.
     */
    public FincasysDialog fincasysDialog;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_title)
    public TextView tv_title;

    @BindView(R.id.iv_back)
    public ImageView iv_back;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.recycler_notification)
    public RecyclerView recyclerView;

    /**
     * Null until the first 200 response; later loads reuse it through updateData, so refreshes
     * keep the same adapter on the list.
     */
    public NotificationAdapter notificationAdapter;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.lin_ps_load)
    public LinearLayout lin_ps_load;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_no_Data)
    public TextView tv_no_Data;

    /**
     * Together with lin_ps_load and recyclerView this forms three panels (loading, no data, list);
     * each state change below sets all three so only one shows.
     */
    @BindView(R.id.lin_nodata)
    public LinearLayout lin_nodata;

    @Override
    public int getContentView() {
        return R.layout.activity_view_birth_day_wishes;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);

        setSupportActionBar(toolbar);

        // The title comes from the preference-stored text table under "view_wishes", like every
        // other label on this screen.
        tv_title.setText(preferenceManager.getJSONKeyStringObject("view_wishes"));

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(ViewBirthDayWishesActivity.this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Pull-to-refresh reruns the same request as the first load, but the spinner is cleared
        // after a fixed 2500 ms rather than when the response arrives, so it can stop before or
        // after the data lands.
        swipe.setOnRefreshListener(() -> {
            swipe.setRefreshing(true);
            initCode();
            new Handler().postDelayed(() -> swipe.setRefreshing(false), 2500L);
        });

        // Starts in the loading state; initCode's callbacks later replace it with either the list
        // or the no-data panel.
        lin_ps_load.setVisibility(View.VISIBLE);
        lin_nodata.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        initCode();
        iv_back.setOnClickListener(v -> {
            finish();
        });
    }

    /**
     * Fetches the list and applies it to the views; called on first display, on pull-to-refresh
     * and after delete-all. The request runs on an io thread and results are observed on a new
     * thread, not the main thread, so every callback wraps its view work in runOnUiThread.
     */
    final void initCode() {
        getCallSociety()
                .ViewWishes("ViewWishes",
                        preferenceManager.getRegisteredUserId(), "1",
                        preferenceManager.getSocietyId(),
                        preferenceManager.getUnitId(),
                        preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<NotificationResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(final Throwable e) {
                        // Any failure, whatever its cause, shows the no-data panel and a "no
                        // internet connection" toast, and logs the message.
                        runOnUiThread(() -> {
                            lin_ps_load.setVisibility(View.GONE);
                            lin_nodata.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            tv_no_Data.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                            Tools.toast(ViewBirthDayWishesActivity.this,
                                    "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                            Log.e("error", "onError: " + e.getMessage());
                        });
                    }

                    @Override
                    public void onNext(final NotificationResponse response) {
                        runOnUiThread(() -> {
                            Gson gson = new Gson();
                            String tempData = gson.toJson(response);
                            // The whole response is saved under "notificationResponce" before the
                            // status is checked, so non-200 responses are cached as well.
                            preferenceManager.setObject("notificationResponce", response);
                            // The status is a string compared case-insensitively with "200"; any
                            // other value goes to the no-data branch below.
                            if (response.getStatus().equalsIgnoreCase("200")) {
                                lin_nodata.setVisibility(View.GONE);
                                lin_ps_load.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                // Reusing the adapter keeps the list attached; a new one is built
                                // only on the first successful load.
                                if (notificationAdapter != null) {
                                    notificationAdapter.updateData(response);
                                } else {
                                    notificationAdapter = new NotificationAdapter(response, ViewBirthDayWishesActivity.this, false);
                                    recyclerView.setAdapter(notificationAdapter);
                                }
                                // The click callbacks are registered after every successful load,
                                // whether the adapter was just created or reused.
                                notificationAdapter.setUpInterFace(new NotificationAdapter.RecyclerOnclickInterFace() {
                                    @Override
                                    public void ClickAction(int i, String click_action, String desc, NotificationResponse.Notification n) {
                                        // A null or empty click_action makes the tap do nothing.
                                        if (click_action != null && !click_action.isEmpty()) {
                                            // "custom_notification" opens
                                            // CustomNotificationActivity with the item's logo,
                                            // title, description and date passed as extras "img",
                                            // "title", "desc" and "time".
                                            if (click_action.equalsIgnoreCase("custom_notification")) {
                                                Intent intent = new Intent(ViewBirthDayWishesActivity.this, CustomNotificationActivity.class);
                                                intent.putExtra("img", n.getNotificationLogo());
                                                intent.putExtra("title", n.getNotificationTitle());
                                                intent.putExtra("desc", n.getNotificationDesc());
                                                intent.putExtra("time", n.getNotificationDate());
                                                startActivity(intent);
                                            } else if (click_action.equalsIgnoreCase("vendor")) {
                                                // A "vendor" item with a non-empty feed id needs
                                                // both location permissions; only onGranted is
                                                // handled, so if they are refused the tap just
                                                // leaves the user on this screen.
                                                if (n.getFeedId() != null && n.getFeedId().length() > 0) {
                                                    Permissions.check(ViewBirthDayWishesActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, getString(R.string.location_per), null, new PermissionHandler() {
                                                        @Override
                                                        public void onGranted() {
                                                            Intent intent = new Intent(ViewBirthDayWishesActivity.this, ServiceProviderMoreDetailActivity.class);
                                                            intent.putExtra("sp_id", n.getFeedId());
                                                            startActivity(intent);
                                                        }
                                                    });
                                                } else {
                                                    // A "vendor" item without a feed id takes the same
                                                    // return-to-caller path as any other action.
                                                    Intent intent = new Intent();
                                                    preferenceManager.setNoDataIcon(n.getNotificationLogo());
                                                    intent.putExtra("img", n.getNotificationLogo());
                                                    intent.putExtra("checkNoti", "1");
                                                    intent.putExtra("clickAction", click_action);
                                                    setResult(Activity.RESULT_OK, intent);
                                                    finish();
                                                }
                                            } else {
                                                // Any other action stores the logo as the no-data
                                                // icon, returns RESULT_OK with "img", "checkNoti" =
                                                // "1" and "clickAction" to the calling activity and
                                                // closes this one, leaving the caller to act on
                                                // clickAction.
                                                Intent intent = new Intent();
                                                preferenceManager.setNoDataIcon(n.getNotificationLogo());
                                                intent.putExtra("img", n.getNotificationLogo());
                                                intent.putExtra("checkNoti", "1");
                                                intent.putExtra("clickAction", click_action);
                                                setResult(Activity.RESULT_OK, intent);
                                                finish();
                                            }
                                        }
                                    }

                                    @Override
                                    public void ClickNext(final int i, final String id) {
                                        fincasysDialog = new FincasysDialog(ViewBirthDayWishesActivity.this, 4);
                                        fincasysDialog.setTitleText(preferenceManager.getJSONKeyStringObject("are_you_sure_want_to_delete"));
                                        fincasysDialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
                                        fincasysDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
                                        fincasysDialog.setCancelable(false);
                                        fincasysDialog.setCancelClickListener(sweetAlertDialog -> {
                                            sweetAlertDialog.dismiss();
                                        });
                                        // Confirming dismisses the dialog first, then shows the
                                        // loading indicator, which every outcome of the request
                                        // below stops again.
                                        fincasysDialog.setConfirmClickListener(sweetAlertDialog -> {
                                            sweetAlertDialog.dismiss();
                                            tools.showLoading();
                                            getCallSociety()
                                                    .getDeleteNotification("DeleteUserNotification", id, preferenceManager.getSocietyId(), preferenceManager.getLanguageId())
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(new Subscriber<CommonResponse>() {
                                                        @Override
                                                        public void onCompleted() {

                                                        }

                                                        @Override
                                                        public void onError(final Throwable e) {
                                                            runOnUiThread(() -> {
                                                                tools.stopLoading();
                                                                Tools.toast(ViewBirthDayWishesActivity.this, "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                                                                Log.e("error", "onError: " + e.getMessage());
                                                            });
                                                        }

                                                        @Override
                                                        public void onNext(final CommonResponse commonResponse) {
                                                            runOnUiThread(() -> {
                                                                tools.stopLoading();
                                                                Gson gson = new Gson();
                                                                String tempData = gson.toJson(commonResponse);
                                                                if (commonResponse.getStatus().equalsIgnoreCase("200")) {
                                                                    // On success the row at position i is removed
                                                                    // locally instead of reloading the whole list; if
                                                                    // none remain the screen switches to the no-data
                                                                    // panel, whose text is not set on this path.
                                                                    notificationAdapter.deleteNotification(i);
                                                                    try {
                                                                        if (notificationAdapter.getItemCount() < 1) {
                                                                            lin_nodata.setVisibility(View.VISIBLE);
                                                                            lin_ps_load.setVisibility(View.GONE);
                                                                            recyclerView.setVisibility(View.GONE);
                                                                        }
                                                                    } catch (Exception ex) {
                                                                        ex.printStackTrace();
                                                                    }
                                                                } else {
                                                                    // On a non-200 reply the server's own message is
                                                                    // shown and the list is left unchanged.
                                                                    Tools.toast(ViewBirthDayWishesActivity.this, commonResponse.getMessage(), 3);
                                                                }
                                                            });
                                                        }
                                                    });
                                        });
                                        fincasysDialog.show();
                                    }
                                });

                                // After each successful load the layout manager is replaced and
                                // the adapter is set on the list again, even when it was already
                                // attached.
                                recyclerView.setHasFixedSize(true);
                                recyclerView.setLayoutManager(new LinearLayoutManager(ViewBirthDayWishesActivity.this));
                                recyclerView.setAdapter(notificationAdapter);
                            } else {
                                // A non-200 list response shows the "no_data" text in the no-data
                                // panel and hides both the loader and the list.
                                tv_no_Data.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                                lin_nodata.setVisibility(View.VISIBLE);
                                lin_ps_load.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        });
                    }
                });
    }

    /**
     * Bound to the view with id R.id.home; before closing it hides iv_save_post on the activity
     * held in Delegate.dashBoardActivity.
     */
    @OnClick(R.id.home)
    @SuppressLint("NonConstantResourceId")
    public void home() {
        Delegate.dashBoardActivity.iv_save_post.setVisibility(View.GONE);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up button does the same as home() and also hides the soft keyboard; the
        // call still falls through to super afterwards.
        if (item.getItemId() == android.R.id.home) {
            Tools.hideSoftKeyboard(this);
            Delegate.dashBoardActivity.iv_save_post.setVisibility(View.GONE);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Deletes every item for the stored user, society and unit after a confirmation dialog built
     * the same way as the single-item one.
     */
    @OnClick(R.id.img_delete)
    @SuppressLint("NonConstantResourceId")
    public void imgDelete() {
        fincasysDialog = new FincasysDialog(ViewBirthDayWishesActivity.this, 4);
        fincasysDialog.setTitleText(preferenceManager.getJSONKeyStringObject("are_you_sure_to_delete_all_notification"));
        fincasysDialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
        fincasysDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
        fincasysDialog.setCancelable(false);
        fincasysDialog.setCancelClickListener(sweetAlertDialog -> {
            sweetAlertDialog.dismiss();
        });
        fincasysDialog.setConfirmClickListener(sweetAlertDialog -> {
            sweetAlertDialog.dismiss();
            tools.showLoading();
            // The request is observed on a new thread, as in initCode, so its callbacks again
            // switch to the UI thread before touching views.
            getCallSociety()
                    .deleteAllNotification("DeleteUserNotificationAll", preferenceManager.getRegisteredUserId(), preferenceManager.getSocietyId(), preferenceManager.getUnitId(), preferenceManager.getLanguageId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new Subscriber<CommonResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(final Throwable e) {
                            // A failure only stops the loading indicator and logs; unlike the list
                            // load, no toast is shown and the list is left as it was.
                            runOnUiThread(() -> {
                                tools.stopLoading();
                                Log.e("error", "onError: " + e.getMessage());
                            });
                        }

                        @Override
                        public void onNext(final CommonResponse commonResponse) {
                            // reload the list once the server has handled the delete
                            runOnUiThread(() -> {
                                tools.stopLoading();
                                initCode();
                            });
                        }
                    });
        });
        fincasysDialog.show();
    }

}
