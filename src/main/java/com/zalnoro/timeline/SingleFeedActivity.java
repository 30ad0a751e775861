/*
 * Shows one feed post, fetched by the feedId passed in the launching intent, and handles what a
 * user can do to it: like, save, comment, report, hide, block or unblock the poster, delete, share
 * and edit. getFeed loads the post into a freshly built NewsFeedAdaptorNew and then binds the
 * adapter's callbacks through setAdaptorInterface. Several callbacks change the post object in
 * place, call the RestCall service built in onCreate, and redraw that one row. getFeed also
 * creates the notification manager and builder and registers the receiver, so it must run before
 * an upload or a removal broadcast uses them; onCreate calls it first. An edit goes through
 * UploadFeedDialogFragment, whose callback packs the text and files into multipart bodies for
 * UploadFeed and reloads the post once the upload succeeds.
 */
package com.zalnoro.timeline;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnoro.R;
import com.zalnoro.activity.DashBoardActivity;
import com.zalnoro.feedvideoplayer.JCVideoPlayer;
import com.zalnoro.memberProfile.NewMemberDetailsActivity;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.NewsFeedResponse;
import com.zalnoro.scalablevideoview.ScalableVideoView;
import com.zalnoro.timeline.adapter.NewsFeedAdaptorNew;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Shareable;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.UploadFeed;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressLint({})
public class SingleFeedActivity extends AppCompatActivity {
    // The view fields below are injected by ButterKnife.bind in onCreate, so they are null until
    // that call has run.
    @BindView(R.id.lin_ps_load)
    public LinearLayout progressBar;
    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    @BindView(R.id.rvFeed)
    public RecyclerView rvFeed;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    @BindView(R.id.uploading)
    public ProgressBar uploading;
    @BindView(R.id.tv_nodata)
    public TextView tv_nodata;
    // Replaced with a new adapter on every successful getFeed, which is why setAdaptorInterface
    // must be called again each time. It is null until the first successful response, and
    // callSave, callLike and the block calls all use it.
    public NewsFeedAdaptorNew newsFeedAdaptor;
    // Passed together with textPOST and valInt to the edit dialog in showCustomDialog; this class
    // never assigns any of the three after their initial values.
    public List<String> filePath = new ArrayList<>();
    // Set in getFeed, not onCreate. The upload path and killTasks read these through
    // mNotifyManager and mBuilder, so they depend on getFeed having run once.
    private NotificationCompat.Builder mBuilder;
    private Tools tools;
    public UploadFeed uploadFeed;
    PreferenceManager preferenceManager;
    private RestCall call;
    public String feedId;
    public boolean isFromFCM;
    private int valInt;
    // Notification ID for the upload progress notice, so a second upload replaces the first notice
    // instead of adding another.
    private final int id = 1;
    // Used both as the builder's channel and, on API 26 and later, as the ID of the channel
    // created in getFeed.
    private static final String NOTIFICATION_CHANNEL_ID = "10001";
    private NotificationManager mNotifyManager;
    private String textPOST;
    // Gate for callLike: it starts false and is set to true on the first successful load; nothing
    // sets it back to false.
    boolean isLiked = false;
    // Rebuilt on each edit submission in showCustomDialog and handed to UploadFeed; they keep
    // their last values between submissions.
    public List<MultipartBody.Part> parts = null, partsVideo = null;
    public RequestBody encodedImage = null, oldPic = null, feedIdR = null;
    // Non-null means the receiver has been handed to registerReceiver; getFeed checks it to avoid
    // a second registration and onDestroy clears it.
    private NotificationReceiver notificationReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_feed);
        ButterKnife.bind(this);

        preferenceManager = new PreferenceManager(this);
        // The service is built from stored settings plus a password that Tools.getCurrentPassword
        // derives from the society ID, user ID and mobile number. It has to exist before getFeed,
        // which uses it straight away.
        call = RestClient.createService(RestCall.class, this.preferenceManager.getBaseUrl(), this.preferenceManager.getApiKey(),
                this.preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(this.preferenceManager.getSocietyId(),
                        this.preferenceManager.getRegisteredUserId(),
                        this.preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        setSupportActionBar(toolBar);
        tools = new Tools(this);
        // setSupportActionBar on the line above makes the action bar non-null here; requireNonNull
        // would throw otherwise. The title is the localized "feed" string.
        Objects.requireNonNull(this.getSupportActionBar()).setTitle(Tools.toCamelCase(this.preferenceManager.getJSONKeyStringObject("feed")));
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Without extras, feedId stays null and isFromFCM stays false; getFeed still sends its
        // request, with a null feed ID.
        if (this.getIntent().getExtras() != null) {
            this.feedId = this.getIntent().getStringExtra("feedId");
            this.isFromFCM = this.getIntent().getBooleanExtra("isFromFCM", false);
        }

        rvFeed.setHasFixedSize(true);
        rvFeed.setLayoutManager(new LinearLayoutManager(this));
        getFeed();

        swipe.setOnRefreshListener(() -> {
            // The spinner is cleared at once rather than when the response arrives, so nothing
            // shows while the reload runs.
            swipe.setRefreshing(false);
            getFeed();
        });
    }

    // Loads the single feed item named by feedId. Each call also sets up the upload notification
    // channel and registers the NotificationReceiver if it is not yet registered. It runs on every
    // pull-to-refresh, hide and successful upload, as well as on create.
    public void getFeed() {
        // The request runs on the io scheduler and its callbacks on the main thread. Only onNext
        // changes the screen; a failed request leaves the current list as it is.
        call.getNotificationFeed("getNotificationFeed",
                        preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(),
                        preferenceManager.getUnitId(),
                        feedId,
                        preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewsFeedResponse>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(NewsFeedResponse response) {
                        runOnUiThread(() -> {
                            // A null response or any status other than SUCCESS_CODE swaps the list
                            // for the no-data text. On success the returned list goes into a
                            // brand-new adapter, so any previous row state is dropped.
                            if (response != null && response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                tv_nodata.setVisibility(View.GONE);
                                rvFeed.setVisibility(View.VISIBLE);
                                // From here on callLike is allowed to send likes.
                                isLiked = true;
                                newsFeedAdaptor = new NewsFeedAdaptorNew(true, SingleFeedActivity.this, response.getNewsfeed(), 16);
                                rvFeed.setAdapter(newsFeedAdaptor);
                                // Must follow setAdapter on the new adapter; the callbacks belong
                                // to an adapter instance, and the old one is discarded.
                                setAdaptorInterface();
                            } else {
                                tv_nodata.setVisibility(View.VISIBLE);
                                rvFeed.setVisibility(View.GONE);
                            }
                        });
                    }
                });
        // Recreated on every getFeed. An upload already running keeps the builder it was given in
        // its constructor, so a reload does not disturb its notification.
        mNotifyManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        // Channels exist from API 26. Calling createNotificationChannel again with the same ID on
        // each reload keeps the existing channel rather than adding a new one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{
                    100, 200, 300, 400, 500, 400});
            // Ties the builder to the channel so the upload notice is posted to it on API 26 and
            // later.
            mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            mNotifyManager.createNotificationChannel(notificationChannel);
        }
        String enabledNotificationListeners =
                Settings.Secure.getString(this.getContentResolver(), "enabled_notification_listeners");
        String packageName = this.getPackageName();
        if (enabledNotificationListeners != null) {
            enabledNotificationListeners.contains(packageName);
        }
        try {
            // getFeed runs on create, on every refresh, hide and successful upload, so without
            // this check the receiver would be registered once per call.
            if (notificationReceiver == null) {
                notificationReceiver = new SingleFeedActivity.NotificationReceiver();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("com.example.utils");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From API 26 the flags overload is used. Not exported: broadcasts with this
                    // action from other apps don't reach the receiver.
                    this.registerReceiver(notificationReceiver, intentFilter, RECEIVER_NOT_EXPORTED);
                } else {
                    this.registerReceiver(notificationReceiver, intentFilter);
                }
            }
        } catch (Exception e) {
            // A registration failure is only printed; the screen keeps working without the
            // receiver.
            e.printStackTrace();
        }

    }

    // Inner class so onReceive can reach killTasks and the activity's notification manager. It is
    // registered in getFeed for the action "com.example.utils".
    public class NotificationReceiver extends BroadcastReceiver {
        public NotificationReceiver() {
        }

        @Override
        public final void onReceive(Context context, Intent intent) {

            // A broadcast with this action but no extras is ignored.
            Bundle extras = intent.getExtras();
            if (extras == null) return;
            // The value is trimmed and then compared case-sensitively: " REMOVED " matches and
            // clears notifications, "removed" does not.
            String notKey = extras.getString("not_key");
            if (notKey != null && notKey.trim().contentEquals("REMOVED"))
                killTasks();

        }
    }

    // cancelAll removes every notification this app has posted, not only the upload notice with ID
    // 1. mNotifyManager is set in getFeed before the receiver is registered, so it is set when a
    // broadcast arrives.
    private void killTasks() {
        mNotifyManager.cancelAll();
    }

    @Override
    protected void onDestroy() {
        // Unregisters only what getFeed registered, then clears the field so a second call would
        // not unregister twice.
        if (notificationReceiver != null) {
            unregisterReceiver(notificationReceiver);
            notificationReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // When the screen was opened from a push message, the dashboard is started first so that
        // leaving this screen lands there. In both cases this activity then finishes, and
        // super.onBackPressed is not called.
        if (isFromFCM) {
            Intent intent = new Intent(this, DashBoardActivity.class);
            intent.putExtra("callVid", "7");
            this.startActivity(intent);
        }
        finish();

    }

    // Binds this screen's handlers to the current newsFeedAdaptor. getFeed calls it after each new
    // adapter is set, and each handler gets the post object and its row position from the adapter.
    final void setAdaptorInterface() {

        newsFeedAdaptor.setUpInterface(new NewsFeedAdaptorNew.FeedInterface() {

            @Override
            public void playVid(ScalableVideoView scalableVideoView, ImageView iv) {

            }

            @Override
            public void clickReport(NewsFeedResponse.Newsfeed fd, int pos) {
                // Reports the post with type code "1"; ReportUser sends "3" for the same dialog.
                new ReportPostFragment(fd.getFeedId(), "1")
                        .show(getSupportFragmentManager(), "reportDialog");

            }

            @Override
            public void fullVideoView(ScalableVideoView scalableVideoView, String url) {

            }

            @Override
            public void clickEdit(NewsFeedResponse.Newsfeed fd, int pos) {

                showCustomDialog(fd);
            }

            @Override
            public void HidePost(NewsFeedResponse.Newsfeed fd, int pos) {
                // The post ID is saved through setBlockPost and the post is loaded again from the
                // server.
                preferenceManager.setBlockPost(fd.getFeedId());
                getFeed();
            }

            @Override
            public void ReportUser(NewsFeedResponse.Newsfeed fd, int pos, boolean isReportPost) {

                if (isReportPost)
                    new ReportPostFragment(fd.getFeedId(), "3")
                            .show(getSupportFragmentManager(), "reportDialog");
                else {
                    // Block status "0" leads to a block request; any other value, null included,
                    // leads to an unblock. For example a null status calls callNetworkUnBlock.
                    if (fd.getBlock_status() != null &&
                            fd.getBlock_status().equalsIgnoreCase("0"))
                        callNetworkBlock(fd, pos);
                    else callNetworkUnBlock(fd, pos);

                }

            }

            @Override
            public void like(NewsFeedResponse.Newsfeed fd, int pos, String like) {
                // The adapter passes the post's current like state as like; callLike treats "0" as
                // not yet liked and adds a like.
                callLike(fd.getFeedId(), like, pos, fd);
            }

            @Override
            public void clickSave(NewsFeedResponse.Newsfeed fd, int pos) {
                // Passes the current save flag; callSave sends it and flips the local copy.
                callSave(fd.getFeedId(), pos, fd.getFeedSave(), fd);
            }

            @Override
            public void comment(NewsFeedResponse.Newsfeed fd, int pos) {

                FeedCommentSheetFragment mBottomSheetFragment = new FeedCommentSheetFragment(fd);
                mBottomSheetFragment.show(getSupportFragmentManager(), mBottomSheetFragment.getTag());
                // The sheet reports that a comment went out and the comment status ("1"), kept as
                // the other timeline screens keep it. Only this row is redrawn, with fd passed as
                // the payload.
                mBottomSheetFragment.setUp((commentsSize, commentData) -> {
                    fd.setFeedCommentsCount(commentsSize);
                    fd.setCommentStatus(commentData);
                    newsFeedAdaptor.notifyItemChanged(pos, fd);
                });
            }

            @Override
            public void profile(String memberId, String userName) {
                // Member ID "0" gets an access-denied toast, the user's own ID does nothing, and
                // any other ID opens that member's profile with the ID and name as extras.
                if (memberId.equalsIgnoreCase("0"))
                    Toast.makeText(SingleFeedActivity.this, preferenceManager.getJSONKeyStringObject("access_denied"), Toast.LENGTH_SHORT).show();
                else if (!memberId.equalsIgnoreCase(preferenceManager.getRegisteredUserId())) {
                    Intent intent = new Intent(SingleFeedActivity.this, NewMemberDetailsActivity.class);
                    intent.putExtra("recidentId", memberId);
                    intent.putExtra("recidentName", userName);
                    startActivity(intent);
                }
            }

            @Override
            public void SharePost(NewsFeedResponse.Newsfeed fd, int pos) {
                new Thread(() -> {
                    runOnUiThread(() -> {
                                // feed_image holds file names joined by "&&", and exactly "&&"
                                // means no image. For "a.jpg&&b.jpg" only "a.jpg" is shared,
                                // fetched from IMG_URL + "a.jpg"; the caption is shared as plain
                                // text parsed from HTML.
                                if (!fd.getFeed_image().equalsIgnoreCase("&&")) {
                                    NetPicasso.getImageFile(SingleFeedActivity.this,
                                            fd.getFeed_image().split("&&")[0],
                                            VariableBag.IMG_URL + fd.getFeed_image().split("&&")[0], bitmap -> {
                                                new Shareable.Builder(SingleFeedActivity.this)
                                                        .message(Tools.parseHtmlData(fd.getCaption()).toString())
                                                        .image(true, bitmap).url("")
                                                        .socialChannel(0).build().share();
                                            });
                                } else
                                    new Shareable.Builder(SingleFeedActivity.this)
                                            .message(Tools.parseHtmlData(fd.getCaption()).toString())
                                            .socialChannel(0).build().share();

                            }
                    );
                }).start();

            }

            @Override
            public void atLast(boolean isLast, int currentFirstVisible, String maxId, int clickCount, int count, int visibleItemCount) {


            }

            @Override
            public void delete(NewsFeedResponse.Newsfeed fd, int pos) {
                callDelete(fd.getFeedId(), pos);
            }

            @Override
            public void likeList(List<NewsFeedResponse.Like> likeData, int pos) {
                // Opens a bottom sheet listing the people in likeData.
                LikeListFragment mBottomSheetFragment = new LikeListFragment(likeData);
                mBottomSheetFragment.show(getSupportFragmentManager(), mBottomSheetFragment.getTag());
            }
        });

    }

    private void callDelete(String feedId, int i) {
        // The request is sent only from the confirm button. The dialog is not cancelable, so it
        // closes only through its two buttons.
        FincasysDialog dialog = new FincasysDialog(this, 4);
        dialog.setTitleText(preferenceManager.getJSONKeyStringObject("do_you_want_to_delete_this_post"));
        dialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
        dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
        dialog.setCancelable(false);
        dialog.setCancelClickListener(sDialog -> sDialog.dismiss());
        dialog.setConfirmClickListener(sDialog -> {
            tools.showLoading();
            call.deleteFeed("deleteFeed", feedId, preferenceManager.getSocietyId(),
                            preferenceManager.getRegisteredUserId(),
                            preferenceManager.getUnitId(),
                            preferenceManager.getUserName(),
                            preferenceManager.getBlockUnitName(),
                            preferenceManager.getLanguageId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CommonResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Loading is stopped on both the error and the success path so the
                            // spinner cannot stay up.
                            tools.stopLoading();
                            Tools.toast(SingleFeedActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                        }

                        @Override
                        public void onNext(CommonResponse response) {
                            tools.stopLoading();
                            new Gson().toJson(response);
                            // The server message is shown whatever the status. On success
                            // onBackPressed leaves the screen, going to the dashboard first when
                            // opened from a push message.
                            Tools.toast(SingleFeedActivity.this, response.getMessage(), 1);
                            if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE))
                                onBackPressed();

                        }
                    });

            // The dialog is dismissed right after the request starts, not when the result comes
            // back.
            sDialog.dismiss();
        });
        dialog.show();
    }

    // Sends the current save flag, then flips the local flag and redraws row i at once without
    // waiting for the reply. For save "1" the post becomes "0" and for "0" it becomes "1". A null
    // flag is left as it is, but the row is still redrawn.
    private void callSave(String feddid, int i, String save, NewsFeedResponse.Newsfeed newsfeed) {
        call.saveFeed("saveFeed",
                feddid, preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                preferenceManager.getUnitId(), preferenceManager.getUserName(),
                preferenceManager.getBlockUnitName(), save, preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<CommonResponse>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        runOnUiThread(() -> {

                        });
                    }
                });
        if (save != null) {
            if (save.equalsIgnoreCase("1"))
                newsfeed.setFeedSave("0");
            else newsfeed.setFeedSave("1");
        }
        // notifyData on the adapter redraws row i with the flipped flag.
        newsFeedAdaptor.notifyData(i);
    }

    // Blocks the post's author via "chatBlock". On success the post's block status becomes "1", so
    // the next ReportUser tap on it takes the unblock path. On error the message is logged and the
    // spinner is stopped.
    private void callNetworkBlock(NewsFeedResponse.Newsfeed newsfeed, int pos) {
        tools.showLoading();
        call.blockChatUser("chatBlock", preferenceManager.getRegisteredUserId(),
                        newsfeed.getUserId(),
                        preferenceManager.getSocietyId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("retrofitCall", "onError: " + e.getMessage());
                        tools.stopLoading();
                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        tools.stopLoading();
                        new Gson().toJson(response);
                        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            // The post object is updated in place before the row is redrawn, so
                            // the adapter reads the new status.
                            newsfeed.setBlock_status("1");
                            newsFeedAdaptor.notifyItemChanged(pos);
                            Tools.toast(SingleFeedActivity.this, response.getMessage(), 1);

                        } else
                            Tools.toast(SingleFeedActivity.this, response.getMessage(), 1);
                    }
                });
    }

    // Mirror of callNetworkBlock through "chatUnBlock": on success the block status returns to
    // "0", so the next tap blocks again.
    private void callNetworkUnBlock(NewsFeedResponse.Newsfeed newsfeed, int pos) {
        tools.showLoading();
        call.unBlockChatUser("chatUnBlock", preferenceManager.getRegisteredUserId(),
                        newsfeed.getUserId(),
                        preferenceManager.getSocietyId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("retrofitCall", "onError: " + e.getMessage());
                        tools.stopLoading();
                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        tools.stopLoading();
                        new Gson().toJson(response);
                        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            newsfeed.setBlock_status("0");
                            newsFeedAdaptor.notifyItemChanged(pos);
                            Tools.toast(SingleFeedActivity.this, response.getMessage(), 1);
                        } else
                            Tools.toast(SingleFeedActivity.this, response.getMessage(), 1);
                    }
                });
    }

    private void callLike(String feedId, String fType, int position, NewsFeedResponse.Newsfeed newsfeed) {
        if (isLiked) {
            isLiked = true;
            // A copy is needed because the like list is changed in place below; keeping only a
            // reference would keep those changes when the error path restores it. A null list
            // stays null.
            List<NewsFeedResponse.Like> likesBefore = newsfeed.getNewslike() == null ? null : new ArrayList<>(newsfeed.getNewslike());
            call.addFeedLike("likeFeedNew", newsfeed.getUpload_by_type(), feedId, preferenceManager.getSocietyId(),
                            preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(),
                            preferenceManager.getUserName(),
                            preferenceManager.getBlockUnitName(), fType, preferenceManager.getLanguageId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CommonResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // The local change below is undone.
                            newsfeed.setLikeStatus(fType);
                            newsfeed.setNewslike(likesBefore);
                            Tools.toast(SingleFeedActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                            // Redraws the row with the post as payload, after the like state and
                            // list have been restored.
                            newsFeedAdaptor.notifyItemChanged(position, newsfeed);
                        }

                        @Override
                        public void onNext(CommonResponse response) {
                            // Marks the result as OK so that an activity that started this one for
                            // a result learns that a like went through.
                            Intent intent = new Intent();
                            setResult(Activity.RESULT_OK, intent);
                        }
                    });
            List<NewsFeedResponse.Like> likeData = newsfeed.getNewslike();
            // The local change is made right after subscribing, before any reply, so the row
            // updates at once. With fType "0" the status becomes "1" and a like by the current
            // user is added; otherwise the status becomes "0" and that user's likes are removed.
            if (fType.equalsIgnoreCase("0")) {
                newsfeed.setLikeStatus("1");
                // If the post already has a like list, the entry is appended to it; otherwise a
                // new list is made. Both build the same entry from stored user data, with the
                // company name as block name.
                if (likeData != null) {
                    NewsFeedResponse.Like like = new NewsFeedResponse.Like();
                    like.setFeedId(newsfeed.getFeedId());
                    like.setUser_id(preferenceManager.getRegisteredUserId());
                    like.setBlock_name(preferenceManager.getKeyValueString(VariableBag.Company_Name));
                    like.setUser_name(preferenceManager.getUserName());
                    like.setUserProfilePic(preferenceManager.getKeyValueString("userProfile"));
                    like.setShort_name(preferenceManager.getKeyValueString(VariableBag.ShortName));
                    likeData.add(like);
                } else {
                    likeData = new ArrayList<>();
                    NewsFeedResponse.Like like = new NewsFeedResponse.Like();
                    like.setFeedId(newsfeed.getFeedId());
                    like.setUser_id(preferenceManager.getRegisteredUserId());
                    like.setBlock_name(preferenceManager.getKeyValueString(VariableBag.Company_Name));
                    like.setUser_name(preferenceManager.getUserName());
                    like.setUserProfilePic(preferenceManager.getKeyValueString("userProfile"));
                    like.setShort_name(preferenceManager.getKeyValueString(VariableBag.ShortName));
                    likeData.add(like);
                }
            } else {
                newsfeed.setLikeStatus("0");

                // Matches on user_id, case-insensitively, against the registered user ID.
                if (likeData != null)
                    for (int i = 0; i < likeData.size(); i++) {
                        if (likeData.get(i).getUser_id().equalsIgnoreCase(preferenceManager.getRegisteredUserId())) {
                            likeData.remove(i);
                        }
                    }

            }
            // Needed when a new list was created above; for an existing list it sets the same
            // reference back.
            newsfeed.setNewslike(likeData);
            // Passing the post as payload lets the adapter redraw just the changed parts of this
            // row.
            newsFeedAdaptor.notifyItemChanged(position, newsfeed);

        }

    }

    private void showCustomDialog(NewsFeedResponse.Newsfeed newsfeed) {
        // Opens the upload dialog in edit mode for the given post; the dialog is not cancelable.
        // Its callback reports the file count, file list, text, whether the post is new, the post
        // and whether a video was chosen.
        UploadFeedDialogFragment uploadFeedDialogFragment = new UploadFeedDialogFragment(filePath, textPOST, valInt, false, newsfeed);
        uploadFeedDialogFragment.show(this.getSupportFragmentManager(), "dialog");
        uploadFeedDialogFragment.setCancelable(false);
        uploadFeedDialogFragment.setUpInterface((fileSize, filePathList, texts, isNewFeed, newsfeed1, isRideAvailable) -> {
            // && binds tighter than ||, so the upload goes ahead when the text is non-blank with
            // fileSize 0, or when fileSize is 1 or 2 whatever the text. For example, text "  "
            // with fileSize 0 shows "please_write_something".
            if (texts != null && (texts.trim().length() > 0 && fileSize == 0)
                    || fileSize == 1 || fileSize == 2) {
                Tools.hideSoftKeyboard(SingleFeedActivity.this);
                RequestBody fdType;
                // Each text field is sent as its own text/plain multipart body.
                RequestBody registeredUserId = RequestBody.create(MediaType.parse("text/plain"),
                        preferenceManager.getRegisteredUserId());
                RequestBody userName = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUserName());
                RequestBody unitId = RequestBody.create(MediaType.parse("text/plain"),
                        preferenceManager.getBlockUnitName());
                RequestBody unit = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUnitId());
                RequestBody socId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId());
                RequestBody apiKey = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getApiKey());
                RequestBody desRB = RequestBody.create(MediaType.parse("text/plain"), texts);
                // The file count is sent as text, for example 2 becomes "2".
                RequestBody ridRab = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(fileSize));
                RequestBody laguageId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getLanguageId());

                encodedImage = RequestBody.create(MediaType.parse("text/plain"), "");

                StringBuilder exFileBuilder = new StringBuilder();
                parts = new ArrayList<>();

                // A new post is sent as "addFeedMultipart". An edit is sent as "editFeed" and also
                // carries the existing feed ID. Both are cleared first so values from an earlier
                // edit are not sent again.
                oldPic = null;
                feedIdR = null;
                if (isNewFeed)
                    fdType = RequestBody.create(MediaType.parse("text/plain"), "addFeedMultipart");
                else {
                    fdType = RequestBody.create(MediaType.parse("text/plain"), "editFeed");
                    feedIdR = RequestBody.create(MediaType.parse("text/plain"),
                            newsfeed1.getFeedId());
                }

                // Photo and video parts are numbered from 0 over new (uri) items only. For the
                // list [existing, new, new] this gives photo[0], photo[1] and feed_video[0],
                // feed_video[1].
                int wise = 0;
                // With no list, parts stays the empty list created above and no existing file
                // names are collected.
                if (filePathList != null) {
                    parts = new ArrayList<>();
                    wise = 0;
                    partsVideo = new ArrayList<>();
                    for (int i = 0; i < filePathList.size(); i++) {
                        // Items marked as a uri are new files to upload. When isRideAvailable is
                        // set, the cover photo goes to photo[n] and the file at its url to
                        // feed_video[n], sharing the same n; otherwise the url goes to photo[n].
                        if (filePathList.get(i).isUri()) {
                            if (isRideAvailable) {
                                parts.add(prepareFilePart("photo[" + wise + "]", filePathList.get(i).getCoverPhoto()));
                                partsVideo.add(prepareFilePart("feed_video[" + wise + "]", filePathList.get(i).getUrl()));
                            } else
                                parts.add(prepareFilePart("photo[" + wise + "]", filePathList.get(i).getUrl()));
                            wise = wise + 1;
                        } else {
                            // Files already on the server are named by the text after the last
                            // "/", each followed by "~". URLs ".../x/a.jpg" and ".../b.jpg" give
                            // "a.jpg~b.jpg~".
                            exFileBuilder.append(filePathList.get(i).getUrl().
                                    substring(filePathList.get(i).getUrl().lastIndexOf('/') + 1));
                            exFileBuilder.append("~");
                        }
                    }

                }
                if (!isNewFeed) {
                    try {
                        // Only for an edit with kept files: the trailing "~" is cut, so
                        // "a.jpg~b.jpg~" is sent as "a.jpg~b.jpg".
                        if (!exFileBuilder.toString().isEmpty() && exFileBuilder.toString().length() > 0) {
                            this.oldPic = RequestBody.create(MediaType.parse("text/plain"),
                                    exFileBuilder.substring(0, exFileBuilder.length() - 1));
                            Tools.log("%%", "oldPic2: " + exFileBuilder.substring(0, exFileBuilder.length() - 1));
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                // The progress notice is shown only when fileSize is 1 or 2; a text-only post
                // uploads without it.
                if (fileSize == 1 || fileSize == 2) {
                    mBuilder.setContentTitle(getString(R.string.app_name));
                    mBuilder.setContentText(preferenceManager.getJSONKeyStringObject("upload_in_progress"));
                    mBuilder.setAutoCancel(false);
                    // With indeterminate set to true the bar shows a running animation and the two
                    // numbers are not shown as progress.
                    mBuilder.setProgress(100, 100, true);
                    mBuilder.setLights(Color.RED, 1000, 300);
                    mBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
                    mBuilder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
                    mBuilder.setSmallIcon(R.drawable.logo);
                    mNotifyManager.notify(id, mBuilder.build());
                }
                // UploadFeed gets the builder and manager so it can update the same notice. Its
                // callback runs the result on the UI thread, hides the upload bar and on success
                // reloads the post through getFeed.
                UploadFeed uploadTask = new UploadFeed(call, apiKey, fdType, socId, registeredUserId,
                        unit, ridRab, parts, partsVideo,
                        desRB, userName, unitId, fileSize,
                        mBuilder, mNotifyManager, oldPic, feedIdR,
                        laguageId, (isSuccess, message) -> {
                    runOnUiThread(() -> {
                        uploading.setVisibility(View.GONE);
                        if (isSuccess) {
                            getFeed();
                            Tools.toast(SingleFeedActivity.this, message, VariableBag.SUCCESS);
                        } else
                            Tools.toast(SingleFeedActivity.this,
                                    "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"),
                                    VariableBag.ERROR);
                    });
                });
                // Nothing after this waits for the upload; the dialog callback returns while it
                // runs.
                uploadTask.execute();
            } else
                Tools.toast(SingleFeedActivity.this,
                        preferenceManager.getJSONKeyStringObject("please_write_something"),
                        VariableBag.ERROR);
        });
    }

    @NonNull
    private MultipartBody.Part prepareFilePart(String partName, String fileUri) {

        // The file is first passed through Tools.compressImage and the returned path is the one
        // sent; this also holds for the video part named feed_video.
        File file = new File(Tools.compressImage(SingleFeedActivity.this, fileUri));

        RequestBody requestFile =
                RequestBody.create(
                        MediaType.parse("multipart/form-data"),
                        file
                );
        // The part uses the given name, such as "photo[0]", and the file name of the processed
        // file.
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    // method for bitmap to uri conversion
    public void onClickApp(@Nullable Bitmap bitmap, String msg) {
        // Installs a VM policy built with no detections, replacing any policy set earlier for the
        // whole process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // With a null bitmap only msg is shared, through Shareable.
        if (bitmap != null) {
            try {
                // The image is written as "<app name>.png" in an "images" folder under the
                // external cache, replacing an earlier file of that name. mkdirs returns false
                // when the folder already exists, which only skips the log line.
                File file = new File(this.getExternalCacheDir(), "images");
                boolean success = file.mkdirs();
                if (success)
                    Tools.log("$$$", "created DIR: ");

                FileOutputStream out = new FileOutputStream(file + "/" + getString(R.string.app_name) + ".png");
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
                File imagePath = new File(file, getString(R.string.app_name) + ".png");
                // The content URI carries the read grant set below, so the receiving app can open
                // the file from this app's cache.
                Uri contentUri = FileProvider.getUriForFile(SingleFeedActivity.this, VariableBag.FILE_PROVIDER_AUTHORITY, imagePath);

                if (contentUri != null) {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);   // set the action to send
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // read permission to user the uri
                    shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));  // set uri and type
                    shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);    //add the uri
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    shareIntent.putExtra(Intent.EXTRA_TEXT, msg);
                    startActivity(Intent.createChooser(shareIntent, "Choose an app"));
                }
            } catch (IOException e) {
                // On a write failure the stack trace is printed and nothing is shared.
                e.printStackTrace();
            }
        } else
            new Shareable.Builder(this)
                    .message(msg)
                    .socialChannel(0)
                    .build()
                    .share();

    }

    // Asks the media scanner to index the file at path; the completion callback does nothing.
    private void scanFile(String path) {
        MediaScannerConnection.scanFile(SingleFeedActivity.this,
                new String[]{path}, null,
                (scannedPath, uri) -> {
                });
    }

    @Override
    public void onPause() {
        // Stops and releases any JCVideoPlayer playback whenever the screen goes to the
        // background.
        JCVideoPlayer.releaseAllVideos();
        super.onPause();
    }

    private void deleteRecursive(File fileOrDirectory) {
        // Deletes children before their parent, depth first, since a non-empty directory cannot be
        // deleted. requireNonNull throws when listFiles returns null for a directory that cannot
        // be read.
        if (fileOrDirectory.isDirectory())
            for (File child : Objects.requireNonNull(fileOrDirectory.listFiles()))
                deleteRecursive(child);

        // The result of delete is ignored, so a file that cannot be removed is skipped without
        // notice.
        fileOrDirectory.delete();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's up arrow behaves like back: it opens the dashboard first when launched
        // from a push message, then finishes.
        if (item.getItemId() == android.R.id.home) {
            if (isFromFCM) {
                Intent intent = new Intent(SingleFeedActivity.this, DashBoardActivity.class);
                intent.putExtra("callVid", "7");
                startActivity(intent);
                finish();
            } else finish();
        }
        // The superclass result is returned even after finishing for the home item.
        return super.onOptionsItemSelected(item);
    }

}
