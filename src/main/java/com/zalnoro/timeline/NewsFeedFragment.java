/*
 * Shows the community timeline in a RecyclerView, pages it from the "getFeedFast" endpoint and
 * turns each adapter callback (profile, comment, edit, delete, like, save, hide, report, block,
 * share) into a dialog or a network call. onCreateView creates preferenceManager and call, so
 * every request method depends on it having run first. initCode fetches the first page, builds a
 * fresh NewsFeedAdaptorNew and hands it to setAdaptorInterface; the adapter's atLast callback then
 * drives LoadMore, which appends pages using the loadMoreSize offset. A post starts at the FAB or
 * an edit action and opens UploadFeedDialogFragment, whose result reaches onPostSubmitted through
 * NewsFeedRefreshUploadListener. onPostSubmitted builds multipart bodies and runs UploadFeed,
 * whose outcome comes back through onUploadFinished and onUploadResult and reloads the feed.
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
import android.graphics.Rect;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnoro.NewProfile.NewProfileFragment;
import com.zalnoro.R;
import com.zalnoro.activity.DashBoardActivity;
import com.zalnoro.feedvideoplayer.JCVideoPlayer;
import com.zalnoro.feedvideoplayer.JCVideoPlayerStandard;
import com.zalnoro.helper.UpdateImageHelper;
import com.zalnoro.memberProfile.NewMemberDetailsActivity;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.NewsFeedResponse;
import com.zalnoro.scalablevideoview.ScalableVideoView;
import com.zalnoro.timeline.adapter.NewsFeedAdaptorNew;
import com.zalnoro.utils.AsyncTaskCoroutine;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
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
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Silences the lint check on registerReceiver calls without an export flag; initCode's pre-O
 * branch registers without one.
 */
@SuppressLint("UnspecifiedRegisterReceiverFlag")
public class NewsFeedFragment extends Fragment {
    @BindView(R.id.fab_add)
    public FloatingActionButton fab_add;

    /**
     * Static, so every instance shares it. It starts at 30 and is overwritten by each first-page
     * response, then passed to UploadFeedDialogFragment as the video length limit.
     */
    private static int MAX_VIDEO_DURATION = 30;
    /**
     * Fixed notification id, so each new upload replaces the earlier progress notification instead
     * of adding another.
     */
    private final int id = 1;
    /**
     * Used both for the builder and for the channel created on Android O and later, so the two
     * must stay equal.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "10001";
    @BindView(R.id.recy_feed)
    public RecyclerView recy_feed;
    @BindView(R.id.tv_no_data)
    public TextView tv_no_data;
    /**
     * Replaced on every successful initCode and stays null until the first success; LoadMore
     * appends into whichever adapter is current.
     */
    public NewsFeedAdaptorNew newsFeedAdaptor;
    @BindView(R.id.linLayNoData)
    public LinearLayout linLayNoData;
    @BindView(R.id.lin_ps_load)
    public LinearLayout ps_bar;
    public SnappyLinearLayoutManager snappyLinearLayoutManager;
    public UploadFeed uploadFeed;
    /**
     * Holds the most recently opened post dialog; showCustomDialog overwrites it each time.
     */
    public UploadFeedDialogFragment uploadFeedDialogFragment;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    @BindView(R.id.uploading)
    public ProgressBar uploading;
    PreferenceManager preferenceManager;
    private RestCall call;
    private Tools tools;
    /**
     * Both are created in initCode; onPostSubmitted uses them for the progress notification, so
     * initCode must have run before a post is submitted.
     */
    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;
    /**
     * Set to true after a successful page load in initCode or LoadMore and never reset to false.
     */
    private boolean isLiked = false;
    /**
     * Start offset sent with each feed request. atLast adds 10 per page, so after two load-more
     * calls it is 20; initCode resets it to 0 unless isReset is true.
     */
    private int loadMoreSize = 0;
    private JCVideoPlayerStandard old_jc_video;
    /**
     * Non-null while registered. The null check in initCode keeps repeated reloads from
     * registering a second time, and onDestroy unregisters it and nulls it again.
     */
    private NotificationReceiver notificationReceiver;

    /**
     * Multipart state filled by onPostSubmitted and handed to UploadFeed. parts holds photo or
     * cover parts, partsVideo holds video parts, and both are rebuilt whenever the file list is
     * non-null.
     */
    public List<MultipartBody.Part> parts = null;
    public List<MultipartBody.Part> partsVideo = null;
    public RequestBody encodedImage = null;
    /**
     * oldPic carries the names of images kept during an edit and feedId the post being edited;
     * onPostSubmitted nulls both at the start of every submission.
     */
    public RequestBody oldPic = null;
    public RequestBody feedId = null;
    /**
     * When true, onViewCreated opens the post dialog once and then clears it.
     */
    private boolean check;
    private int valInt;
    /**
     * Files to preload into the post dialog. clearData empties it, and onCreateView replaces null
     * with an empty list.
     */
    public List<String> filePath = new ArrayList<>();
    private String textPOST;

    /**
     * With this constructor check stays false and filePath is an empty list, so no dialog opens on
     * its own.
     */
    public NewsFeedFragment() {
        // Required empty public constructor
    }

    /**
     * Opens the timeline with a post already prepared. The values live only in fields, not in
     * fragment arguments, so they exist only on this instance.
     */
    public NewsFeedFragment(boolean check, List<String> filePath, String textPOST, int valInt) {
        this.check = check;
        this.filePath = filePath;
        this.valInt = valInt;
        this.textPOST = textPOST;
    }

