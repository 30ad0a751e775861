/*
 * A full-screen dialog lists one member's timeline posts from the getMyFeed call, scoped by the
 * society, unit and user fields handed to the constructor. onCreateView builds the client and
 * calls initCode, which loads the feed and, on success, creates a new adapter and attaches its
 * callbacks through setAdaptorInterface. Only like, the likers list, comments and delete do
 * anything. Each change reloads the whole feed through initCode instead of patching the adapter.
 * Replies are observed on the main thread, and isAdded checks keep replies that arrive after
 * detachment from reloading the feed.
 */
package com.zalnoro.timeline;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.NewsFeedResponse;
import com.zalnoro.scalablevideoview.ScalableVideoView;
import com.zalnoro.timeline.adapter.NewsFeedAdaptorNew;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A member's own timeline posts (getMyNewsFeed), opened from the profile's "my timeline": likes,
 * likers, comments, and deleting a post.
 */
public class MyTimelinePostFragment extends DialogFragment {

    private boolean isMyPost;
    private String userId;
    private String societyId;
    private String unitId;
    private String userName;
    private String blockUnitName;
    private PreferenceManager preferenceManager;
    private RestCall call;
    private Tools tools;
    private RecyclerView recy_feed;
    private LinearLayout ps_bar;
    private TextView tv_no_data;
    private NewsFeedAdaptorNew newsFeedAdaptor;

    /**
     * Leaves every field at its default: isMyPost is false and the ids and names are null.
     */
    public MyTimelinePostFragment() {
    }

