/*
 * Runs the timeline screen: it loads feed posts from the server, shows them in a center-snapping
 * RecyclerView through NewsFeedAdaptorNew, and answers that adapter's callbacks for likes,
 * comments, saves, deletes, hides, reports, blocks, shares and paging. initCode fetches from the
 * paging offset and builds a new adapter. setAdaptorInterface then scrolls it and installs the
 * callbacks, so each reload replaces both, while LoadMore appends to the adapter already in place.
 * The offset loadMoreSize and the isLiked gate are shared by these loads and the callbacks. Posts
 * from UploadFeedDialogFragment become multipart request bodies sent by UploadFeed, which gets
 * this screen's progress notification.
 */
package com.zalnoro.timeline;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.zalnoro.R;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.feedvideoplayer.JCVideoPlayer;
import com.zalnoro.memberProfile.NewMemberDetailsActivity;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.NewsFeedResponse;
import com.zalnoro.scalablevideoview.ScalableVideoView;
import com.zalnoro.timeline.adapter.NewsFeedAdaptorNew;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.Shareable;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.UploadFeed;
import com.zalnoro.utils.VariableBag;
import com.zalnoro.utils.snappysmoothscroller.SnapType;
import com.zalnoro.utils.snappysmoothscroller.SnappyLinearLayoutManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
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

/**
 * preferenceManager, tools and getCallSociety come from BaseActivityClass. Every server call here
 * goes through getCallSociety with the society, user, unit and language ids read from
 * preferenceManager, and its results are observed on the main thread except in callSave.
 */
@SuppressLint({})
public class TimelineActivity extends BaseActivityClass {

    // Views injected with ButterKnife from the layout that getContentView returns; they are first
    // read in onViewReady and in callbacks set up from there.
    @BindView(R.id.toolbar_top)
    public Toolbar toolbar_top;
    @BindView(R.id.iv_not_timeline)
    public ImageView iv_not_timeline;
    // Shows the unread notification count from each successful feed load, and is hidden when that
    // count is zero.
    @BindView(R.id.tv_noti_count_timeline)
    public TextView tv_noti_count_timeline;
    // Container for the count badge; a successful load leaves it visible whether or not there are
    // unread notifications.
    @BindView(R.id.rel_timline_noti)
    public RelativeLayout rel_timline_noti;
    @BindView(R.id.toolbar_title)
    public TextView toolbar_title;
    @BindView(R.id.player)
    public ImageView player;
    @BindView(R.id.iv_save_post)
    public ImageView iv_save_post;
    @BindView(R.id.recy_feed)
    public RecyclerView recy_feed;
    // Made visible only when a post with option 1 or 2 starts uploading, and hidden by the
    // UploadFeed result callback on both success and failure.
    @BindView(R.id.uploading)
    public ProgressBar uploading;
    // Pull-to-refresh wrapper; its spinner is stopped by a fixed 2500 ms timer rather than by the
    // reload's response.
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    // Full-screen loading indicator shown from onViewReady until the first feed response or error,
    // each of which hides it.
    @BindView(R.id.lin_ps_load)
    public LinearLayout ps_bar;
    // Shown in place of the list when a feed load fails or returns a non-success status, with
    // tv_no_data holding the localized no_data text.
    @BindView(R.id.linLayNoData)
    public LinearLayout linLayNoData;
    @BindView(R.id.tv_no_data)
    public TextView tv_no_data;
    // Opens the post composer; a reload returning status 202 hides it and any other reload shows
    // it again.
    @BindView(R.id.fab_add)
    public FloatingActionButton fab_add;

    // Built anew on each successful initCode and null until then; LoadMore checks for null, while
    // the other users of it are only reached through this adapter's own callbacks, after it
    // exists.
    public NewsFeedAdaptorNew newsFeedAdaptor;
    // Snaps each scroll so the nearest item settles in the center, easing in with a
    // DecelerateInterpolator.
    public SnappyLinearLayoutManager snappyLinearLayoutManager;

    // Holds the upload task most recently started from the composer callback.
    public UploadFeed uploadFeed;
    // Offset sent as the paging start. initCode resets it to 0 when isNotify is false, and each
    // atLast call that finds more posts adds 10 before LoadMore: starting from 0, two such calls
    // request offsets 10 and then 20, and the next pull-to-refresh goes back to 0.
    private int loadMoreSize = 0;

    // File parts for one upload, rebuilt in the composer callback; for images each part holds a
    // photo, for video each holds the video's cover photo.
    public List<MultipartBody.Part> parts = null;
    // Video file parts, assigned only in the composer callback when selectedmedia is non-null; it
    // is null before that.
    public List<MultipartBody.Part> partsVideo = null;

