/*
 * Shows the signed-in user's timeline feed in a list and handles each post action: like, save,
 * delete, block, report, share, comment, and posting or editing a feed. onViewCreated builds the
 * preference store, the REST client and the loading helper, then calls initCode. initCode fetches
 * the first page, installs a fresh NewsFeedAdaptorNew and has setAdaptorInterface route every
 * adapter event to this fragment's private methods. Paging shares the loadMoreSize offset between
 * initCode, the atLast callback and loadMore. The isLiked flag stays false until a feed load
 * succeeds, and likes are ignored until then. Posting runs from showCustomDialog through the
 * dialog callback to postFeed, which hands multipart bodies and a progress notification to
 * UploadFeed.
 */
package com.zalnoro.timeline.fragment;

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
import android.os.Looper;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.bumptech.glide.Glide;
import com.zalnoro.NewProfile.NewProfileFragment;
import com.zalnoro.R;
import com.zalnoro.feedvideoplayer.JCVideoPlayer;
import com.zalnoro.helper.UpdateImageHelper;
import com.zalnoro.memberProfile.NewMemberDetailsActivity;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.NewsFeedResponse;
import com.zalnoro.networkResponce.NewsFeedResponse.Like;
import com.zalnoro.networkResponce.NewsFeedResponse.Newsfeed;
import com.zalnoro.scalablevideoview.ScalableVideoView;
import com.zalnoro.timeline.FeedCommentSheetFragment;
import com.zalnoro.timeline.LikeListFragment;
import com.zalnoro.timeline.NewsFeedActivity;
import com.zalnoro.timeline.ReportPostFragment;
import com.zalnoro.timeline.UploadFeedDialogFragment;
import com.zalnoro.timeline.adapter.NewsFeedAdaptorNew;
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
 * Every view field below is bound by ButterKnife in onCreateView, so each is null until then and
 * must not be touched earlier.
 */
@SuppressLint({"ValidFragment", "InlinedApi", "NewApi"})
public class TimelineUserFragment extends Fragment {
    @BindView(R.id.recy_feed)
    public RecyclerView recy_feed;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    @BindView(R.id.ps_bar)
    public LinearLayout ps_bar;
    @BindView(R.id.tv_no_data)
    public TextView tv_no_data;
    @BindView(R.id.linLayNoData)
    public LinearLayout linLayNoData;
    @BindView(R.id.fab_add)
    public FloatingActionButton fab_add;
    // Snaps the feed to the item in the centre with a decelerating settle, so a fling stops with
    // one post centred.
    public SnappyLinearLayoutManager snappyLinearLayoutManager;
    // Replaced by a new instance on each successful initCode, so loadMore, like, save and block
    // always act on the adapter installed most recently.
    public NewsFeedAdaptorNew newsFeedAdaptor;
    public PreferenceManager preferenceManager;
    @BindView(R.id.uploading)
    public ProgressBar uploading;
    // Static, so every instance shares it. It starts at 30 and is overwritten from each feed
    // response in initCode, before the status check, then passed to the upload dialog as its video
    // length limit.
    static int MAX_VIDEO_DURATION = 30;
    private final int id = 1;
    // Sent with every feed request. onViewCreated sets it to "" when the service-provider-separate
    // preference is "0", otherwise to "0".
    public String uploadByType = "";
    private RestCall call;
    // Paging offset sent as the size argument of the feed request. A non-scrolling initCode resets
    // it to 0, and each atLast page request adds 10, so two more pages make it 20.
    private int loadMoreSize = 0;
    // Gate for callLike: a tap on like does nothing until initCode or loadMore has handled a
    // success response and set this to true.
    boolean isLiked = false;
    private Tools tools;
    // Seed data for the upload dialog. setData fills it with the caller's own list, and clearData
    // empties whatever list is held.
    public List<String> filePath = new ArrayList<>();
    // Request bodies rebuilt by postFeed. oldPic and feedId are non-null only for an edit, and
    // encodedImage is always an empty text body.
    public RequestBody encodedImage = null, oldPic = null, feedId = null;
    // Multipart file parts built by postFeed: photos or video covers in parts, video files in
    // partsVideo.
    public List<MultipartBody.Part> parts = null, partsVideo = null;
    private String textPOST;
    private int valInt;
    // Progress notification pieces created in onViewCreated. postFeed fills in the builder and
    // both go to UploadFeed so it can update the notification.
    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;
    private BroadcastReceiver mReceiver;
    // Used as the builder's channel and, on API 26 and above, as the id of the channel created in
    // onViewCreated, so both must stay equal.
    private static final String NOTIFICATION_CHANNEL_ID = "10001";

    /**
     * लोडिंग फंक्शन
     */