    /**
     * isMyPost picks the title and userId is whose posts to load, while the acting user in every
     * request comes from the preferences.
     */
    public MyTimelinePostFragment(boolean isMyPost, String userId, String societyId, String unitId, String userName, String blockUnitName) {
        this.isMyPost = isMyPost;
        this.userId = userId;
        this.societyId = societyId;
        this.unitId = unitId;
        this.userName = userName;
        this.blockUnitName = blockUnitName;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen style has to be set here, before the dialog itself is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_timeline_post, container, false);
        preferenceManager = new PreferenceManager(requireActivity());
        tools = new Tools(requireActivity());
        // Built with only the base URL and API key; every later request in this dialog shares this
        // client.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey());
        recy_feed = view.findViewById(R.id.recy_feed);
        ps_bar = view.findViewById(R.id.lin_ps_load);
        tv_no_data = view.findViewById(R.id.tv_no_data);
        ((TextView) view.findViewById(R.id.tvTitle)).setText(preferenceManager.getJSONKeyStringObject(isMyPost ? "my_timeline" : "timeline"));
        view.findViewById(R.id.imgBack).setOnClickListener(v -> dismiss());
        recy_feed.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // Loading starts as soon as the views exist, and initCode runs again after every change.
        initCode();
        return view;
    }

    private void initCode() {
        // The loader is shown on every reload, including those triggered by likes, comments and
        // deletes.
        ps_bar.setVisibility(View.VISIBLE);
        call.getMyNewsFeed("getMyFeed", societyId, preferenceManager.getRegisteredUserId(), userId, unitId, userName, blockUnitName,
                        preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewsFeedResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Replies after detachment are ignored, since getActivity would then be
                        // null and requireActivity would throw.
                        if (isAdded()) {
                            ps_bar.setVisibility(View.GONE);
                            Tools.toast(getActivity(), preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                        }
                    }

                    @Override
                    public void onNext(NewsFeedResponse response) {
                        if (!isAdded()) {
                            return;
                        }
                        ps_bar.setVisibility(View.GONE);
                        // The status is compared ignoring case; any other status shows the no_data
                        // text instead of the list.
                        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            recy_feed.setVisibility(View.VISIBLE);
                            tv_no_data.setVisibility(View.GONE);
                            // A fresh adapter per load means its callbacks must be attached again,
                            // which setAdaptorInterface does right after.
                            newsFeedAdaptor = new NewsFeedAdaptorNew(response, requireActivity(), false);
                            recy_feed.setAdapter(newsFeedAdaptor);
                            setAdaptorInterface();
                        } else {
                            recy_feed.setVisibility(View.GONE);
                            tv_no_data.setVisibility(View.VISIBLE);
                            tv_no_data.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                        }
                    }
                });
    }

    private void setAdaptorInterface() {
        newsFeedAdaptor.setUpInterface(new NewsFeedAdaptorNew.FeedInterface() {
            // The edit, save, report, share, user report, paging, hide, video and profile
            // callbacks are empty, so these actions have no effect in this dialog.
            @Override
            public void clickEdit(NewsFeedResponse.Newsfeed newsfeed, int pos) {
            }

            @Override
            public void clickSave(NewsFeedResponse.Newsfeed newsfeed, int pos) {
            }

            @Override
            public void clickReport(NewsFeedResponse.Newsfeed newsfeed, int pos) {
            }

            @Override
            public void SharePost(NewsFeedResponse.Newsfeed newsfeed, int pos) {
            }

            @Override
            public void ReportUser(NewsFeedResponse.Newsfeed newsfeed, int pos, boolean isReport) {
            }

            @Override
            public void like(NewsFeedResponse.Newsfeed newsfeed, int pos, String likeStatus) {
                // The adapter supplies the new like status; the request also carries the poster's
                // upload type and the feed id.
                call.addFeedLike("likeFeedNew", newsfeed.getUpload_by_type(), newsfeed.getFeedId(), societyId,
                                preferenceManager.getRegisteredUserId(), unitId, userName, blockUnitName, likeStatus,
                                preferenceManager.getLanguageId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<CommonResponse>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On failure the feed is reloaded too, so the shown like state
                                // falls back to the server's.
                                if (isAdded()) {
                                    Tools.toast(getActivity(), preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                                    initCode();
                                }
                            }

                            @Override
                            public void onNext(CommonResponse response) {
                                // Any reply, success or not, reloads the feed to show the current
                                // like count and state.
                                if (isAdded()) initCode();
                            }
                        });
            }

            @Override
            public void likeList(List<NewsFeedResponse.Like> like, int position) {
                // The likers sheet is shown through the child fragment manager, so it belongs to
                // this dialog.
                LikeListFragment likeListFragment = new LikeListFragment(like);
                likeListFragment.show(getChildFragmentManager(), likeListFragment.getTag());
            }

            @Override
            public void comment(NewsFeedResponse.Newsfeed newsfeed, int position) {
                FeedCommentSheetFragment commentSheetFragment = new FeedCommentSheetFragment(newsfeed);
                commentSheetFragment.show(getChildFragmentManager(), commentSheetFragment.getTag());
                // The callback reloads the feed whatever the dismiss flag and comment count it
                // receives.
                commentSheetFragment.setUp((isDismiss, commentCount) -> initCode());
            }

            @Override
            public void delete(NewsFeedResponse.Newsfeed newsfeed, int pos) {
                // Deleting goes through a confirmation dialog first.
                callDelete(newsfeed.getFeedId());
            }

            @Override
            public void atLast(boolean isLast, int position, String nextDataLink, int size, int total, int pageSize) {
            }

            @Override
            public void HidePost(NewsFeedResponse.Newsfeed newsfeed, int pos) {
            }

            @Override
            public void fullVideoView(ScalableVideoView video, String url) {
            }

            @Override
            public void playVid(ScalableVideoView video, ImageView footerIndicator) {
            }

            @Override
            public void profile(String userId, String shortName) {
            }
        });
    }

    private void callDelete(String feedId) {
        FincasysDialog dialog = new FincasysDialog(requireActivity(), 4);
        dialog.setTitleText(preferenceManager.getJSONKeyStringObject("do_you_want_to_delete_this_post"));
        dialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
        dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
        // Cancel only closes the confirmation; nothing is sent.
        dialog.setCancelClickListener(FincasysDialog::dismiss);
        dialog.setConfirmClickListener(sDialog -> {
            // The confirmation closes before the request, and the loading dialog covers the wait.
            sDialog.dismiss();
            tools.showLoading();
            call.deleteFeed("deleteFeed", feedId, societyId, preferenceManager.getRegisteredUserId(), unitId, userName, blockUnitName,
                            preferenceManager.getLanguageId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CommonResponse>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Loading stops before the isAdded check, so it ends even when the
                            // dialog is gone.
                            tools.stopLoading();
                            if (isAdded()) {
                                Tools.toast(getActivity(), preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                            }
                        }

                        @Override
                        public void onNext(CommonResponse response) {
                            tools.stopLoading();
                            // On success the feed is reloaded so the deleted post disappears;
                            // otherwise the list is left as it was and the server message is
                            // shown.
                            if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                Tools.toast(getActivity(), response.getMessage(), VariableBag.SUCCESS);
                                if (isAdded()) initCode();
                            } else {
                                Tools.toast(getActivity(), response.getMessage(), VariableBag.ERROR);
                            }
                        }
                    });
        });
        // The dialog is shown only after both listeners are set.
        dialog.show();
    }
}
