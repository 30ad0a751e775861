/*
 * Lists the user's timeline notifications, lets the user delete one or all of them, and opens the
 * related feed post. onCreate binds views, builds the REST client and starts the first fetch
 * through initCode; TimelineNotificationListSubscriber receives the list on a background thread
 * and hands it to the UI thread. The public fields are shared state: the list subscriber,
 * TimelineNotificationRowClickListener and TimelineNotificationDeleteSubscriber reach them through
 * the activity to show dialogs, update the adapter and switch empty-state views. When a post
 * opened from here returns RESULT_OK, or a single delete's response arrives, this screen also ends
 * with RESULT_OK.
 */
package com.zalnoro.timeline;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.adapter.NotificationAdapter;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class TimelineNotificationActivity extends AppCompatActivity {

    @BindView(R.id.lin_nodata)
    public LinearLayout lin_nodata;
    @BindView(R.id.recycler_notification)
    public RecyclerView recyclerView;
    @BindView(R.id.lin_ps_load)
    public LinearLayout lin_ps_load;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    @BindView(R.id.TvNoNotificationAvailable)
    public TextView TvNoNotificationAvailable;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.imgDelete)
    public ImageView imgDelete;
    /**
     * TimelineNotificationDeleteSubscriber reads this adapter to remove a deleted row and to count
     * the rows left.
     */
    public NotificationAdapter notificationAdapter;
    public RestCall call;
    public PreferenceManager preferenceManager;
    /**
     * Replaced each time a confirmation dialog opens, both for delete-all here and for a single
     * row in TimelineNotificationRowClickListener.
     */
    public FincasysDialog fincasysDialog;
    public Tools tools;
    /**
     * Registered in onCreate and used by TimelineNotificationRowClickListener to open a post and
     * wait for its result.
     */
    public ActivityResultLauncher<Intent> waitResultForEditTimeLine;

    /**
     * Runs as the confirm action of the delete-all dialog: it closes the dialog, shows the loading
     * indicator, then asks the server to delete every timeline notification for the user, society
     * and language stored in preferences.
     */
    private void deleteAllNotifications(FincasysDialog dialog) {
        dialog.dismiss();
        this.tools.showLoading();
        // Results arrive on a new background thread, so each callback must switch to the UI thread
        // with runOnUiThread before touching views. The runnables get the screen itself (they were
        // handed this anonymous subscriber, which they can't name).
        this.call.DeleteUserNotificationAllTimline("DeleteUserNotificationAllTimline", this.preferenceManager.getRegisteredUserId(), this.preferenceManager.getSocietyId(), this.preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber<CommonResponse>() {
            // Nothing to do here; the outcome is fully handled by onNext or onError.
            public void onCompleted() {
            }

            public void onError(Throwable e) {
                runOnUiThread(new NewsFeedResultRunnable(11, TimelineNotificationActivity.this, e));
            }

            public void onNext(CommonResponse commonResponse) {
                // TimelineNotificationClearedRunnable receives only the screen and the value 4,
                // not the response, so the response's status is not checked here.
                runOnUiThread(new TimelineNotificationClearedRunnable(TimelineNotificationActivity.this, 4));
            }
        });
    }

    /**
     * Called from the delayed post in refreshNotifications to hide the swipe indicator.
     */
    private void stopRefreshing() {
        swipe.setRefreshing(false);
    }

    @OnClick(R.id.imgBack)
    public void imgBack() {
        finish();
    }

    @OnClick(R.id.imgDelete)
    public void imgDelete() {
        // The dialog's text comes from the localized strings stored in PreferenceManager.
        fincasysDialog = new FincasysDialog(TimelineNotificationActivity.this, 4);
        fincasysDialog.setTitleText(preferenceManager.getJSONKeyStringObject("are_you_sure_to_delete_all_notification"));
        fincasysDialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
        fincasysDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
        fincasysDialog.setCancelable(false);
        // Cancelling only closes the dialog; no request is sent.
        fincasysDialog.setCancelClickListener(Dismiss -> {
            Dismiss.dismiss();

        });
        // The method reference receives the dialog itself, which deleteAllNotifications needs so
        // it can dismiss it first.
        fincasysDialog.setConfirmClickListener(this::deleteAllNotifications);
        fincasysDialog.show();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_timeline_notification);
        // Must follow setContentView, because the binding looks up the views in the window that
        // layout fills.
        ButterKnife.bind(this);
        // tools and preferenceManager are created before anything below reads them; the title and
        // the REST client both depend on preferenceManager.
        tools = new Tools(this);
        preferenceManager = new PreferenceManager(this);
        tv_title.setText(preferenceManager.getJSONKeyStringObject("timeline_notifications"));
        swipe.setOnRefreshListener(this::refreshNotifications);
        // The client must exist before initCode at the end of setup sends the first request with
        // it; its credentials come from the base URL, API key, user id and a password built from
        // society, user and mobile number.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        initCode();
        // If the dashboard screen is still referenced, its timeline badge is hidden because the
        // user is now viewing these notifications.
        if (Delegate.dashBoardActivity != null) {
            Delegate.dashBoardActivity.tv_noti_count_timeline.setVisibility(View.GONE);
        }
        // AndroidX requires registerForActivityResult before the activity is started, which is why
        // it happens in onCreate. Only RESULT_OK from the opened post is forwarded, as an empty
        // Intent with RESULT_OK for this screen's caller; any other result code leaves this
        // screen's result as it was.
        waitResultForEditTimeLine = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback() {
            @Override
            public void onActivityResult(Object o) {
                ActivityResult result = (ActivityResult) o;
                if (result.getResultCode() == RESULT_OK) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                }
            }
        });
    }

    /**
     * Fetches the notification list. TimelineNotificationListSubscriber handles the response off the
     * main thread.
     */
    final void initCode() {
        // Every call creates a fresh subscriber, so a swipe refresh while an earlier fetch is
        // still pending yields two responses, each applied when it arrives.
        call.getNotificationTimeline("getNotificationTimeline", preferenceManager.getRegisteredUserId(), "1", preferenceManager.getSocietyId(), preferenceManager.getUnitId(), preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new TimelineNotificationListSubscriber(this));
    }

    // Shows the refresh indicator while reloading and hides it again after a fixed delay
    private void refreshNotifications() {
        // The indicator is set on explicitly because this method is also the swipe listener that
        // starts the reload.
        swipe.setRefreshing(true);
        initCode();
        // The indicator hides after 2.5 seconds whether or not the response has arrived; for
        // example, a reply taking 4 seconds lands after the spinner is already gone.
        new Handler().postDelayed(this::stopRefreshing, 2500L);
    }

}