    public RequestBody encodedImage = null;
    // Edit-mode extras for UploadFeed: oldPic lists the file names of images kept from the
    // existing post, feedId names the post being edited. Both are set to null at the start of each
    // composer callback and stay null for new posts.
    public RequestBody oldPic = null;
    public RequestBody feedId = null;

    // Read from the launching intent; when true, the composer opens as soon as the screen is set
    // up.
    public boolean check;
    // Read from the launching intent and handed unchanged to each UploadFeedDialogFragment.
    private int valInt;

    // The same list instance is handed to the composer on every open; clearData empties it in
    // place.
    public List<String> filePath = new ArrayList<>();
    // Notification id for the upload progress notification; because it is fixed, a new upload
    // replaces the earlier notification instead of adding another.
    private final int id = 1;
    public String sb = "";
    // Used both for the builder and for the channel created on Android O and later, so
    // notifications built by mBuilder are posted to that channel.
    private static final String NOTIFICATION_CHANNEL_ID = "10001";
    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;
    // Initial text for the composer. It is null until clearData sets it to an empty string, so
    // opening the composer from the check extra in onViewReady passes null.
    private String textPOST;

    // Static, so one value is shared by all instances of this activity; it starts at 30, and each
    // initCode response overwrites it with the server's video duration before the status is
    // checked. showCustomDialog passes the current value to the composer.
    static int MAX_VIDEO_DURATION = 30;

    // Applies the secure-screen flag if set, opens the composer when the intent asks, puts the
    // screen into its loading state, starts the first feed load, creates the upload notification
    // channel and registers the broadcast receiver.
    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        setSupportActionBar(toolbar_top);
        // requireNonNull turns a missing action bar into an immediate NullPointerException here.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        // FLAG_SECURE blocks screenshots and screen recording of this window and blanks it in the
        // recent-apps view; it is set only when that preference is true.
        if (preferenceManager.getKeyValueBoolean(VariableBag.SCREEN_SORT_TIMELINE)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Without extras, check stays false and valInt stays 0.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            check = extras.getBoolean("check");
            valInt = extras.getInt("valInt");
            if (check) {
                showCustomDialog(true, null);
                // Reset once the composer has been opened, so the field no longer reports the
                // request.
                check = false;
            }
        }

        // Loading state: only the progress indicator shows until initCode's first response picks
        // between the list and the no-data view.
        recy_feed.setVisibility(View.GONE);
        linLayNoData.setVisibility(View.GONE);
        ps_bar.setVisibility(View.VISIBLE);

