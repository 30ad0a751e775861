/*
 * Shows the signed-in user's notifications from the server in a pull-to-refresh list. onViewReady
 * sets up the list and shows only the loading panel, then calls initCode. initCode fetches the
 * list and hands the reply to a new NotificationListSubscriber, which updates the views on the UI
 * thread. The delete-all icon opens a confirmation dialog, and a confirmed delete reloads the list
 * through initCode. NotificationActivity_ViewBinding fills the @BindView fields and wires the
 * imgDelete and home clicks.
 */
package com.zalnoro.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.zalnoro.adapter.NotificationAdapter;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.Tools;

import rx.Subscriber;
import rx.schedulers.Schedulers;

@SuppressLint("Registered")
public class NotificationActivity extends BaseActivityClass {

    /**
     * Read by NotificationClickListener after a single delete, which removes the row and checks
     * whether any rows remain.
     */
    public NotificationAdapter notificationAdapter;
    /**
     * Shared slot: both imgDelete() and NotificationClickListener.ClickNext put a new dialog here,
     * so it holds whichever confirmation was opened last.
     */
    public FincasysDialog fincasysDialog;

    @Override
    public int getContentView() {
        return R.layout.activity_notification;
    }

    /**
     * Shown instead of the list when there is nothing to display.
     */
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.lin_nodata)
    public LinearLayout lin_nodata;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.recycler_notification)
    public RecyclerView recyclerView;
    /**
     * Loading panel, visible from start-up until a reply changes the views.
     */
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.lin_ps_load)
    public LinearLayout lin_ps_load;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_no_Data)
    public TextView tv_no_Data;
    @BindView(R.id.imgDelete)
    public ImageView imgDelete;

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        setSupportActionBar(toolbar);
        // The title, like every dialog text in this class, is looked up by key in
        // preferenceManager.
        tv_title.setText(preferenceManager.getJSONKeyStringObject("notifications"));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The delete-all icon starts hidden, and nothing in this class makes it visible again.
        imgDelete.setVisibility(View.GONE);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Pull-to-refresh refetches the list. The Handler is created on the UI thread, so the
        // spinner is hidden there after a fixed 2500 ms, whether or not the reply has arrived.
        swipe.setOnRefreshListener(() -> {
            swipe.setRefreshing(true);
            initCode();
            new Handler().postDelayed(this::stopRefreshing, 2500);
        });
        // Initial state: only the loading panel is visible until the list reply is handled.
        lin_ps_load.setVisibility(View.VISIBLE);
        lin_nodata.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        initCode();
        // Back only closes this screen. Unlike home() and the toolbar home item, it leaves the
        // dashboard's iv_save_post visibility untouched.
        iv_back.setOnClickListener(v -> onBackClick(v));
    }

    private void stopRefreshing() {
        swipe.setRefreshing(false);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Called on start, on each pull-to-refresh and after delete-all. The request runs on the io
     * scheduler, and the reply arrives on a fresh non-UI thread, so the subscriber must move view
     * work onto the UI thread. Each call makes its own subscriber, so overlapping calls each
     * update the views.
     */
    void initCode() {
        getCallSociety().getNotificationList("getNotification", preferenceManager.getRegisteredUserId(), "1", preferenceManager.getSocietyId(), preferenceManager.getUnitId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new NotificationListSubscriber(this));
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.imgDelete})
    public void imgDelete() {
        fincasysDialog = new FincasysDialog(this, 4);
        fincasysDialog.setTitleText(preferenceManager.getJSONKeyStringObject("are_you_sure_to_delete_all_notification"));
        fincasysDialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
        fincasysDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
        // Not cancelable, so the dialog closes only through its two buttons.
        fincasysDialog.setCancelable(false);
        fincasysDialog.setCancelClickListener(sweetAlertDialog -> sweetAlertDialog.dismiss());
        fincasysDialog.setConfirmClickListener(new FincasysDialog.FincasysDialogListener() {
            @Override
            public void onClick(FincasysDialog sweetAlertDialog) {
                // The dialog is dismissed before the loading indicator appears, so the two never
                // overlap.
                sweetAlertDialog.dismiss();
                tools.showLoading();
                // The reply is observed on a new thread, so both callbacks below go through
                // runOnUiThread before touching tools or views.
                getCallSociety().deleteAllNotification("DeleteUserNotificationAll", preferenceManager.getRegisteredUserId(),
                                preferenceManager.getSocietyId(),
                                preferenceManager.getUnitId(),
                                preferenceManager.getLanguageId()).subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.newThread()).subscribe(new Subscriber() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On failure only the loading indicator stops, and the list stays
                                // as it was.
                                runOnUiThread(() -> tools.stopLoading());
                            }

                            @Override
                            public void onNext(Object o) {
                                // Every reply, whatever its content, stops loading and triggers a
                                // full refetch.
                                CommonResponse response = (CommonResponse) o;
                                // reload the list from the server after deleting
                                runOnUiThread(() -> {
                                    tools.stopLoading();
                                    initCode();
                                });
                            }
                        });

            }
        });
        fincasysDialog.show();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Toolbar home arrow: hides the keyboard, hides the dashboard's save-post icon and closes.
        // super still runs afterwards, and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            Tools.hideSoftKeyboard(this);
            // Needs Delegate.dashBoardActivity to be set; if it is null, a NullPointerException is
            // thrown here and in home().
            Delegate.dashBoardActivity.iv_save_post.setVisibility(View.GONE);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.home)
    public void home() {
        // Reached through HomeClickListener, which the view binding attaches to R.id.home.
        Delegate.dashBoardActivity.iv_save_post.setVisibility(View.GONE);
        finish();
    }
}