    private void loadMore(final int pagesize, final int rej, final int total) {
        call.getNewsFeed("getFeedFastNew", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), preferenceManager.getUserName(), preferenceManager.getBlockUnitName(), pagesize, total, uploadByType, preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Checked first because requireActivity throws once the fragment is detached, and
                // a toast after leaving the screen is not wanted.
                if (isVisible())
                    Toast.makeText(requireActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(Object t) {
                NewsFeedResponse getset = (NewsFeedResponse) t;
                if (isVisible()) {
                    Gson gson = new Gson();
                    String ss = gson.toJson(getset);
                    if (getset.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                        recy_feed.setVisibility(View.VISIBLE);
                        linLayNoData.setVisibility(View.GONE);
                        ps_bar.setVisibility(View.GONE);
                        // Null until the first successful initCode, so a page that arrives before
                        // that is discarded.
                        if (newsFeedAdaptor != null) {
                            newsFeedAdaptor.upEndDData(getset, rej);
                            Tools.log("@@", "onNext: " + rej);
                        }


                        // A successful page also unlocks liking, in the same way as initCode.
                        isLiked = true;

                    }
                }
            }
        });

    }

    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Returns empty extras, so a view model factory that reads this fragment's extras finds
        // none of the entries the base Fragment would supply.
        return CreationExtras.Empty.INSTANCE;
    }

    /**
     * हटाने का संवाद
     */
    private void callDelete(final String feedId, final int pos) {
        final FincasysDialog fincasysDialog = new FincasysDialog(requireActivity(), 4);

        fincasysDialog.setTitleText(preferenceManager.getJSONKeyStringObject("do_you_want_to_delete_this_post"));
        fincasysDialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
        fincasysDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
        fincasysDialog.setCancelable(false);
        fincasysDialog.setCancelClickListener(sweetAlertDialog -> fincasysDialog.dismiss());

        fincasysDialog.setConfirmClickListener(sweetAlertDialog -> confirmDelete(feedId, pos, sweetAlertDialog));
        fincasysDialog.show();
    }

    /**
     * LIKE का
     */
    private void callLike(final String feedId, final String likeStatus, final int position, NewsFeedResponse.Newsfeed newsfeed) {
        if (isLiked) {
            // Copied before the toggle below, which adds to or removes from this same list in
            // place. With likes [A], a like makes the list [A, me] and a failure restores [A] from
            // this copy.
            List<NewsFeedResponse.Like> likesBefore = newsfeed.getNewslike() == null ? null : new ArrayList<>(newsfeed.getNewslike());
            call.addFeedLike("likeFeedNew", newsfeed.getUpload_by_type(), feedId, preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), preferenceManager.getUserName(), preferenceManager.getBlockUnitName(), likeStatus, preferenceManager.getLanguageId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // The local change below is undone.
                    newsfeed.setLikeStatus(likeStatus);
                    newsfeed.setNewslike(likesBefore);
                    // The model is restored even when detached, but the toast and redraw need an
                    // attached fragment and a built adapter.
                    if (isAdded()) {
                        Tools.toast(getActivity(), preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                        newsFeedAdaptor.notifyData(position);
                    }
                }

                @Override
                public void onNext(Object t) {
                    CommonResponse getset = (CommonResponse) t;
                }
            });
            // The local state is flipped at once without waiting for the server. Only a failed
            // request changes it back.
            List<NewsFeedResponse.Like> newslike = newsfeed.getNewslike();
            // "0" becomes "1" and a Like for the current user, built from stored profile values,
            // is appended. Any other value becomes "0" and the user's own entries are removed.
            if (likeStatus.equalsIgnoreCase("0")) {
                newsfeed.setLikeStatus("1");
                if (newslike != null) {
                    NewsFeedResponse.Like like = new NewsFeedResponse.Like();
                    like.setFeedId(newsfeed.getFeedId());
                    like.setUser_id(preferenceManager.getRegisteredUserId());
                    like.setBlock_name(preferenceManager.getCompanyName());
                    like.setUser_name(preferenceManager.getUserName());
                    like.setUserProfilePic(preferenceManager.getKeyValueString("userProfile"));
                    like.setShort_name(preferenceManager.getKeyValueString(VariableBag.ShortName));
                    newslike.add(like);
                } else {
                    // A post with no likes yet has a null list, so a one-entry list is created
                    // here and attached below.
                    newslike = new ArrayList<>();
                    NewsFeedResponse.Like like = new NewsFeedResponse.Like();
                    like.setFeedId(newsfeed.getFeedId());
                    like.setUser_id(preferenceManager.getRegisteredUserId());
                    like.setBlock_name(preferenceManager.getCompanyName());
                    like.setUser_name(preferenceManager.getUserName());
                    like.setUserProfilePic(preferenceManager.getKeyValueString("userProfile"));
                    like.setShort_name(preferenceManager.getKeyValueString(VariableBag.ShortName));
                    newslike.add(like);
                }
            } else {
                newsfeed.setLikeStatus("0");
                if (newslike != null) {
                    for (int i = 0; i < newslike.size(); i++) {
                        // Entries are matched on user id against the registered user, ignoring
                        // case.
                        if (newslike.get(i).getUser_id().equalsIgnoreCase(preferenceManager.getRegisteredUserId())) {
                            newslike.remove(i);
                        }
                    }
                }
            }
            // Needed for the branch that created a new list. For an existing list it reattaches
            // the same object.
            newsfeed.setNewslike(newslike);
            // Redraws only the tapped row, so the heart and count update before the server
            // answers.
            newsFeedAdaptor.notifyData(position);
        }
    }

    /**
     * user को block करता है
     */
    private void callNetworkBlock(NewsFeedResponse.Newsfeed newsfeed, int pos) {
        tools.showLoading();

        call.blockChatUser("chatBlock", preferenceManager.getRegisteredUserId(), newsfeed.getUserId(), preferenceManager.getSocietyId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("retrofitCall", "onError: " + e.getMessage());
                tools.stopLoading();

            }

            @Override
            public void onNext(Object t) {
                CommonResponse getset = (CommonResponse) t;
                tools.stopLoading();

                Gson gson = new Gson();
                String ss = gson.toJson(getset);
                if (getset.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    // ReportUser reads this flag on the next tap, so "1" makes that tap unblock.
                    newsfeed.setBlock_status("1");
                    newsFeedAdaptor.notifyItemChanged(pos);
                    Tools.toast(getActivity(),
                            getset.getMessage(),
                            1);

                } else {
                    Tools.toast(getActivity(),
                            getset.getMessage(),
                            1);
                }
            }
        });

    }

    /**
     * user को unblock करता है
     */
    private void callNetworkUnBlock(NewsFeedResponse.Newsfeed newsfeed, int pos) {
        tools.showLoading();

        call.unBlockChatUser("chatUnBlock", preferenceManager.getRegisteredUserId(), newsfeed.getUserId(), preferenceManager.getSocietyId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("retrofitCall", "onError: " + e.getMessage());
                tools.stopLoading();

            }

            @Override
            public void onNext(Object t) {
                CommonResponse getset = (CommonResponse) t;
                tools.stopLoading();

                Gson gson = new Gson();
                String ss = gson.toJson(getset);
                if (getset.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    newsfeed.setBlock_status("0");
                    newsFeedAdaptor.notifyItemChanged(pos);
                    Tools.toast(getActivity(),
                            getset.getMessage(),
                            1);

                } else {
                    Tools.toast(getActivity(),
                            getset.getMessage(),
                            1);
                }
            }
        });

    }

    /**
     * इस  फीड को बचाएं
     */
    private void callSave(final String feedId, final int pos, String feedSave, NewsFeedResponse.Newsfeed newsfeed) {
        call.saveFeed("saveFeed", feedId, preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), preferenceManager.getUserName(), preferenceManager.getBlockUnitName(), feedSave, preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object t) {
                CommonResponse getset = (CommonResponse) t;

            }
        });

        if (feedSave.equalsIgnoreCase("1")) {
            newsfeed.setFeedSave("0");

        } else {
            newsfeed.setFeedSave("1");
        }
        newsFeedAdaptor.notifyData(pos);

    }

    /**
     * फ़ीड लोड करें
     */
    public void    initCode(final int rej, final boolean setScroll, boolean changePos) {
        // A fresh load starts paging again from offset 0. A scrolling reload keeps the offset so
        // the rebuilt list holds the pages seen so far.
        if (!setScroll) {
            loadMoreSize = 0;
        }
        call.getNewsFeed("getFeedFastNew", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), preferenceManager.getUserName(), preferenceManager.getBlockUnitName(), loadMoreSize, 0, uploadByType, preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // observeOn already delivers on the main thread, so runOnUiThread runs the block
                // at once. The visibility check keeps requireActivity from throwing after detach.
                if (isVisible()) {
                    requireActivity().runOnUiThread(() -> {
                        Tools.toast(requireActivity(), "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                        recy_feed.setVisibility(View.GONE);
                        linLayNoData.setVisibility(View.VISIBLE);
                        tv_no_data.setText(preferenceManager.getJSONKeyStringObject("no_data"));

                        ps_bar.setVisibility(View.GONE);
                    });

                }
            }

            @SuppressLint("NewApi")
            @Override
            public void onNext(Object t) {
                NewsFeedResponse getset = (NewsFeedResponse) t;
                if (isVisible()) {
                    requireActivity().runOnUiThread(() -> {
                        Gson gson = new Gson();
                        String ss = gson.toJson(getset);
                        // Read from every response, whatever its status, so the upload dialog
                        // always uses the latest server limit.
                        MAX_VIDEO_DURATION = getset.getVideoDuration();
                        if (getset.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            fab_add.show();
                            // The badge lives on the host, so this cast requires NewsFeedActivity
                            // as the host and throws ClassCastException under any other activity.
                            // A count of 0 keeps the bell but hides the number.
                            if (getset.getUnreadNotification() > 0) {
                                ((NewsFeedActivity) requireActivity()).rel_timline_noti.setVisibility(View.VISIBLE);
                                ((NewsFeedActivity) requireActivity()).tv_noti_count_timeline.setVisibility(View.VISIBLE);
                                ((NewsFeedActivity) requireActivity()).tv_noti_count_timeline.setText("" + getset.getUnreadNotification());
                            } else {
                                ((NewsFeedActivity) requireActivity()).rel_timline_noti.setVisibility(View.VISIBLE);
                                ((NewsFeedActivity) requireActivity()).tv_noti_count_timeline.setVisibility(View.GONE);
                            }

                            // The whole response is cached under this key on both the success and
                            // the failure path.
                            preferenceManager.setObject("newsFeedResponse", getset);
                            recy_feed.setVisibility(View.VISIBLE);
                            linLayNoData.setVisibility(View.GONE);
                            ps_bar.setVisibility(View.GONE);
                            // Built anew on each load, so items added by earlier loadMore calls
                            // are dropped unless the server returns them again.
                            newsFeedAdaptor = new NewsFeedAdaptorNew(getset, requireActivity(), false);
                            newsFeedAdaptor.setHasStableIds(true);
                            recy_feed.setAdapter(newsFeedAdaptor);

                            // Runs after setAdapter so the scroll applies to the new list and the
                            // callbacks attach to the adapter now in use.
                            setAdaptorInterface(setScroll, rej, changePos);

                            isLiked = true;
                            // Stores the newest post's id. An empty list throws
                            // IndexOutOfBoundsException, which the catch logs, and the stored id
                            // stays as it was.
                            try {
                                if (getset.getNewsfeeds() != null) {
                                    preferenceManager.setLastTimeLineId(getset.getNewsfeeds().get(0).getFeedId());
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                        } else {
                            // Status "202" shows the server message in a dialog and hides the add
                            // button and the notification bell. Any other failure keeps the add
                            // button visible. Both paths end on the no-data view.
                            if(getset.getStatus().equalsIgnoreCase("202"))
                            {
                                FincasysDialog fincasysDialog = new FincasysDialog(requireContext(), 3);

                                fincasysDialog.setTitleText(getset.getMessage());
                                fincasysDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("ok"));
                                fincasysDialog.setCancelable(true);
                                fincasysDialog.setConfirmClickListener(FincasysDialog::dismiss);
                                fincasysDialog.show();

                                fab_add.hide();
                                ((NewsFeedActivity) requireActivity()).rel_timline_noti.setVisibility(View.GONE);
                                ((NewsFeedActivity) requireActivity()).tv_noti_count_timeline.setVisibility(View.GONE);

                            }else {
                                fab_add.show();
                            }
                            preferenceManager.setObject("newsFeedResponse", getset);
                            recy_feed.setVisibility(View.GONE);
                            linLayNoData.setVisibility(View.VISIBLE);
                            tv_no_data.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                            ps_bar.setVisibility(View.GONE);
                        }
                    });


                }

            }

        });

    }

    // Scrolls first: to rej when setScroll or changePos is true, otherwise to the top. It then
    // installs one callback object that maps each adapter event to the matching method of this
    // fragment.
    private void setAdaptorInterface(boolean setScroll, int rej, boolean changePos) {
        if (setScroll) {
            recy_feed.scrollToPosition(rej);
            Tools.log("@@", "onNext: " + rej);

        } else {
            if (changePos) {
                recy_feed.scrollToPosition(rej);
            } else {
                recy_feed.scrollToPosition(0);
            }
        }

        newsFeedAdaptor.setUpInterface(new NewsFeedAdaptorNew.FeedInterface() {
            @Override
            public void clickEdit(Newsfeed newsfeed, int pos) {
                // Clears the seed data first so the edit dialog starts from the post's own content
                // and not from leftovers of an earlier add.
                clearData();
                showCustomDialog(false, newsfeed);
            }

            @Override
            public void clickSave(Newsfeed newsfeed, int pos) {
                callSave(newsfeed.getFeedId(), pos, newsfeed.getFeedSave(), newsfeed);
            }

            @Override
            public void clickReport(Newsfeed newsfeed, int pos) {
                // Reports the post. ReportUser below uses the same dialog with the type "3".
                ReportPostFragment reportPostFragment = new ReportPostFragment(newsfeed.getFeedId(), "1");
                reportPostFragment.show(getChildFragmentManager(), "reportDialog");
            }

            @Override
            public void SharePost(Newsfeed newsfeed, int pos) {
                // Runs off the main thread because Glide's submit().get() blocks until the image
                // is downloaded.
                new Thread(() -> {
                    String body;
                    // The short link is added only when it is present and non-empty. Otherwise the
                    // body is just the message and the localized "shared from app" line.
                    if (newsfeed.getShortLink() != null && !newsfeed.getShortLink().equalsIgnoreCase("")) {
                        body = newsfeed.getFeedMsg() + "\n" + preferenceManager.getJSONKeyStringObject("share_from_app") + "\n\n" + newsfeed.getShortLink() + "\n";
                    } else {
                        body = newsfeed.getFeedMsg() + "\n" + preferenceManager.getJSONKeyStringObject("share_from_app");
                    }

                    // Type "1" with a non-empty first image URL shares the downloaded bitmap with
                    // the text. Type "2" and every other type share text only. A failed download
                    // is logged and nothing is shared.
                    if (newsfeed.getFeedType().equalsIgnoreCase("1")
                            && newsfeed.getFeedImg() != null && newsfeed.getFeedImg().size() > 0
                            && newsfeed.getFeedImg().get(0).getFeedImg().toString().length() > 0) {
                        try {
                            Bitmap bitmap = Glide.with(getActivity())
                                    .asBitmap().load(newsfeed.getFeedImg().get(0).getFeedImg().toString()).submit().get();
                            onClickApp(bitmap, body);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (newsfeed.getFeedType().equalsIgnoreCase("2")) {
                        try {
                            onClickApp(null, body);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        onClickApp(null, body);
                    }
                }).start();

            }

            @Override   public void ReportUser(Newsfeed newsfeed, int pos, boolean isReport) {
                // isReport true opens a user report. Otherwise the block state decides: "0"
                // blocks, and any other value, null included, unblocks.
                if (isReport) {
                    ReportPostFragment reportPostFragment = new ReportPostFragment(newsfeed.getFeedId(), "3");
                    reportPostFragment.show(getChildFragmentManager(), "reportDialog");

                } else {
                    if (newsfeed.getBlock_status() != null && newsfeed.getBlock_status().equalsIgnoreCase("0")) {
                        callNetworkBlock(newsfeed, pos);

                    } else {
                      callNetworkUnBlock(newsfeed, pos);

                    }
                }
            }


            @Override
            public void like(Newsfeed newsfeed, int pos, String likeStatus) {
                callLike(newsfeed.getFeedId(), likeStatus, pos, newsfeed);
            }

            @Override
            public void likeList(List<Like> like, int position) {
                // Opens the like list as a sheet, using the list the adapter passes.
                LikeListFragment likeListFragment = new LikeListFragment(like);
                likeListFragment.show(getChildFragmentManager(), likeListFragment.getTag());
            }

            @Override
            public void comment(Newsfeed feedList, int position) {
                // Opens the comment sheet. On dismissal with refresh "1" the post is marked as
                // commented and its count is raised. Any other dismissal sets commentStatus to
                // "0", and the row is redrawn in both cases.
                FeedCommentSheetFragment feedCommentSheetFragment = new FeedCommentSheetFragment(feedList);
                feedCommentSheetFragment.show(getChildFragmentManager(), feedCommentSheetFragment.getTag());
                feedCommentSheetFragment.setUp(new FeedCommentSheetFragment.SheetDismissInterface() {
                    @Override
                    public void dismiss(boolean isDismiss, String refresh) {
                        Tools.log("@@", "comment: " + isDismiss);
                        if (refresh.equalsIgnoreCase("1") && isDismiss) {
                            feedList.setCommentStatus("1");
                            // The count grows by one for such a dismissal, so "4" becomes "5". A
                            // non-numeric count throws NumberFormatException.
                            feedList.setTotalComments("" + (Integer.parseInt(feedList.getTotalComments()) + 1));
                        } else {
                            feedList.setCommentStatus("0");
                        }
                        newsFeedAdaptor.notifyItemChanged(position);
                    }
                });
            }

            @Override
            public void delete(Newsfeed newsfeed, int pos) {
                callDelete(newsfeed.getFeedId(), pos);
            }

            // Asks for the next page only when the adapter's pageSize is below size. The offset
            // grows by 10 first, so the first request uses 10, and position is passed as rej.
            @Override   public void atLast(boolean isnext, int position, String nextDataLink, int size, int total, int pageSize) {
                if (pageSize < size) {
                    loadMoreSize = loadMoreSize + 10;
                    loadMore(loadMoreSize, position, total);
                }
            }

            @Override
            public void HidePost(Newsfeed newsfeed, int pos) {
                // Saves the post id as hidden in preferences, then reloads from offset 0. With
                // setScroll and changePos both false the list returns to the top, and pos is not
                // used.
                preferenceManager.setBlockPost(newsfeed.getFeedId());
                initCode(pos, false, false);

            }

            @Override
            public void fullVideoView(ScalableVideoView video, String url) {
                // Only pauses the video. No full-screen view is opened here.
                video.pause();

            }

            @Override
            public void playVid(ScalableVideoView video, ImageView footerIndicator) {

            }

            @Override
            public void profile(String userId, String shortName) {
                // User id "0" marks an admin post and shows the localized admin notice, if that
                // text is non-empty. The user's own id closes this activity and opens the profile
                // in the dashboard, if one is registered. Any other id opens the member details
                // screen with the id and short name. Exceptions are logged.
                try {
                    if (userId.equalsIgnoreCase("0")) {
                        if (!preferenceManager.getJSONKeyStringObject("admin_post").equalsIgnoreCase(""))
                            Toast.makeText(requireActivity(), preferenceManager.getJSONKeyStringObject("admin_post"), Toast.LENGTH_SHORT).show();
                    } else {
                        if (userId.equalsIgnoreCase(preferenceManager.getRegisteredUserId())) {
                            requireActivity().finish();
                            if (Delegate.dashBoardActivity != null) {
                                Delegate.dashBoardActivity.addFrag(new NewProfileFragment(), "Profile", 0);
                            }
                        } else {
                            Intent i = new Intent(requireActivity(), NewMemberDetailsActivity.class);
                            i.putExtra("recidentId", userId);
                            i.putExtra("recidentName", shortName);
                            startActivity(i);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


    }

    /**
     * सेटअप डायलॉग
     */
    private void setUp() {
        // Opens the add dialog with the seed data that setData stored just before.
        showCustomDialog(true, null);
    }

    // filePath.clear() empties the list object itself, so a list handed in through setData is
    // emptied for its caller too.
    public void clearData() {
        textPOST = "";
        filePath.clear();
    }

    // Static, so it can be created without a fragment instance. It only checks whether the intent
    // has extras.
    public static class NotificationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            Bundle extras = intent.getExtras();
            // An intent without extras is ignored. The value read is not used.
            if (extras != null)
                extras.getString("not_key");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_timeline_user, container, false);
        // Must run before returning the view, because onViewCreated uses the bound fields at once.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The order matters: the REST client needs the base URL, API key and user credential from
        // preferences, and initCode below needs the client, preferences and tools to exist.
        preferenceManager = new PreferenceManager(requireActivity());
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        tools = new Tools(requireActivity());
        // Shows only the progress bar until the first response picks either the list or the
        // no-data view.
        recy_feed.setVisibility(View.GONE);
        linLayNoData.setVisibility(View.GONE);
        ps_bar.setVisibility(View.VISIBLE);
        if (preferenceManager.getKeyValueString(VariableBag.ShowServiceProviderTimelineSeprate).equalsIgnoreCase("0"))
            uploadByType = "";
        else
            uploadByType = "0";

        snappyLinearLayoutManager = new SnappyLinearLayoutManager(requireActivity());
        snappyLinearLayoutManager.setSnapType(SnapType.CENTER);
        snappyLinearLayoutManager.setSnapInterpolator(new DecelerateInterpolator());
        recy_feed.setLayoutManager(snappyLinearLayoutManager);
        // Stops any playing video and reloads from the top. The spinner is cleared after 2.5
        // seconds whatever the request does.
        swipe.setOnRefreshListener(() -> {
            JCVideoPlayer.releaseAllVideos();
            initCode(0, false, false);
            new Handler(Looper.getMainLooper()).postDelayed(() -> swipe.setRefreshing(false), 2500L);
        });
        initCode(0, false, false);
        mNotifyManager = (NotificationManager) requireActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(requireActivity(), NOTIFICATION_CHANNEL_ID);

        // Notification channels exist only from API 26, so the channel is created and attached to
        // the builder only there. Older versions use the builder without one.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
        {
            String channelId = NOTIFICATION_CHANNEL_ID;
            String channelName = "NOTIFICATION_CHANNEL_NAME";
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400});

            mBuilder.setChannelId(channelId);
            mNotifyManager.createNotificationChannel(notificationChannel);
        }
        String notificationListeners = Settings.Secure.getString(requireActivity().getContentResolver(), "enabled_notification_listeners");
        String packageName = requireActivity().getPackageName();


        if (notificationListeners != null) {
            notificationListeners.contains(packageName);
        }

        // Registered on the activity with an action filter. onDestroyView unregisters it, so each
        // view creation pairs with one removal.
        mReceiver = new NotificationReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.example.uploadnotice.utils");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requireActivity().registerReceiver(mReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            requireActivity().registerReceiver(mReceiver, intentFilter);
        }

        // OnSingleClickListener handles rapid repeat taps. The seed data is cleared so the add
        // dialog opens empty.
        fab_add.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                clearData();
                showCustomDialog(true, null);
            }
        });
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {

    }

    @Override
    public void onDestroyView() {
        // Unregisters before super and nulls the field, so a second pass through here skips the
        // call.
        if (mReceiver != null) {
            requireActivity().unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        super.onDestroyView();
    }

    /**
     * डेटा सेट करें और डायलॉग दिखाएं
     */
    public void setData(List<String> filePath, String textPOST, int val) {
        this.filePath = filePath;
        this.textPOST = textPOST;
        this.valInt = val;
        setUp();
    }

    // Stops all videos before the dialog covers them, and does nothing when not added, since
    // getChildFragmentManager needs an attached fragment. The dialog is not cancelable and sends
    // its result to postFeed.
    public void showCustomDialog(boolean isADD, Newsfeed newsfeed) {
        JCVideoPlayer.releaseAllVideos();
        if (isAdded()) {
            try {
                UploadFeedDialogFragment uploadFeedDialogFragment = new UploadFeedDialogFragment(filePath, textPOST, valInt, isADD, newsfeed, MAX_VIDEO_DURATION);
                uploadFeedDialogFragment.show(getChildFragmentManager(), "dialog");
                uploadFeedDialogFragment.setCancelable(false);
                uploadFeedDialogFragment.setUpInterface(this::postFeed);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    // Deletes depth first, because File.delete fails on a non-empty directory. listFiles returns
    // null on an I/O error, and requireNonNull then throws. The boolean results of delete are
    // ignored.
    private void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            File[] children = fileOrDirectory.listFiles();
            Objects.requireNonNull(children);
            for (File child : children)
                deleteRecursive(child);
        }

        fileOrDirectory.delete();
    }


    /**
     * पुष्टि करें हटाएं
     */
    private void confirmDelete(String feedId, int pos, FincasysDialog fincasysDialog) {
        tools.showLoading();

        call.deleteFeed("deleteFeed", feedId, preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), preferenceManager.getUserName(), preferenceManager.getBlockUnitName(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                tools.stopLoading();
                if (isAdded()) {
                    Tools.toast(getActivity(), preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                }

            }

            @Override
            public void onNext(Object t) {
                CommonResponse getset = (CommonResponse) t;
                tools.stopLoading();

                Gson gson = new Gson();
                String ss = gson.toJson(getset);
                if (getset.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {

                    Tools.toast(requireActivity(), getset.getMessage(), VariableBag.SUCCESS);
                    initCode(pos, false, false);
                } else {
                    Tools.toast(requireActivity(), getset.getMessage(), VariableBag.ERROR);
                }
            }
        });
        fincasysDialog.dismiss();
    }

    public void onClickApp(Bitmap longimage, String body) {
        // Replaces the process-wide VM policy with an empty one, so any VM checks set earlier in
        // the app stop for the rest of the process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        if (longimage != null) {


            try {
                FileOutputStream fOutputStream;


                // Uses the app's external cache folder "images". mkdirs returns false when the
                // folder already exists, which is fine here.
                File file = new File(getContext().getExternalCacheDir(), "images");
                if (file.mkdirs()) {
                    Tools.log("$$$", "created DIR: ");
                }
                // A fixed file name, so each share overwrites the previous image.
                fOutputStream = new FileOutputStream(file + "/" + getString(R.string.app_name) + ".png");
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                longimage.compress(Bitmap.CompressFormat.PNG, 100, fOutputStream);
                fOutputStream.close();


                File imagePath = new File(file, getString(R.string.app_name) + ".png");

                // The FileProvider authority must match the one declared in the manifest, or
                // getUriForFile throws IllegalArgumentException.
                Uri uri = FileProvider.getUriForFile(
                        getContext(), VariableBag.FILE_PROVIDER_AUTHORITY, imagePath);
                if (uri != null) {
                    // Intent to share the Image
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    // Lets the chosen app read the content URI without storage permission.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.setDataAndType(uri, getContext().getContentResolver().getType(uri));
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    shareIntent.putExtra(Intent.EXTRA_TEXT, body);
                    startActivity(Intent.createChooser(shareIntent, "Choose an app"));

                }
            } catch(IOException e){
                e.printStackTrace();
            }

        } else {
            // With no bitmap, the text alone goes through the app's Shareable helper.
            Shareable test = new Shareable.Builder(getActivity())
                    .message(body)
                    .socialChannel(0)
                    .build();
            test.share();
        }

    }

    /**
     * अपलोड का परिणाम संभालें
     */
    void handleUploadResult(boolean uploadResult, String msgUpload2) {
        if (isVisible()) {
            uploading.setVisibility(View.GONE);
        }
        if (uploadResult) {
            File strDirectory = new File("/storage/emulated/0/FeedApp/.Images/");
            initCode(0, false, false);
            deleteRecursive(strDirectory);
            Tools.toast(requireActivity(), msgUpload2, VariableBag.SUCCESS);
        } else {
            Tools.toast(requireActivity(), "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
        }
    }



    /**
     * पोस्ट
     */
    private void postFeed(int feedType, List<UpdateImageHelper> filePath, String text, boolean isAdd, Newsfeed newsfeed,boolean isVideoFeed) {
        RequestBody reqObjMsg;
        RequestBody reqType;
        RequestBody reqBlock;
        // Because && binds tighter than ||, text is required only when feedType is 0. A feedType of 1 or 2
        // passes even with empty text, and any other feedType shows the "please write something" toast.
        if ((text != null && text.trim().length() > 0 && feedType == 0 || feedType == 1 || feedType == 2)) {
            // Hides the keyboard before the upload work starts.
            Tools.hideSoftKeyboard(requireActivity());

            // Each plain text field is wrapped as its own request body for the multipart form.
            RequestBody userIdPart = Tools.getRequestBodyTextPain(preferenceManager.getRegisteredUserId());
            RequestBody userNamePart = Tools.getRequestBodyTextPain(preferenceManager.getUserName());
            RequestBody blockPart = Tools.getRequestBodyTextPain(preferenceManager.getBlockUnitName());
            RequestBody unitPart = Tools.getRequestBodyTextPain(preferenceManager.getUnitId());
            RequestBody societyPart = Tools.getRequestBodyTextPain(preferenceManager.getSocietyId());
            RequestBody apiKeyPart = Tools.getRequestBodyTextPain(preferenceManager.getApiKey());
            reqObjMsg = Tools.getRequestBodyTextPain("" + text);
            reqType = Tools.getRequestBodyTextPain(String.valueOf(feedType));
            reqBlock = Tools.getRequestBodyTextPain(preferenceManager.getLanguageId());
            encodedImage = Tools.getRequestBodyTextPain("");

            parts = new ArrayList<>();
            StringBuilder oldPic1 = new StringBuilder();
            RequestBody reqMethod;
            // oldPic and feedId are fields assigned only for an edit; they are cleared first so
            // values from an earlier edit are not sent again.
            oldPic = null;
            feedId = null;
            // An add calls addFeedMultipart. An edit calls editFeed and also sends the post id, so
            // newsfeed must be non-null when isAdd is false.
            if (isAdd) {
                reqMethod=Tools.getRequestBodyTextPain("addFeedMultipart");
            }else {
                reqMethod=Tools.getRequestBodyTextPain("editFeed");
                feedId =Tools.getRequestBodyTextPain(newsfeed.getFeedId());
            }

            // A null filePath leaves parts as the empty list made above, and no new video list is
            // built.
            if (filePath != null) {
                parts = new ArrayList<>();
                 partsVideo = new ArrayList<>();

                {
                    int index = 0;
                    for (int i = 0; i < filePath.size(); i++) {
                        // isUri marks a new local file to upload. Any other entry is an image
                        // already on the server, kept by its file name: ".../a.jpg" and
                        // ".../b.jpg" build "a.jpg~b.jpg~".
                        if (filePath.get(i).isUri()) {
                            if(isVideoFeed){
                                // New files get consecutive indexes, the same for a video and its
                                // cover photo: [kept, new] yields photo[0] and feed_video[0].
                                parts.add(prepareFilePart("photo[" + index + "]", filePath.get(i).getCoverPhoto(),true));
                                partsVideo.add(prepareFilePart("feed_video[" + index + "]", filePath.get(i).getUrl(),true));
                        }else{
                                // For a photo feed only the file itself is sent, under
                                // photo[index].
                                parts.add(prepareFilePart("photo[" + index + "]", filePath.get(i).getUrl(),false));
                            }

                            index++;
                        } else {
                            oldPic1.append(filePath.get(i).getUrl().substring(filePath.get(i).getUrl().lastIndexOf('/') + 1)).append("~");

                        }
                    }
                }


            }
            if (!isAdd) {
                // existing images that are kept, joined by "~"
                try {
                    // Removes the trailing "~", so "a.jpg~b.jpg~" becomes "a.jpg~b.jpg". With no
                    // kept images oldPic stays null.
                    if (!oldPic1.toString().isEmpty()) {
                        if (oldPic1.toString().length() > 0) {
                            oldPic = Tools.getRequestBodyTextPain(oldPic1.substring(0, oldPic1.length() - 1));
                            Tools.log("%%", "oldPic2: " + oldPic1.substring(0, oldPic1.length() - 1));
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Only photo and video feeds get the notification. It uses an indeterminate bar and
            // notification id 1, and UploadFeed receives the same builder and manager.
            if (feedType == 1 || feedType == 2) {
                if (isVisible()) {
                    uploading.setVisibility(View.VISIBLE);
                }
                mBuilder.setContentTitle(preferenceManager.getUserName());
                mBuilder.setContentText(preferenceManager.getJSONKeyStringObject("upload_in_progress"));
                mBuilder.setAutoCancel(false);
                mBuilder.setProgress(100, 100, true);
                mBuilder.setLights(Color.RED, 1000, 300);
                mBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
                mBuilder.setPriority(Notification.PRIORITY_MAX);
                mBuilder.setSmallIcon(R.drawable.logo);
                mNotifyManager.notify(1, mBuilder.build());
            }
            // UploadFeed takes every part built above. Its callback runs handleUploadResult on the
            // main thread only when the fragment is still visible, so a result that arrives after
            // leaving the screen is dropped.
            UploadFeed uploadFeed = new UploadFeed(
                    call,
                    apiKeyPart,
                    reqMethod,
                    societyPart,
                    userIdPart,
                    unitPart,
                    reqType,
                    parts,
                    partsVideo,
                    reqObjMsg,
                    userNamePart,
                    blockPart,
                    feedType,
                    mBuilder,
                    mNotifyManager,
                    oldPic,
                    feedId,
                    reqBlock,
                    (uploadResult, msgUpload2) -> {
                        if (isVisible()) {
                            requireActivity().runOnUiThread(() -> handleUploadResult(uploadResult, msgUpload2));
                        }
                    }
            );
            uploadFeed.execute();

        } else {
            // Reached for feedType 0 with empty or blank text, and for any feedType other than 0,
            // 1 or 2.
            Tools.toast(requireActivity(), preferenceManager.getJSONKeyStringObject("please_write_something"), VariableBag.ERROR);
        }
    }

    /**
     * फ़ाइल से multipart भाग बनाएं
     */
    private MultipartBody.Part prepareFilePart(String name, String path,boolean isVideo) {

        // create RequestBody instance from file
        File file;
        if(isVideo) {file = new File(path);}
        else {   file = new File(path);}

        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // MultipartBody.Part is used to send also the actual file name
        return MultipartBody.Part.createFormData(name, file.getName(), requestBody);

    }

}