        snappyLinearLayoutManager = new SnappyLinearLayoutManager(this);
        snappyLinearLayoutManager.setSnapType(SnapType.CENTER);
        snappyLinearLayoutManager.setSnapInterpolator(new DecelerateInterpolator());
        recy_feed.setLayoutManager(snappyLinearLayoutManager);
        // Videos are released first because the reload replaces the adapter and the item views
        // holding the players.
        swipe.setOnRefreshListener(() -> {
            JCVideoPlayer.releaseAllVideos();
            initCode(0, false, false);
            // The spinner stops after 2500 ms whether or not the reload has finished.
            new Handler().postDelayed(this::stopRefreshing, 2500);
        });
        // First load from offset 0; both flags are false, so the list ends scrolled to the top.
        initCode(0, false, false);
        mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The builder is created on every version; only from Android O is a channel created for
        // its notifications.
        mBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_NAME = "NOTIFICATION_CHANNEL_NAME";
            android.app.NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            // Alternating off and on durations in milliseconds, the form Android vibration
            // patterns take.
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400});
            mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            // Creating a channel whose id already exists does not add a second channel, so this
            // runs on every setup.
            mNotifyManager.createNotificationChannel(notificationChannel);
        }

        // Receiver for one custom action; as a static nested class it holds no reference to this
        // activity.
        NotificationReceiver notificationReceive = new NotificationReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.examplefirm.utils");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // RECEIVER_NOT_EXPORTED keeps other apps from delivering to this receiver; the
            // flag-taking overload is used only from Android O.
            registerReceiver(notificationReceive, intentFilter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(notificationReceive, intentFilter);
        }

        fab_add.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Clearing first makes the composer open with empty text and no files left from an
                // earlier post.
                clearData();
                showCustomDialog(true,null);
            }
        });

        player.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

            }
        });

        iv_save_post.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

            }
        });

        // The title, like the other user-facing strings here, comes from the localized strings
        // preferenceManager keeps under JSON keys.
        toolbar_title.setText(preferenceManager.getJSONKeyStringObject("timeline"));
    }

    public static class NotificationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // requireNonNull makes a broadcast carrying no extras throw here.
            Bundle bundle = Objects.requireNonNull(intent.getExtras());
            String not_key = bundle.getString("not_key");

        }
    }

    private void stopRefreshing() {
        // Posted from the refresh listener through a Handler after 2500 ms.
        swipe.setRefreshing(false);
    }

    // Fetches the next page and appends it: loadMoreSize is the start offset, perPageData the page
    // size sent to the server, and pos is handed to upEndDData. For example, atLast after the
    // first page calls LoadMore(10, position, pos) to request posts from offset 10. A non-success
    // status changes nothing, and an error shows its message in a toast.
    private void LoadMore(int loadMoreSize, int pos, int perPageData) {
        getCallSociety().getNewsFeed("getFeedFast",
                        preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(),
                        preferenceManager.getUnitId(), preferenceManager.getUserName(),
                        preferenceManager.getBlockUnitName(), loadMoreSize, perPageData, "0",
                        preferenceManager.getLanguageId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewsFeedResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(TimelineActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(NewsFeedResponse response) {
                        String value = new Gson().toJson(response);

                        // Only on success are the list shown and the no-data and loading views
                        // hidden.
                        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            recy_feed.setVisibility(View.VISIBLE);
                            linLayNoData.setVisibility(View.GONE);
                            ps_bar.setVisibility(View.GONE);

                            if (newsFeedAdaptor != null) {
                                // The existing adapter takes the new page through upEndDData
                                // instead of being replaced, as initCode does.
                                newsFeedAdaptor.upEndDData(response, pos);
                                Tools.log("@@", "onNext: " + pos);
                            }
                            // Re-enables like taps after a successful page load.
                            isLiked = true;
                        }
                    }
                });
    }

    // pos is the current like state: "0" means not yet liked, so the tap becomes a like. The
    // server call is fired and the local list is updated right away without waiting for its
    // result; a failed call undoes it. Taps are ignored while isLiked is false.
    private void callLike(String FeedId, String pos, int oitemposition, NewsFeedResponse.Newsfeed newsfeed) {
        if (isLiked) {
            // The list is copied because the code below adds to or removes from the same list
            // object; without the copy, onError would restore a list that already holds the
            // change.
            List<NewsFeedResponse.Like> likesBefore = newsfeed.getNewslike() == null ? null : new ArrayList<>(newsfeed.getNewslike());
            // pos is sent as the feed's current like state, the same value the local toggle below
            // reads.
            getCallSociety().addFeedLike("likeFeedNew", newsfeed.getUpload_by_type(), FeedId,
                            preferenceManager.getSocietyId(),
                            preferenceManager.getRegisteredUserId(),
                            preferenceManager.getUnitId(), preferenceManager.getUserName(),
                            preferenceManager.getBlockUnitName(),
                            pos, preferenceManager.getLanguageId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CommonResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // The local change below is undone.
                            newsfeed.setLikeStatus(pos);
                            // pos is the state before the tap, so setting it back together with
                            // the copied list returns the row to how it was; only that row is then
                            // redrawn.
                            newsfeed.setNewslike(likesBefore);
                            Tools.toast(TimelineActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                            newsFeedAdaptor.notifyData(oitemposition);
                        }

                        @Override
                        public void onNext(CommonResponse commonResponse) {

                        }
                    });

            // Local change made at once: with pos "0" the status becomes "1" and a Like for the
            // current user is appended, built from the name, block, profile picture and short name
            // kept in preferences; any other pos sets the status to "0" and removes entries whose
            // user id matches this user.
            List<NewsFeedResponse.Like> newslike = newsfeed.getNewslike();
            if (pos.equalsIgnoreCase("0")) {
                newsfeed.setLikeStatus("1");
                if (newslike != null) {
                    NewsFeedResponse.Like like = new NewsFeedResponse.Like();
                    like.setFeedId(newsfeed.getFeedId());
                    like.setUser_id(preferenceManager.getRegisteredUserId());
                    like.setBlock_name(preferenceManager.getBlockUnitName());
                    like.setUser_name(preferenceManager.getUserName());
                    like.setUserProfilePic(preferenceManager.getKeyValueString("userProfile"));
                    like.setShort_name(preferenceManager.getKeyValueString(VariableBag.ShortName));
                    newslike.add(like);
                } else {
                    // A feed with no likes yet gets a new list, which setNewslike below stores on
                    // it.
                    newslike = new ArrayList<>();
                    NewsFeedResponse.Like like = new NewsFeedResponse.Like();
                    like.setFeedId(newsfeed.getFeedId());
                    like.setUser_id(preferenceManager.getRegisteredUserId());
                    like.setBlock_name(preferenceManager.getBlockUnitName());
                    like.setUser_name(preferenceManager.getUserName());
                    like.setUserProfilePic(preferenceManager.getKeyValueString("userProfile"));
                    like.setShort_name(preferenceManager.getKeyValueString(VariableBag.ShortName));
                    newslike.add(like);
                }
            } else {
                // User ids are compared ignoring case, as the status strings are.
                newsfeed.setLikeStatus("0");
                if (newslike != null) {
                    for (int i = 0; i < newslike.size(); i++) {
                        if (newslike.get(i).getUser_id().equalsIgnoreCase(preferenceManager.getRegisteredUserId())) {
                            newslike.remove(i);
                        }
                    }
                }
            }
            // Needed for the new-list case above; for an existing list it stores the same object
            // again.
            newsfeed.setNewslike(newslike);
            // Redraws just the tapped row instead of the whole list.
            newsFeedAdaptor.notifyData(oitemposition);
        }
    }

    // Deletes children before their directory, since a directory must be empty before it can be
    // deleted; requireNonNull throws if listFiles returns null for a directory it can't read.
    private void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            for (File child : Objects.requireNonNull(fileOrDirectory.listFiles())) {
                deleteRecursive(child);
            }
        }
        fileOrDirectory.delete();
    }

    // Asks for confirmation before deleting; the dialog can't be dismissed by back or an outside
    // touch, so only its cancel or delete button closes it.
    private void callDelete(String feedId, int position) {
        FincasysDialog fincasysDialog = new FincasysDialog(this, 4);
        fincasysDialog.setTitleText(preferenceManager.getJSONKeyStringObject("do_you_want_to_delete_this_post"));
        fincasysDialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
        fincasysDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
        fincasysDialog.setCancelable(false);
        fincasysDialog.setCancelClickListener(FincasysDialog::dismiss);
        // The dialog instance is passed on so confirmDelete can close it.
        fincasysDialog.setConfirmClickListener(sweetAlertDialog -> {
            confirmDelete(feedId, position, sweetAlertDialog);
        });
        fincasysDialog.show();
    }

    // Sends the delete and closes the dialog at once without waiting for the reply. On a success
    // status the feed is reloaded from offset 0 with both flags false, so the rebuilt list is
    // shown from the top.
    private void confirmDelete(String feedId, int position, FincasysDialog fincasysDialog) {
        tools.showLoading();
        getCallSociety().deleteFeed("deleteFeed", feedId,
                        preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(),
                        preferenceManager.getUnitId(), preferenceManager.getUserName(),
                        preferenceManager.getBlockUnitName(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only hides the loading indicator; the post stays in the
                        // list.
                        tools.stopLoading();
                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        tools.stopLoading();
                        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            initCode(position, false,false);
                        }
                    }
                });
        fincasysDialog.dismiss();
    }

    // Sends the save toggle and flips the local flag at once without waiting for the reply; status
    // is the current save state. For example, with feedSave "1" the request carries "1" and the
    // post becomes "0", while any other value becomes "1". Replies are observed on a new thread,
    // and none of these callbacks touch views.
    private void callSave(String feedId, int pos, String status, NewsFeedResponse.Newsfeed newsfeed) {
        getCallSociety().saveFeed("saveFeed", feedId, preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(),
                        preferenceManager.getUnitId(), preferenceManager.getUserName(),
                        preferenceManager.getBlockUnitName(), status, preferenceManager.getLanguageId())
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
                    public void onNext(CommonResponse commonResponse) {

                    }
                });
        if (status.equalsIgnoreCase("1")) {
            newsfeed.setFeedSave("0");
        } else {
            newsfeed.setFeedSave("1");
        }
        // Redraws only this row with its new save state.
        newsFeedAdaptor.notifyData(pos);
    }


    // Blocks the post's author for chat; on a success status the feed's block_status becomes "1"
    // and its row is redrawn. The server message is shown either way, and an error only logs and
    // hides the loading indicator.
    private void callNetworkBlock(NewsFeedResponse.Newsfeed newsfeed, int pos) {
        tools.showLoading();
        getCallSociety().blockChatUser("chatBlock", preferenceManager.getRegisteredUserId(),
                        newsfeed.getUserId(), preferenceManager.getSocietyId(), preferenceManager.getLanguageId())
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
                        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            newsfeed.setBlock_status("1");
                            newsFeedAdaptor.notifyItemChanged(pos);
                            Tools.toast(TimelineActivity.this, response.getMessage(), 1);
                        } else {
                            Tools.toast(TimelineActivity.this, response.getMessage(), 1);
                        }
                    }
                });
    }

    // Counterpart of callNetworkBlock: a success status sets block_status back to "0" and redraws
    // the row.
    private void callNetworkUnBlock(NewsFeedResponse.Newsfeed newsfeed, int pos) {
        tools.showLoading();
        getCallSociety().unBlockChatUser("chatUnBlock", preferenceManager.getRegisteredUserId(),
                        newsfeed.getUserId(), preferenceManager.getSocietyId(), preferenceManager.getLanguageId())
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
                        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            newsfeed.setBlock_status("0");
                            newsFeedAdaptor.notifyItemChanged(pos);
                            Tools.toast(TimelineActivity.this, response.getMessage(), 1);
                        } else {
                            Tools.toast(TimelineActivity.this, response.getMessage(), 1);
                        }
                    }
                });
    }

    // Scrolls the newly set adapter and installs its callbacks. isNotify and isKeepScrollPos each
    // keep position: (true, 5, false) and (false, 5, true) both scroll to item 5, while (false, 5,
    // false) goes to the top. initCode calls it right after setAdapter.
    final void setAdaptorInterface(boolean isNotify, int position, boolean isKeepScrollPos) {
        if (isNotify) {
            recy_feed.scrollToPosition(position);
            Tools.log("@@", "onNext: " + position);
        } else if (isKeepScrollPos) {
            recy_feed.scrollToPosition(position);
        } else {
            recy_feed.scrollToPosition(0);
        }
        newsFeedAdaptor.setUpInterface(new NewsFeedAdaptorNew.FeedInterface() {

            // id "0" shows Access Denied, the user's own id does nothing, and any other id opens
            // NewMemberDetailsActivity with that id and name. Exceptions, such as from a null id,
            // are caught and printed.
            @Override
            public void profile(String id, String Name) {
                try {
                    if (id.equalsIgnoreCase("0")) {
                        Toast.makeText(TimelineActivity.this, "Access Denied", Toast.LENGTH_SHORT).show();
                    } else if (!id.equalsIgnoreCase(preferenceManager.getRegisteredUserId())) {
                        Intent i = new Intent(TimelineActivity.this, NewMemberDetailsActivity.class);
                        i.putExtra("recidentId", id);
                        i.putExtra("recidentName", Name);
                        startActivity(i);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void like(NewsFeedResponse.Newsfeed Mynewsfeed, int oitemposition, String pos) {
                callLike(Mynewsfeed.getFeedId(), pos, oitemposition, Mynewsfeed);
            }

            @Override
            public void comment(NewsFeedResponse.Newsfeed newsfeed, int pos) {
                FeedCommentSheetFragment textSheetFragment = new FeedCommentSheetFragment(newsfeed);
                textSheetFragment.show(getSupportFragmentManager(), textSheetFragment.getTag());
                textSheetFragment.setUp((feedId, mode) -> {
                    if (mode.equalsIgnoreCase("1")) {
                        getCallSociety().getNewsFeed("getFeedFast", preferenceManager.getSocietyId(),
                                        preferenceManager.getRegisteredUserId(),
                                        preferenceManager.getUnitId(), preferenceManager.getUserName(),
                                        preferenceManager.getBlockUnitName(), 0, 0,
                                        "0", preferenceManager.getLanguageId()).
                                subscribeOn(Schedulers.io())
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
                                        newsFeedAdaptor.upComment(response, pos);
                                    }
                                });
                    }
                });
            }

            @Override
            public void fullVideoView(ScalableVideoView videoView, String url) {
                videoView.pause();
            }

            @Override
            public void playVid(ScalableVideoView video_view, ImageView iv_video_play) {

            }

            @Override
            public void SharePost(NewsFeedResponse.Newsfeed newsfeed, int position) {
                new Thread(() -> {
                    Bitmap bitmap = getBitmapFromURL(newsfeed.getThumbImage().trim());

                    onClickApp(bitmap, newsfeed.getFeedData());
                }).start();

            }

            @Override
            public void delete(NewsFeedResponse.Newsfeed newsfeed, int position) {
                callDelete(newsfeed.getFeedId(), position);
            }

            @Override
            public void clickEdit(NewsFeedResponse.Newsfeed newsfeed, int position) {
                clearData();
                showCustomDialog(false, newsfeed);
            }

            @Override
            public void clickReport(NewsFeedResponse.Newsfeed newsfeed, int position) {
                // The second argument tells ReportPostFragment which kind of report this is; it is
                // "1" here and "3" for a user report.
                ReportPostFragment fragInfo = new ReportPostFragment(newsfeed.getFeedId(), "1");
                fragInfo.show(getSupportFragmentManager(), "reportDialog");
            }

            @Override
            public void ReportUser(NewsFeedResponse.Newsfeed newsfeed, int position, boolean isReport) {
                if (isReport) {
                    ReportPostFragment fragInfo = new ReportPostFragment(newsfeed.getFeedId(), "3");
                    fragInfo.show(getSupportFragmentManager(), "reportDialog");
                } else {
                    // A block_status of "0" blocks the author; any other value, null included,
                    // unblocks. For example, "1" leads to callNetworkUnBlock.
                    if (newsfeed.getBlock_status() != null && newsfeed.getBlock_status().equalsIgnoreCase("0")) {
                        callNetworkBlock(newsfeed, position);
                    } else {
                        callNetworkUnBlock(newsfeed, position);
                    }
                }
            }

            @Override
            public void HidePost(NewsFeedResponse.Newsfeed newsfeed, int position) {
                // Stores the post's id in preferences and reloads the feed from offset 0.
                preferenceManager.setBlockPost(newsfeed.getFeedId());
                initCode(position, false,false);
            }

            @Override
            public void atLast(boolean isLastPos, int position, String load, int total, int pos, int comp_Sise) {
                if (comp_Sise < total) {
                    loadMoreSize += 10;
                    LoadMore(loadMoreSize, position, pos);
                }
            }

            @Override
            public void clickSave(NewsFeedResponse.Newsfeed newsfeed, int oitemposition) {
                // The current feedSave value is passed as status, and callSave flips it.
                callSave(newsfeed.getFeedId(), oitemposition, newsfeed.getFeedSave(), newsfeed);
            }

            @Override
            public void likeList(List<NewsFeedResponse.Like> like, int position) {
                // Shows who liked the post from the like list the row already holds.
                LikeListFragment likeListFragment = new LikeListFragment(like);
                likeListFragment.show(getSupportFragmentManager(), likeListFragment.getTag());
            }
        });
    }

    // Resets the composer inputs; filePath is emptied in place because the same list is handed to
    // every composer.
    public void clearData() {
        textPOST = "";
        filePath.clear();
    }

    // Opens the composer, in add mode or in edit mode for newsfeed, and turns its result into an
    // upload. Videos are released first so nothing keeps playing under the dialog, and the dialog
    // can't be cancelled by back or an outside touch.
    private void showCustomDialog(boolean isnew, NewsFeedResponse.Newsfeed newsfeed) {
        JCVideoPlayer.releaseAllVideos();
        UploadFeedDialogFragment videoDialogFragment = new UploadFeedDialogFragment(filePath, textPOST, valInt, isnew, newsfeed, MAX_VIDEO_DURATION);
        videoDialogFragment.show(getSupportFragmentManager(), "dialog");
        videoDialogFragment.setCancelable(false);
        videoDialogFragment.setUpInterface((optionSelect, selectedmedia, txt, isAddmode, feed, isVideo) -> {
            // Option 0 needs non-blank text, while options 1 and 2 go ahead with or without it.
            // For example, option 0 with "  " shows please_write_something and sends nothing.
            if ((txt != null && !txt.trim().isEmpty() && optionSelect == 0) || optionSelect == 1 || optionSelect == 2) {
                Tools.hideSoftKeyboard(TimelineActivity.this);
                // Each text field travels as its own text/plain body in the multipart request.
                RequestBody registerId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getRegisteredUserId());
                RequestBody owner_name = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUserName());
                RequestBody blockId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getBlockUnitName());
                RequestBody unitId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUnitId());
                RequestBody socId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId());
                RequestBody apiKey = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getApiKey());
                RequestBody txtAbout = RequestBody.create(MediaType.parse("text/plain"), txt);
                RequestBody query = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(optionSelect));
                RequestBody lang = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getLanguageId());

                encodedImage = RequestBody.create(MediaType.parse("text/plain"), "");
                // Starts empty so a post without selected media still sends an empty list of
                // parts.
                parts = new ArrayList<>();
                RequestBody cmd;
                StringBuilder previousImages = new StringBuilder();
                // Add mode and edit mode send different command names. Edit mode also sends the
                // feed id of the post being edited. Both are cleared first so values from an
                // earlier edit are not sent again.
                oldPic = null;
                feedId = null;
                if (isAddmode) {
                    cmd = RequestBody.create(MediaType.parse("text/plain"), "addFeedMultipart");
                } else {
                    cmd = RequestBody.create(MediaType.parse("text/plain"), "editFeed");
                    feedId = RequestBody.create(MediaType.parse("text/plain"), feed.getFeedId());
                }
                // i walks every selected item while j counts only new files, so new photos get
                // consecutive names: for [kept, new, new] the new ones become photo[0] and
                // photo[1]. For video, the cover goes into photo[j] and the video file into
                // feed_video[i].
                if (selectedmedia != null) {
                    parts = new ArrayList<>();
                    partsVideo = new ArrayList<>();
                    for (int i = 0, j = 0; i < selectedmedia.size(); i++) {
                        if (selectedmedia.get(i).isUri()) {
                            if (isVideo) {
                                parts.add(prepareFilePart("photo[" + j + "]", selectedmedia.get(i).getCoverPhoto(), true));
                                partsVideo.add(prepareFilePart("feed_video[" + i + "]", selectedmedia.get(i).getUrl(), true));
                            } else {
                                parts.add(prepareFilePart("photo[" + j + "]", selectedmedia.get(i).getUrl(), false));
                            }
                            j++;
                        } else {
                            // An item already on the server keeps only its file name, the text
                            // after the last '/', followed by a '~' separator: ".../a.jpg" adds
                            // "a.jpg~".
                            previousImages.append(selectedmedia.get(i).getUrl().substring(selectedmedia.get(i).getUrl().lastIndexOf('/') + 1));
                            previousImages.append("~");
                        }
                    }
                }
                // The kept names are read only once the loop above has collected them.
                if (!isAddmode) {
                    try {
                        if (!previousImages.toString().isEmpty() && previousImages.toString().length() > 0) {
                            // Drops the trailing '~', so "a.jpg~b.jpg~" becomes "a.jpg~b.jpg";
                            // with no kept images oldPic stays null.
                            oldPic = RequestBody.create(MediaType.parse("text/plain"), previousImages.substring(0, previousImages.length() - 1));
                            Tools.log("%%", "oldPic2: " + previousImages.substring(0, previousImages.length() - 1));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Options 1 and 2 also show the progress bar and post a notification.
                if (optionSelect == 1 || optionSelect == 2) {
                    uploading.setVisibility(View.VISIBLE);
                    mBuilder.setContentTitle(getString(R.string.app_name));
                    mBuilder.setContentText(preferenceManager.getJSONKeyStringObject("upload_in_progress"));
                    // Not auto-cancelled, so tapping the notification does not remove it.
                    mBuilder.setAutoCancel(false);
                    // indeterminate is true, so the max and progress values are not shown as a
                    // fraction.
                    mBuilder.setProgress(100, 100, true);
                    mBuilder.setLights(Color.RED, 1000, 300);
                    mBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
                    mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
                    mBuilder.setSmallIcon(R.drawable.logo);

                    mNotifyManager.notify(id, mBuilder.build());

                }
                // The post goes to the server; its answer hides the progress bar and, on success,
                // reloads the feed.
                uploadFeed = new UploadFeed(getCallSociety(), apiKey, cmd, socId, registerId, unitId, query, parts, partsVideo,
                        txtAbout, owner_name, blockId, optionSelect, mBuilder, mNotifyManager, oldPic, feedId, lang,
                        (isSuccess, message) -> runOnUiThread(() -> {
                            // runOnUiThread keeps these view changes on the main thread whichever
                            // thread UploadFeed reports from. Success reloads the feed from offset
                            // 0 and shows the server message; failure shows the no-connection
                            // text.
                            uploading.setVisibility(View.GONE);
                            if (isSuccess) {
                                initCode(0, false, false);
                                Tools.toast(TimelineActivity.this, message, VariableBag.SUCCESS);
                            } else {
                                Tools.toast(TimelineActivity.this, "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                            }
                        }));
                // UploadFeed gets this screen's notification builder and manager along with the
                // request bodies built above.
                uploadFeed.execute();

            } else {
                // An option 0 post without text: nothing is sent and the composer's result is
                // dropped.
                Tools.toast(TimelineActivity.this, preferenceManager.getJSONKeyStringObject("please_write_something"), VariableBag.ERROR);
            }
        });
    }

    // Wraps the file at path as a multipart/form-data part named partName, with the file's last
    // path segment as its filename. The file is read when the request body is written, not here,
    // so a missing file fails during the upload.
    private MultipartBody.Part prepareFilePart(String partName, String path, boolean isCover) {
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }


    // Gate for callLike; it is false until a feed load succeeds in initCode or LoadMore, and this
    // class never sets it back to false.
    boolean isLiked = false;

    // Reloads the feed and replaces the adapter. pos2, isNotify and isKeepScrollPos go to
    // setAdaptorInterface, and isNotify false also resets the offset to 0 first. The page size
    // sent is 0.
    public void initCode(int pos2, boolean isNotify, boolean isKeepScrollPos) {
        if (!isNotify) {
            loadMoreSize = 0;
        }
        getCallSociety().getNewsFeed("getFeedFast", preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(),
                        preferenceManager.getUnitId(), preferenceManager.getUserName(),
                        preferenceManager.getBlockUnitName(), loadMoreSize, 0,
                        "0", preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewsFeedResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error shows the no-connection toast and the no-data view in place of
                        // the list.
                        runOnUiThread(() -> {
                            Tools.toast(TimelineActivity.this, "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                            recy_feed.setVisibility(View.GONE);
                            linLayNoData.setVisibility(View.VISIBLE);
                            tv_no_data.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                            ps_bar.setVisibility(View.GONE);
                        });
                    }

                    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
                    @Override
                    public void onNext(NewsFeedResponse response) {
                        runOnUiThread(() -> {
                            // Skips all view work when the response arrives after the activity has
                            // started finishing.
                            if (!isFinishing()) {
                                String value = new Gson().toJson(response);

                                MAX_VIDEO_DURATION = response.getVideoDuration();

                                // Both branches cache the response under newsFeedResponse in
                                // preferences, success or not.
                                if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                    fab_add.show();
                                    // A count of 3 shows "3"; 0 hides only the count and leaves
                                    // its container shown.
                                    if (response.getUnreadNotification() > 0) {
                                        rel_timline_noti.setVisibility(View.VISIBLE);
                                        tv_noti_count_timeline.setVisibility(View.VISIBLE);
                                        tv_noti_count_timeline.setText("" + response.getUnreadNotification());
                                    } else {
                                        rel_timline_noti.setVisibility(View.VISIBLE);
                                        tv_noti_count_timeline.setVisibility(View.GONE);
                                    }
                                    preferenceManager.setObject("newsFeedResponse", response);
                                    recy_feed.setVisibility(View.VISIBLE);
                                    linLayNoData.setVisibility(View.GONE);
                                    ps_bar.setVisibility(View.GONE);

                                    newsFeedAdaptor = new NewsFeedAdaptorNew(response, TimelineActivity.this, false);
                                    // Stable ids are set before setAdapter, since RecyclerView
                                    // rejects the change once the adapter has observers.
                                    newsFeedAdaptor.setHasStableIds(true);
                                    recy_feed.setAdapter(newsFeedAdaptor);
                                    // Scrolling and callbacks are set only after setAdapter, so
                                    // they apply to the new adapter.
                                    setAdaptorInterface(isNotify, pos2, isKeepScrollPos);
                                    isLiked = true;
                                    // The newest post's id is stored as the last timeline id; the
                                    // catch covers an empty list, where get(0) throws.
                                    try {
                                        if (response.getNewsfeeds() != null) {
                                            preferenceManager.setLastTimeLineId(response.getNewsfeeds().get(0).getFeedId());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // Non-success: status 202 hides the add button, any other
                                    // status shows it, and the no-data view replaces the list.
                                    if (response.getStatus().equalsIgnoreCase("202")) {
                                        fab_add.hide();
                                    } else {
                                        fab_add.show();
                                    }
                                    preferenceManager.setObject("newsFeedResponse", response);
                                    recy_feed.setVisibility(View.GONE);
                                    linLayNoData.setVisibility(View.VISIBLE);
                                    tv_no_data.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                                    ps_bar.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                });
    }

    // The thumbnail a shared post carries (SharePost calls it off the main thread); the given
    // source calls it without holding it, so it is written here. null when it can't be read.
    private Bitmap getBitmapFromURL(String src) {
        try {
            // Any IOException, a malformed URL included, gives null; a stream that opens but holds
            // no decodable image also makes decodeStream return null.
            return android.graphics.BitmapFactory.decodeStream(new java.net.URL(src).openStream());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    // With a bitmap, writes it as a PNG to the app's external cache and sends it with the text
    // through a chooser; with null, shares the text alone through Shareable.
    public void onClickApp(Bitmap share_bitmap, String txt) {
        // relax the VM policy before sharing the cached image
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // A fresh builder has no checks enabled, so this replaces the process-wide VM policy with
        // one that detects nothing.
        StrictMode.setVmPolicy(builder.build());
        try {
            if (share_bitmap != null) {
                File cachePath = new File(this.getExternalCacheDir(), "images");
                // mkdirs returns false when the folder already exists, so the log line appears
                // only when it is first created.
                boolean isCacheFolder = cachePath.mkdirs();
                if (isCacheFolder) {
                    Tools.log("$$$", "created DIR: ");
                }
                String fileName = getString(R.string.app_name);
                FileOutputStream stream = new FileOutputStream(cachePath + "/" + fileName + ".png"); // overwrites this image every time
                // PNG is lossless, so the quality value 100 has no effect.
                share_bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                stream.close();
                File imagePath = new File(cachePath, getString(R.string.app_name) + ".png");
                // The authority must match the FileProvider declared for the app, and the cache
                // path must be one it exposes, or getUriForFile throws IllegalArgumentException.
                Uri uri = FileProvider.getUriForFile(this, VariableBag.FILE_PROVIDER_AUTHORITY, imagePath);
                if (uri != null) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    // Grants the receiving app read access to the content URI for this share.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(uri, getContentResolver().getType(uri));
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    intent.putExtra(Intent.EXTRA_TEXT, txt);
                    startActivity(Intent.createChooser(intent, "Choose an app"));
                }
            } else {
                new Shareable.Builder(this).message(txt).socialChannel(0).build().share();

            }
        } catch (IOException e) {
            // A failed write or close skips sharing, with no message to the user.
            e.printStackTrace();
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_timeline;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar's up arrow arrives as android.R.id.home; the keyboard is hidden before the
        // screen closes.
        if (itemId == android.R.id.home) {
            Tools.hideSoftKeyboard(TimelineActivity.this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Releasing videos here stops playback as soon as the screen leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
        super.onPause();
    }

    @Override
    public void onStop() {
        JCVideoPlayer.releaseAllVideos();
        super.onStop();
    }
}