    /**
     * Loads the first page. With isReset true the offset from the last LoadMore is kept; otherwise
     * it goes back to 0. Each call also rebuilds the notification builder and channel, registers the
     * NotificationReceiver if it is not yet registered, and sets the FAB listener.
     */
    public void initCode(int adp_position, boolean isReset, boolean isScrollPos) {
        if (!isReset) {
            loadMoreSize = 0;
        }
        // First-page request with start offset loadMoreSize and a per-page value of 0. Work runs
        // on the io scheduler and results arrive on the main thread.
        call.getNewsFeed("getFeedFast", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                        preferenceManager.getUnitId(), preferenceManager.getUserName(), preferenceManager.getBlockUnitName(),
                        loadMoreSize, 0,"0",preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewsFeedResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The reply can arrive after the fragment has left the screen; the
                        // isVisible check skips view updates in that case.
                        if (isVisible()) {
                            Tools.toast(getActivity(), "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                            recy_feed.setVisibility(View.GONE);
                            linLayNoData.setVisibility(View.VISIBLE);
                            tv_no_data.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                            ps_bar.setVisibility(View.GONE);
                        }
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(NewsFeedResponse newsFeedResponse) {
                        if (isVisible()) {
                            new Gson().toJson(newsFeedResponse);
                            // Stored before the status is checked, so a failure response also
                            // updates the shared video limit.
                            MAX_VIDEO_DURATION = newsFeedResponse.getVideoDuration();
                            if (newsFeedResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                fab_add.show();
                                if (isVisible() && Delegate.newsFeedFragment != null) {
                                    // The unread badge shows the count, for example 3 unread shows
                                    // "3", and is hidden at 0. The timeline notification container
                                    // is made visible in both cases.
                                    if (newsFeedResponse.getUnreadNotification() > 0) {
                                        Delegate.dashBoardActivity.rel_timline_noti.setVisibility(View.VISIBLE);
                                        Delegate.dashBoardActivity.tv_noti_count_timeline.setVisibility(View.VISIBLE);
                                        Delegate.dashBoardActivity.tv_noti_count_timeline.setText("" + newsFeedResponse.getUnreadNotification());
                                    } else {
                                        Delegate.dashBoardActivity.rel_timline_noti.setVisibility(View.VISIBLE);
                                        Delegate.dashBoardActivity.tv_noti_count_timeline.setVisibility(View.GONE);
                                    }
                                } else if (isVisible() && Delegate.newsFeedFragment != null) {
                                    Delegate.dashBoardActivity.tv_noti_count_timeline.setVisibility(View.GONE);
                                    Delegate.dashBoardActivity.rel_timline_noti.setVisibility(View.VISIBLE);
                                }

                                Delegate.dashBoardActivity.iv_save_post.setVisibility(View.VISIBLE);


                                // The whole response is cached in preferences under
                                // "newsFeedResponse" on success and also in the failure branch
                                // below.
                                preferenceManager.setObject("newsFeedResponse", newsFeedResponse);
                                recy_feed.setVisibility(View.VISIBLE);
                                linLayNoData.setVisibility(View.GONE);
                                ps_bar.setVisibility(View.GONE);
                                // A new adapter is created on each load, so pages appended by
                                // LoadMore are dropped. Stable ids must be set before setAdapter,
                                // because RecyclerView rejects the change once the adapter has
                                // observers.
                                newsFeedAdaptor = new NewsFeedAdaptorNew(newsFeedResponse, requireActivity(), false);
                                newsFeedAdaptor.setHasStableIds(true);
                                recy_feed.setAdapter(newsFeedAdaptor);
                                // Scroll position and callbacks are applied after the adapter is
                                // attached, because the callbacks are set on this new adapter.
                                setAdaptorInterface(isReset, adp_position, isScrollPos);
                                isLiked = true;
                                // An empty feed list makes get(0) throw; the catch then leaves the
                                // previously stored last timeline id unchanged.
                                try {
                                    if (newsFeedResponse.getNewsfeeds() != null)
                                        preferenceManager.setLastTimeLineId(newsFeedResponse.getNewsfeeds().get(0).getFeedId());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // Status "202" hides the FAB and shows the server message in a
                                // non-cancelable dialog; any other failure keeps the FAB. Both
                                // paths then show the empty view.
                                if (newsFeedResponse.getStatus().equalsIgnoreCase("202")) {
                                    fab_add.hide();
                                    FincasysDialog fincasysDialog = new FincasysDialog(requireContext(), 5);
                                    fincasysDialog.setTitleText(newsFeedResponse.getMessage());
                                    fincasysDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("ok"));
                                    fincasysDialog.setCancelable(false);
                                    fincasysDialog.setConfirmClickListener(clickListener -> {
                                        clickListener.dismiss();
                                    });
                                    fincasysDialog.show();
                                } else
                                    fab_add.show();

                                preferenceManager.setObject("newsFeedResponse", newsFeedResponse);
                                recy_feed.setVisibility(View.GONE);
                                linLayNoData.setVisibility(View.VISIBLE);
                                tv_no_data.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                                ps_bar.setVisibility(View.GONE);
                            }
                        }
                    }
                });

        // The builder and channel are rebuilt on every load. Creating a channel whose id already
        // exists does not reset its importance, lights or vibration, so only the first creation
        // sets them.
        mNotifyManager = (NotificationManager) requireActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(requireActivity(), NOTIFICATION_CHANNEL_ID);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_NAME = "NOTIFICATION_CHANNEL_NAME";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400});
            mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            mNotifyManager.createNotificationChannel(notificationChannel);
        }
        String enableNotificationListenerAlertDialog = Settings.Secure.getString(requireActivity().getContentResolver(), "enabled_notification_listeners");
        String packageName = requireActivity().getPackageName();

        if (enableNotificationListenerAlertDialog != null) {
            enableNotificationListenerAlertDialog.contains(packageName);
        }

        // Registered on the activity, not the fragment, so onDestroy must unregister it through
        // requireActivity().
        if (notificationReceiver == null) {
            notificationReceiver = new NotificationReceiver();
            IntentFilter intentFilter = new IntentFilter();
            // The receiver responds only to broadcasts carrying this action string.
            intentFilter.addAction("com.exampleassociates.utils");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                requireActivity().registerReceiver(notificationReceiver, intentFilter, Context.RECEIVER_EXPORTED);
            else
                requireActivity().registerReceiver(notificationReceiver, intentFilter);
        }
        // clearData runs first so that a new post opens with no leftover text or files from a
        // constructor-supplied post or an earlier edit.
        fab_add.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                clearData();
                showCustomDialog(true, null);
            }
        });

    }

    /**
     * Resets the pending text and files. It relies on filePath being non-null, which onCreateView
     * guarantees.
     */
    public void clearData() {
        textPOST = "";
        filePath.clear();
    }

    /**
     * Gives view-model factories an empty set of creation extras instead of the framework
     * defaults.
     */
    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    /**
     * Chooses the scroll target. If isReset is true or isScrollPos is true, it scrolls to
     * adp_position; otherwise it scrolls to the top. Because HidePost and confirmDelete pass false
     * for both, they return to the top even though they pass a position.
     */
    private void setAdaptorInterface(boolean isReset, int adp_position, boolean isScrollPos) {
        if (isReset) {
            recy_feed.scrollToPosition(adp_position);
            Tools.log("@@", "onNext: " + adp_position);
        } else {
            if (isScrollPos) {
                recy_feed.scrollToPosition(adp_position);
            } else
                recy_feed.scrollToPosition(0);
        }

        // Must be called for every new adapter instance, because initCode replaces the adapter on
        // each load.
        newsFeedAdaptor.setUpInterface(new NewsFeedAdaptorNew.FeedInterface() {
            @Override
            public void profile(String id, String type) {
                try {
                    // A poster id of "0" has no profile to open, so a toast is shown instead. The
                    // catch also absorbs a failed cast if the host activity is not
                    // DashBoardActivity.
                    if (id.equalsIgnoreCase("0")) {
                        Toast.makeText(getActivity(), "Access Denied", Toast.LENGTH_SHORT).show();
                    } else {
                        // The user's own id opens their profile inside the dashboard and hides the
                        // timeline badge. Any other id opens the member details screen, passing
                        // type as the name.
                        if (id.equalsIgnoreCase(preferenceManager.getRegisteredUserId())) {
                            ((DashBoardActivity) requireActivity()).rel_timline_noti.setVisibility(View.GONE);
                            ((DashBoardActivity) requireActivity()).addFrag(new NewProfileFragment(), preferenceManager.getJSONKeyStringObject("my_profile"), 0);
                        } else {
                            Intent intent = new Intent(getActivity(), NewMemberDetailsActivity.class);
                            intent.putExtra("recidentId", id);
                            intent.putExtra("recidentName", type);
                            startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void comment(NewsFeedResponse.Newsfeed newsfeed, int position) {
                // setUp is called after show(). The sheet reports on dismiss, and the comment
                // status becomes "1" only when isLoaded is true and commentChk is "1"; in every
                // other case it becomes "0", and then the row is redrawn.
                FeedCommentSheetFragment feedCommentSheetFragment = new FeedCommentSheetFragment(newsfeed);
                feedCommentSheetFragment.show(getChildFragmentManager(), feedCommentSheetFragment.getTag());
                feedCommentSheetFragment.setUp(new FeedCommentSheetFragment.SheetDismissInterface() {
                    @Override
                    public void dismiss(boolean isLoaded, String commentChk) {
                        Tools.log("@@", "comment: " + isLoaded);
                        if (commentChk.equalsIgnoreCase("1") && isLoaded) {
                            newsfeed.setCommentStatus("1");
                        } else {
                            newsfeed.setCommentStatus("0");
                        }

                        newsFeedAdaptor.notifyItemChanged(position);
                    }
                });
            }

            @Override
            public void clickEdit(NewsFeedResponse.Newsfeed newsfeed, int position) {
                clearData();
                showCustomDialog(false, newsfeed);
            }

            @Override
            public void delete(NewsFeedResponse.Newsfeed newsfeed, int position) {
                // Only opens a confirmation; the request is sent from confirmDelete.
                callDelete(newsfeed.getFeedId(), position);
            }

            @Override
            public void like(NewsFeedResponse.Newsfeed newsfeed, int position, String isStatus) {
                // isStatus is the like state before the tap; callLike flips it.
                callLike(newsfeed.getFeedId(), isStatus, position, newsfeed);
            }

            @Override
            public void likeList(List<NewsFeedResponse.Like> likes, int position) {
                // Shows the like list already held by the feed item, with no request.
                LikeListFragment likeListFragment = new LikeListFragment(likes);
                likeListFragment.show(getChildFragmentManager(), likeListFragment.getTag());
            }

            @Override
            public void fullVideoView(ScalableVideoView scalableVideoView, String videoUrl) {
                // Only pauses the inline player; no full-screen view is opened here.
                scalableVideoView.pause();
            }

            @Override
            public void playVid(ScalableVideoView scalableVideoView, ImageView imgPlay) {

            }

            @Override
            public void atLast(boolean isLoaded, int adp_position, String text, int count, int perpage,
                               int REQ) {
                // Fetches the next page only while REQ is below count. The offset always grows by
                // 10, whatever perpage is. For example, with count 25 and REQ 10, loadMoreSize
                // goes from 0 to 10 and LoadMore(10, position, perpage) runs.
                if (REQ < count) {
                    loadMoreSize = loadMoreSize + 10;
                    LoadMore(loadMoreSize, adp_position, perpage);
                }
            }

            @Override
            public void clickSave(NewsFeedResponse.Newsfeed newsfeed, int adapterPosition) {
                // Passes the current save flag; callSave flips it locally.
                callSave(newsfeed.getFeedId(), adapterPosition, newsfeed.getFeedSave(), newsfeed);
            }

            @Override
            public void HidePost(NewsFeedResponse.Newsfeed newsfeed, int adapterPosition) {
                // Stores the post id as blocked in preferences and reloads the first page from
                // offset 0, scrolled to the top.
                preferenceManager.setBlockPost(newsfeed.getFeedId());
                initCode(adapterPosition,false,false);
            }

            @Override
            public void ReportUser(NewsFeedResponse.Newsfeed newsfeed, int adapterPosition, boolean isPost) {
                // A post report is sent with type "3"; clickReport uses "1". For users,
                // block_status "0" leads to a block and any other value, including null, leads to
                // an unblock.
                if (isPost) {
                    new ReportPostFragment(newsfeed.getFeedId(), "3")
                            .show(getChildFragmentManager(), "reportDialog");
                } else {
                    if (newsfeed.getBlock_status() != null && newsfeed.getBlock_status().equalsIgnoreCase("0")) {
                        callNetworkBlock(newsfeed, adapterPosition);
                    } else {
                        callNetworkUnBlock(newsfeed, adapterPosition);
                    }
                }
            }

            @Override
            public void clickReport(NewsFeedResponse.Newsfeed newsfeed, int adapterPosition) {
                new ReportPostFragment(newsfeed.getFeedId(), "1")
                        .show(getChildFragmentManager(), "reportDialog");
            }

            @Override
            public void SharePost(NewsFeedResponse.Newsfeed newsfeed, int adapterPosition) {
                // Built off the main thread. Runs of two or more whitespace characters collapse to
                // one space, so "a   b" becomes "a b". Archive posts share feedPic; advertisements
                // share their first picture if it is present and non-empty, else the poster's
                // picture; every other type shares the poster's picture.
                new Thread(() -> {
                    String text = newsfeed.getDescription().replaceAll("\\s{2,}", " ").trim();

                    if (newsfeed.getUpload_by_type().equalsIgnoreCase("archive"))
                        Tools.shareThroughApp(newsfeed.getUserName() + " ", text, Uri.parse(newsfeed.getFeedPic()),
                                true, requireActivity(), preferenceManager);
                    else if(newsfeed.getUpload_by_type().equalsIgnoreCase("advertisement"))
                    {
                        if(newsfeed.getPic()!=null && newsfeed.getPic().size()>0 && newsfeed.getPic().get(0).getImage()!=null && !newsfeed.getPic().get(0).getImage().isEmpty())
                            Tools.shareThroughApp(newsfeed.getUserName() + " ", text, Uri.parse(newsfeed.getPic().get(0).getImage()),
                                true, requireActivity(), preferenceManager);
                        else
                            Tools.shareThroughApp(newsfeed.getUserName() + " ", text, Uri.parse(newsfeed.getUserPropic()),
                                    true, requireActivity(), preferenceManager);
                    }
                    else
                        Tools.shareThroughApp(newsfeed.getUserName() + " ", text, Uri.parse(newsfeed.getUserPropic()),
                                true, requireActivity(), preferenceManager);

                }).start();
            }
        });
    }

    /**
     * Same endpoint as initCode, but it passes perpage and appends through upEndDData instead of
     * replacing the adapter. Failure statuses are ignored and errors only raise a toast.
     */
    private void LoadMore(int loadMoreSize, int position, int perpage) {
        call.getNewsFeed("getFeedFast", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                        preferenceManager.getUnitId(), preferenceManager.getUserName(), preferenceManager.getBlockUnitName(),
                        loadMoreSize, perpage,"0",preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewsFeedResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isVisible()) {
                            Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onNext(NewsFeedResponse newsFeedResponse) {
                        if (isVisible()) {
                            new Gson().toJson(newsFeedResponse);
                            if (newsFeedResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                recy_feed.setVisibility(View.VISIBLE);
                                linLayNoData.setVisibility(View.GONE);
                                ps_bar.setVisibility(View.GONE);
                                if (newsFeedAdaptor != null) {
                                    newsFeedAdaptor.upEndDData(newsFeedResponse, position);
                                    Tools.log("@@", "onNext: " + position);
                                }
                                isLiked = true;
                            }
                        }
                    }
                });
    }

    /**
     * Stops inline videos and reloads from offset 0. The spinner is hidden after a fixed 2.5
     * seconds, whether or not the response has arrived.
     */
    void refreshFeed() {
        JCVideoPlayer.releaseAllVideos();
        initCode(0,false,false);
        new Handler().postDelayed(this::stopRefresh, 2500);
    }

    /**
     * Touches views, so it must run on the UI thread, which onUploadFinished ensures. Success
     * reloads the feed, removes the image directory and shows msg; failure shows the no-connection
     * text and ignores msg.
     */
    void onUploadResult(boolean isSucess, String msg) {
        if (isVisible())
            uploading.setVisibility(View.GONE);
        if (isSucess) {
            // If the directory does not exist, deleteRecursive finds no directory, and the final
            // delete() returns false without throwing.
            File myDir = new File("/storage/emulated/0/AppMedia/.Images/");
            initCode(0,false,false);
            deleteRecursive(myDir);
            Tools.toast(requireActivity(), msg, VariableBag.SUCCESS);
        } else {
            Tools.toast(requireActivity(), ""+preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
        }
    }

    /**
     * The result is dropped while the fragment is not visible, so the progress bar stays as it was
     * and no toast appears.
     */
    void onUploadFinished(boolean isSucess, String msg) {
        if (isVisible()) {
            requireActivity().runOnUiThread(() -> onUploadResult(isSucess, msg));
        }
    }

    void onPostSubmitted(int uploadType, List<UpdateImageHelper> filePath, String textPost, boolean isDeleted, NewsFeedResponse.Newsfeed newsfeed, boolean isVideo) {
        // type 0 needs text, types 1 and 2 are accepted as they are
        if (!((textPost != null && textPost.trim().length() > 0 && uploadType == 0) || uploadType == 1 || uploadType == 2)) {
            // Also reached for any uploadType other than 0, 1 or 2, whatever the text holds.
            Tools.toast(getActivity(), "" + preferenceManager.getJSONKeyStringObject("please_write_something"), VariableBag.ERROR);
        } else {
            Tools.hideSoftKeyboard(requireActivity());
            // Each value travels as a plain-text multipart field of the upload request.
            RequestBody userid = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getRegisteredUserId());
            RequestBody user_name = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUserName());
            RequestBody block_unit = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getBlockUnitName());
            RequestBody unit_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUnitId());
            RequestBody scoietyid = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId());
            RequestBody type = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getApiKey());
            RequestBody description = RequestBody.create(MediaType.parse("text/plain"), "" + textPost);
            RequestBody uploadTypeBD = RequestBody.create(MediaType.parse("text/plain"), "" + uploadType);
            RequestBody uploadLanguage = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getLanguageId());
            encodedImage = RequestBody.create(MediaType.parse("text/plain"), "");
            parts = new ArrayList<>();

            StringBuilder oldImageName = new StringBuilder();
            RequestBody actionName;
            // Cleared so values from an earlier edit are not sent again.
            oldPic = null;
            feedId = null;
            // isDeleted true creates a new post with no feed id. False edits newsfeed, which must
            // then be non-null because its id is read.
            if (isDeleted) {
                actionName = RequestBody.create(MediaType.parse("text/plain"), "addFeedMultipart");
            } else {
                actionName = RequestBody.create(MediaType.parse("text/plain"), "editFeed");
                feedId = RequestBody.create(MediaType.parse("text/plain"), newsfeed.getFeedId());
            }


            // c counts only new files, so their indices stay contiguous. For example, [kept a.jpg,
            // new x, kept b.jpg, new y] gives photo[0]=x, photo[1]=y and kept names
            // "a.jpg~b.jpg~". For video, the cover goes into photo[c] and the video into
            // feed_video[c].
            if (filePath != null) {
                int c = 0;
                parts = new ArrayList<>();
                partsVideo = new ArrayList<>();
                for (int j = 0; j < filePath.size(); j++) {
                    if (filePath.get(j).isUri()) {
                        if (isVideo) {
                            MultipartBody.Part part = prepareFilePart("photo[" + c + "]", filePath.get(j).getCoverPhoto(), true);
                            parts.add(part);

                            MultipartBody.Part partVideo = prepareFilePart("feed_video[" + c + "]", filePath.get(j).getUrl(), true);
                            partsVideo.add(partVideo);
                        } else {
                            MultipartBody.Part part = prepareFilePart("photo[" + c + "]", filePath.get(j).getUrl(), false);
                            parts.add(part);
                        }
                        c++;
                    } else {
                        // Keeps only the text after the last '/', so "/x/feed/a.jpg" becomes
                        // "a.jpg"; "~" separates names.
                        oldImageName.append(filePath.get(j).getUrl().substring(filePath.get(j).getUrl().lastIndexOf('/') + 1));
                        oldImageName.append("~");
                    }
                }
            }

            // Applies only to edits. The trailing "~" is cut, so "a.jpg~b.jpg~" becomes
            // "a.jpg~b.jpg"; with no kept images oldPic stays null.
            if (!isDeleted) {
                try {
                    if (!oldImageName.toString().isEmpty() && oldImageName.toString().length() > 0) {
                        oldPic = RequestBody.create(MediaType.parse("text/plain"), oldImageName.substring(0, oldImageName.length() - 1));
                        Tools.log("%%", "oldPic2: " + oldImageName.substring(0, oldImageName.length() - 1));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Only upload types 1 and 2 show the progress bar and notification. setProgress with
            // indeterminate true shows a moving bar, and the later setAutoCancel(true) is the one
            // that takes effect.
            if (uploadType == 1 || uploadType == 2) {
                //Progress post upload
                if (isVisible())
                    uploading.setVisibility(View.VISIBLE);
                mBuilder.setContentTitle(getString(R.string.app_name))
                        .setContentText(preferenceManager.getJSONKeyStringObject("upload_in_progress"))
                        .setAutoCancel(false)
                        .setProgress(100, 100, true)
                        .setLights(Color.RED, 1000, 300)
                        .setDefaults(Notification.DEFAULT_VIBRATE)
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        .setAutoCancel(true)
                        .setSmallIcon(R.drawable.logo);
                mNotifyManager.notify(id, mBuilder.build());
            }

            // Receives the builder and manager so it can change the same notification. Its
            // callback runs onUploadFinished directly rather than through a
            // NewsFeedRefreshUploadListener.
            AsyncTaskCoroutine<Void, String> uploadTask = new UploadFeed(call, type, actionName, scoietyid, userid, unit_id, uploadTypeBD, parts, partsVideo, description, user_name, block_unit, uploadType, mBuilder, mNotifyManager, oldPic, feedId,uploadLanguage, new UploadFeed.UploadData() {
                @Override
                public void upload(boolean isSucess, String msg) {
                    onUploadFinished(isSucess, msg);
                }
            });
            uploadTask.execute();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_news_feed, container, false);
        // Views are bound before anything else touches the fields annotated with @BindView.
        ButterKnife.bind(this, v);

        // Other screens reach this instance through the static Delegate field; onStop reads it
        // back.
        Delegate.newsFeedFragment = this;
        preferenceManager = new PreferenceManager(requireActivity());
        // Built after preferenceManager because the base URL, API key and password all come from
        // it.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        tools = new Tools(getActivity());
        // A null list from the four-argument constructor is replaced so clearData and the dialog
        // can use it.
        if (filePath == null) {
            filePath = new ArrayList<>();
        }
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The initial state shows only the loader. The FAB stays hidden until a load succeeds, and
        // the snap manager centres each item as scrolling settles.
        Delegate.dashBoardActivity.iv_save_post.setVisibility(View.VISIBLE);
        recy_feed.setVisibility(View.GONE);
        linLayNoData.setVisibility(View.GONE);
        ps_bar.setVisibility(View.VISIBLE);
        snappyLinearLayoutManager = new SnappyLinearLayoutManager(getActivity());
        snappyLinearLayoutManager.setSnapType(SnapType.CENTER);
        snappyLinearLayoutManager.setSnapInterpolator(new DecelerateInterpolator());
        recy_feed.setLayoutManager(snappyLinearLayoutManager);
        fab_add.hide();
        swipe.setOnRefreshListener(new NewsFeedRefreshUploadListener(this));
        initCode(0,false,false);

        // check is cleared so a view recreated from the back stack does not open the dialog again.
        if (check) {
            showCustomDialog(true, null);
            check = false;
        }
    }

    /**
     * b true means a new post with a null newsfeed; false means editing newsfeed. Videos are
     * released first so nothing plays behind the dialog. The dialog's post callback reaches
     * onPostSubmitted through a new listener.
     */
    private void showCustomDialog(boolean b, NewsFeedResponse.Newsfeed newsfeed) {
        JCVideoPlayer.releaseAllVideos();

        uploadFeedDialogFragment = new UploadFeedDialogFragment(filePath, textPOST, valInt, b, newsfeed, MAX_VIDEO_DURATION);
        uploadFeedDialogFragment.show(getChildFragmentManager(), "dialog");
        uploadFeedDialogFragment.setCancelable(false);
        uploadFeedDialogFragment.setUpInterface(new NewsFeedRefreshUploadListener(this));
    }

    private void callDelete(String feedId, int adapterPosition) {
        FincasysDialog fincasysDialog = new FincasysDialog(requireContext(), 4);
        fincasysDialog.setTitleText(preferenceManager.getJSONKeyStringObject("do_you_want_to_delete_this_post"));
        fincasysDialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
        fincasysDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
        fincasysDialog.setCancelable(false);
        fincasysDialog.setCancelClickListener(clickListener -> {
            clickListener.dismiss();
        });

        fincasysDialog.setConfirmClickListener(clickListener -> {
            confirmDelete(feedId, adapterPosition, clickListener);
        });
        fincasysDialog.show();
    }

    /**
     * The dialog is dismissed as soon as the request starts, not when it ends. On success the
     * first page is reloaded from offset 0 and scrolled to the top.
     */
    void confirmDelete(String feedId, int position, FincasysDialog clickListener) {
        tools.showLoading();

        call.deleteFeed("deleteFeed", feedId, preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                        preferenceManager.getUnitId(), preferenceManager.getUserName(), preferenceManager.getBlockUnitName(),
                        preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        tools.stopLoading();
                        // Checks isAdded rather than isVisible, so the toast also appears while
                        // the fragment is attached but hidden.
                        if (isAdded()) {
                            Tools.toast(getActivity(), preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                        }
                    }

                    @Override
                    public void onNext(CommonResponse commonResponse) {
                        tools.stopLoading();
                        new Gson().toJson(commonResponse);
                        if (commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            initCode(position,false,false);
                        }
                    }
                });
        clickListener.dismiss();
    }

    /**
     * On success the item's block_status becomes "1" and the row is redrawn. The server message is
     * shown whatever the status.
     */
    private void callNetworkBlock(NewsFeedResponse.Newsfeed newsfeed, int adapterPosition) {
        tools.showLoading();

        call.blockChatUser("chatBlock", preferenceManager.getRegisteredUserId(), newsfeed.getUserId(),
                        preferenceManager.getSocietyId(),preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Tools.log("retrofitCall", "onError: " + e);
                        tools.stopLoading();
                    }

                    @Override
                    public void onNext(CommonResponse commonResponse) {
                        tools.stopLoading();
                        new Gson().toJson(commonResponse);
                        if (commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            newsfeed.setBlock_status("1");
                            newsFeedAdaptor.notifyItemChanged(adapterPosition);
                            Tools.toast(getActivity(), commonResponse.getMessage(), 1);
                        } else {
                            Tools.toast(getActivity(), commonResponse.getMessage(), 1);
                        }
                    }
                });
    }

    /**
     * Mirror of callNetworkBlock, with block_status set back to "0" on success.
     */
    private void callNetworkUnBlock(NewsFeedResponse.Newsfeed newsfeed, int adapterPosition) {
        tools.showLoading();

        call.unBlockChatUser("chatUnBlock", preferenceManager.getRegisteredUserId(), newsfeed.getUserId(),
                        preferenceManager.getSocietyId(),preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Tools.log("retrofitCall", "onError: " + e);
                        tools.stopLoading();
                    }

                    @Override
                    public void onNext(CommonResponse commonResponse) {
                        tools.stopLoading();
                        new Gson().toJson(commonResponse);
                        if (commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            newsfeed.setBlock_status("0");
                            newsFeedAdaptor.notifyItemChanged(adapterPosition);
                            Tools.toast(getActivity(), commonResponse.getMessage(), 1);
                        } else {
                            Tools.toast(getActivity(), commonResponse.getMessage(), 1);
                        }
                    }
                });
    }

    /**
     * The flag flips locally right after the request starts: "1" becomes "0" and anything else
     * becomes "1". The reply and any error are not read, so the local change stays as it is.
     */
    private void callSave(String feedId, int adapterPosition, String feedSave, NewsFeedResponse.Newsfeed newsfeed) {
        call.saveFeed("saveFeed", feedId, preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                        preferenceManager.getUnitId(), preferenceManager.getUserName(), preferenceManager.getBlockUnitName(),
                        feedSave, preferenceManager.getLanguageId())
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

        if (feedSave.equalsIgnoreCase("1")) {
            newsfeed.setFeedSave("0");
        } else {
            newsfeed.setFeedSave("1");
        }
        newsFeedAdaptor.notifyData(adapterPosition);
    }

    public void onClickApp(Bitmap scannerResult, String text) {
        // Replaces the VM policy with one that has no checks enabled.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        if (scannerResult != null) {
            try {
                File file = new File(getContext().getExternalCacheDir(), "images");
                // mkdirs returns false when the directory already exists; the write below still
                // proceeds in that case.
                boolean success = file.mkdirs();
                if (success) {
                    Tools.log("$$$", "created DIR: ");
                }

                // The file name is fixed, so each share overwrites the previous image.
                OutputStream out = new FileOutputStream(file + "/" + getString(R.string.app_name) + ".png");
                scannerResult.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();

                File mainImage = new File(file, getString(R.string.app_name) + ".png");
                // The share goes out as a content URI with a read grant, not a file path. Without
                // a bitmap, only the text is shared through Shareable.
                Uri screenshotUri = FileProvider.getUriForFile(getContext(),
                        VariableBag.FILE_PROVIDER_AUTHORITY,
                        mainImage);

                if (screenshotUri != null) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(screenshotUri, getContext().getContentResolver().getType(screenshotUri));

                    intent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    intent.putExtra(Intent.EXTRA_TEXT, text);

                    startActivity(Intent.createChooser(intent, "Choose an app"));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Shareable shareable = new Shareable.Builder(getActivity()).message(text).socialChannel(0).build();
            shareable.share();
        }
    }

    /**
     * Both branches build the File the same way. The part's file name is the file's own name, and
     * OkHttp reads the file only when the request body is written.
     */
    private MultipartBody.Part prepareFilePart(String partName, String fileUri, boolean isCompress) {
        File file;
        if (isCompress) {
            file = new File(fileUri);
        } else {
            file = new File(fileUri);
        }
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    /**
     * Static, so the activity-level registration holds no reference to the fragment.
     */
    public static class NotificationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast with no extras is ignored.
            Bundle extras = intent.getExtras();
            if (extras == null) return;
            extras.getString("not_key");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // FLAG_SECURE blocks screenshots and screen recording of the window while the preference
        // is set.
        if (preferenceManager.getKeyValueBoolean(VariableBag.SCREEN_SORT_TIMELINE)) {
            requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    public void onPause() {
        // Stops inline playback whenever the fragment leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
        super.onPause();
    }


    @Override
    public void onStop() {
        JCVideoPlayer.releaseAllVideos();
        // Cleared once the feed is no longer on screen; onResume sets it again.
        requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);

        // Depends on Delegate.newsFeedFragment, which onCreateView sets. Dashboard timeline
        // controls are hidden once the feed is off screen.
        if (!Delegate.newsFeedFragment.isVisible()) {
            Delegate.dashBoardActivity.rel_timline_noti.setVisibility(View.GONE);
            Delegate.dashBoardActivity.iv_save_post.setVisibility(View.GONE);
        }

        super.onStop();
    }

    @Override
    public void onDestroy() {
        JCVideoPlayer.releaseAllVideos();
        // Unregisters only what initCode registered and nulls the field so a second onDestroy does
        // nothing.
        if (notificationReceiver != null) {
            requireActivity().unregisterReceiver(notificationReceiver);
            notificationReceiver = null;
        }
        Delegate.dashBoardActivity.rel_timline_noti.setVisibility(View.GONE);
        Delegate.dashBoardActivity.iv_save_post.setVisibility(View.GONE);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        JCVideoPlayer.releaseAllVideos();
        // Hides the dashboard timeline controls again in case onStop left them visible.
        Delegate.dashBoardActivity.rel_timline_noti.setVisibility(View.GONE);
        Delegate.dashBoardActivity.iv_save_post.setVisibility(View.GONE);
        super.onDetach();
    }

    /**
     * Posted by refreshFeed 2.5 seconds after a pull to refresh.
     */
    void stopRefresh() {
        swipe.setRefreshing(false);
    }

    /**
     * Likes are ignored until one page has loaded successfully (isLiked). After that the like list
     * is changed locally without waiting for the server; a failed request undoes the change.
     */
    private void callLike(String feedId, String isStatus, int adapterPosition, NewsFeedResponse.Newsfeed newsfeed) {
        if (isLiked) {
            // A shallow copy taken before the local edit, so onError can restore the exact earlier
            // list; a null list is restored as null.
            List<NewsFeedResponse.Like> likesBefore = newsfeed.getNewslike() == null ? null : new ArrayList<>(newsfeed.getNewslike());
            call.addFeedLike("likeFeedNew", newsfeed.getUpload_by_type(), feedId, preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                            preferenceManager.getUnitId(), preferenceManager.getUserName(), preferenceManager.getBlockUnitName(), isStatus,
                            preferenceManager.getLanguageId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CommonResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // The local change below is undone.
                            newsfeed.setLikeStatus(isStatus);
                            newsfeed.setNewslike(likesBefore);
                            if (isAdded()) {
                                Tools.toast(getActivity(), preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                                newsFeedAdaptor.notifyData(adapterPosition);
                            }
                        }

                        @Override
                        public void onNext(CommonResponse commonResponse) {
                        }
                    });
            // isStatus "0" adds a like built from the stored profile values; for example, with 2
            // likes the item becomes status "1" with 3 likes. Any other value sets status "0" and
            // removes the entries matching the user's id.
            List<NewsFeedResponse.Like> newslike = newsfeed.getNewslike();

            if (isStatus.equalsIgnoreCase("0")) {
                newsfeed.setLikeStatus("1");
                if (newslike != null) {
                    NewsFeedResponse.Like like = new NewsFeedResponse.Like();
                    like.setFeedId(newsfeed.getFeedId());
                    like.setUser_id(preferenceManager.getRegisteredUserId());
                    like.setBlock_name(preferenceManager.getKeyValueString(VariableBag.Company_Name));
                    like.setUser_name(preferenceManager.getUserName());
                    like.setUserProfilePic(preferenceManager.getKeyValueString("userProfile"));
                    like.setShort_name(preferenceManager.getKeyValueString(VariableBag.ShortName));
                    newslike.add(like);
                } else {
                    // A feed with no like list gets a new list holding only this user's like.
                    newslike = new ArrayList<>();
                    NewsFeedResponse.Like like = new NewsFeedResponse.Like();
                    like.setFeedId(newsfeed.getFeedId());
                    like.setUser_id(preferenceManager.getRegisteredUserId());
                    like.setBlock_name(preferenceManager.getKeyValueString(VariableBag.Company_Name));
                    like.setUser_name(preferenceManager.getUserName());
                    like.setUserProfilePic(preferenceManager.getKeyValueString("userProfile"));
                    like.setShort_name(preferenceManager.getKeyValueString(VariableBag.ShortName));
                    newslike.add(like);
                }
            } else {
                newsfeed.setLikeStatus("0");
                if (newslike != null) {
                    for (int i = 0; i < newslike.size(); i++) {
                        if (newslike.get(i).getUser_id().equalsIgnoreCase(preferenceManager.getRegisteredUserId())) {
                            newslike.remove(i);
                        }
                    }
                }
            }
            newsfeed.setNewslike(newslike);
            newsFeedAdaptor.notifyData(adapterPosition);
        }
    }

    /**
     * Deletes children depth-first, because File.delete fails on a non-empty directory.
     * requireNonNull throws if listFiles returns null on an I/O error.
     */
    private void deleteRecursive(File dir) {
        if (dir.isDirectory()) {
            File[] children = dir.listFiles();
            Objects.requireNonNull(children);
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        dir.delete();
    }

    /**
     * Requires the view to lie strictly inside recy_feed's drawing rect. With rect 0–1000, a view
     * at y 100 with height 300 gives true, while one at y 800 with height 300 ends at 1100 and
     * gives false.
     */
    private boolean isViewVisible(View view) {
        Rect scrollBounds = new Rect();
        recy_feed.getDrawingRect(scrollBounds);
        float top = view.getY();
        float bottom = top + view.getHeight();
        return (scrollBounds.top < top) && (scrollBounds.bottom > bottom);
    }
}
