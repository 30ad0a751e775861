/*
 * Shows a paged news feed in a RecyclerView and handles the actions on its posts: like, save,
 * delete, hide, report, edit and new posts. onViewCreated builds the REST client, layout manager
 * and adapter, then initCode fetches the first page; the adapter's atLast callback calls LoadMore
 * to append further pages at offsets growing by 10. The isLiked field stays false until a feed
 * load succeeds, and callLike does nothing until then. New and edited posts go from
 * showCustomDialog through TimelineServiceCallbacks.post into submitPost, which hands multipart
 * fields to UploadFeed; its result returns through handleUploadStatus. Requests run on the io
 * scheduler and deliver on the main thread, except callSave, which observes on a new thread.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zalnoro.feedvideoplayer.JCVideoPlayer;
import com.zalnoro.helper.UpdateImageHelper;
import com.zalnoro.memberProfile.NewMemberDetailsActivity;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.NewsFeedResponse;
import com.zalnoro.scalablevideoview.ScalableVideoView;
import com.zalnoro.timeline.FeedCommentSheetFragment;
import com.zalnoro.timeline.LikeListFragment;
import com.zalnoro.timeline.ReportPostFragment;
import com.zalnoro.timeline.UploadFeedDialogFragment;
import com.zalnoro.timeline.adapter.NewsFeedAdaptorNew;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Shareable;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.UploadFeed;
import com.zalnoro.utils.VariableBag;
import com.zalnoro.utils.snappysmoothscroller.SnapType;
import com.zalnoro.utils.snappysmoothscroller.SnappyLinearLayoutManager;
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

@SuppressLint({})
public class TimelineServiceFragment extends Fragment {


    // Passed unchanged to UploadFeedDialogFragment; nothing in this class assigns it, so it stays
    // 0.
    private int valInt;
    // Draft text handed to the upload dialog. It is null until clearData sets it to an empty
    // string before an edit.
    private String textPOST;
    // Draft file list handed to the upload dialog; clearData empties this same list object in
    // place rather than replacing it.
    public List<String> filePath = new ArrayList<>();
    // Feed filter sent with every getNewsFeed request from initCode and LoadMore; this class never
    // changes it.
    public String uploadByType = "1";

    // The @BindView fields are filled by ButterKnife in onCreateView and are null before then.
    @BindView(R.id.recy_feed)
    public RecyclerView recy_feed;

    @BindView(R.id.tv_no_data)
    public TextView tv_no_data;

    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;

    @BindView(R.id.linLayNoData)
    public LinearLayout linLayNoData;

    @BindView(R.id.ps_bar)
    public LinearLayout ps_bar;

    public SnappyLinearLayoutManager snappyLinearLayoutManager;

    public PreferenceManager preferenceManager;

    private NotificationManager mNotifyManager;
    private Tools tools;
    // Offset of the next page. initCode resets it to 0 on a fresh load, and atLast adds 10 before
    // each LoadMore, so after two further pages it is 20.
    private int loadMoreSize = 0;
    // Set true by any successful feed response and never set back to false; callLike checks it
    // before doing anything.
    boolean isLiked = false;
    public NewsFeedAdaptorNew newsFeedAdaptor;
    // Multipart fields filled by submitPost; oldPic and feedId are only set when editing a post.
    public RequestBody encodedImage = null;
    public RequestBody oldPic = null;
    public RequestBody feedId = null;

    public List<MultipartBody.Part> parts = null;
    private RestCall call;
    private TimelineUserFragment.NotificationReceiver nReceiver;
    private NotificationCompat.Builder mBuilder;
    // The progress notification posted in submitPost uses this fixed id, so each upload replaces
    // the earlier notification with that id.
    private final int id = 1;
    // Used for both the notification builder and, on Android O and later, the channel created in
    // onViewCreated.
    private static final String NOTIFICATION_CHANNEL_ID = "10001";
    // Passed to UploadFeedDialogFragment's constructor as its last argument.
    static int MAX_VIDEO_DURATION = 30;

    // Fetches the next page and appends it to the adapter. The parameter names differ from what
    // atLast passes: lastVisiblePosition receives the running offset loadMoreSize and
    // totalItemCount receives lastIndex, and both go into the request, while position only tells
    // upEndDData where to add the page.
    private void LoadMore(int lastVisiblePosition, int position, int totalItemCount) {
        call.getNewsFeed("getFeedFastNew", preferenceManager.getSocietyId(),
                preferenceManager.getRegisteredUserId(),
                preferenceManager.getUnitId(),
                preferenceManager.getUserName(),
                preferenceManager.getBlockUnitName(),
                lastVisiblePosition, totalItemCount,
                uploadByType,
                preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public final void onCompleted() {
                    }

                    @Override
                    public final void onError(Throwable e) {
                        // isVisible is false once the fragment is hidden or detached, which keeps
                        // requireActivity from throwing on a late response.
                        if (isVisible()) {
                            Toast.makeText(requireActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public final void onNext(Object o) {
                        NewsFeedResponse response = (NewsFeedResponse) o;
                        if (isVisible()) {
                            new Gson().toJson(response);
                            // Only a success status changes the view; any other status leaves the
                            // list and the progress bar as they were.
                            if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                recy_feed.setVisibility(View.VISIBLE);
                                linLayNoData.setVisibility(View.GONE);
                                ps_bar.setVisibility(View.GONE);

                                if (newsFeedAdaptor != null) {
                                    newsFeedAdaptor.upEndDData(response, position);
                                    Tools.log("@@", "onNext: " + position);
                                }
                                // A successful page enables likes in the same way initCode's
                                // success does.
                                isLiked = true;
                            }
                        }
                    }
                });
    }

    // Asks for confirmation in a dialog that cannot be dismissed by back or outside touch; only
    // the confirm button goes on to onDeleteConfirmed, which sends the request and closes the
    // dialog.
    private void callDelete(String feedID, int position) {
        FincasysDialog cDialog = new FincasysDialog(requireActivity(), 4);
        // Title and button texts are looked up by key through PreferenceManager.
        cDialog.setTitleText(preferenceManager.getJSONKeyStringObject("do_you_want_to_delete_this_post"));
        cDialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
        cDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
        cDialog.setCancelable(false);
        cDialog.setCancelClickListener(sweetAlertDialog -> sweetAlertDialog.dismiss());
        cDialog.setConfirmClickListener(sweetAlertDialog -> onDeleteConfirmed(feedID, position, sweetAlertDialog));
        cDialog.show();
    }

    // Sends the like toggle and updates the post locally without waiting. A status of "0" becomes
    // "1" and adds a like built from the current user's stored profile values; any other status
    // becomes "0" and removes the user's like entries. A snapshot of the like list is taken first
    // so that onError can restore it.
    private void callLike(String feedID, String isLiked, int position, NewsFeedResponse.Newsfeed newsfeed) {
        // The field isLiked, not the parameter of the same name, gates this method. It starts
        // false and is set true by a successful feed response, so likes are ignored until
        // then. The parameter holds the post's current like status, "0" or "1".
        if (this.isLiked) {
            // A copy rather than a reference, because the code below changes the list in place;
            // keeping the same object would also keep the change on error. A post with no list
            // gives a null snapshot.
            List<NewsFeedResponse.Like> likesBefore = newsfeed.getNewslike() == null ? null : new ArrayList<>(newsfeed.getNewslike());
            // The request carries the status from before the toggle, taken from the parameter, not
            // the new one.
            call.addFeedLike("likeFeedNew", newsfeed.getUpload_by_type(), feedID,
                    preferenceManager.getSocietyId(),
                    preferenceManager.getRegisteredUserId(),
                    preferenceManager.getUnitId(),
                    preferenceManager.getUserName(),
                    preferenceManager.getBlockUnitName(),
                    isLiked,
                    preferenceManager.getLanguageId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public final void onCompleted() {}

                        @Override
                        public final void onError(Throwable e) {
                            // The local change below is undone.
                            newsfeed.setLikeStatus(isLiked);
                            // Restoring the snapshot also brings back a null list if the post had
                            // none.
                            newsfeed.setNewslike(likesBefore);
                            // The model is restored even when the fragment is detached; only the
                            // toast and the redraw need it attached.
                            if (isAdded()) {
                                Tools.toast(getActivity(), preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                                newsFeedAdaptor.notifyData(position);
                            }
                        }

                        @Override
                        public final void onNext(Object o) {
                            CommonResponse commonResponse = (CommonResponse) o;
                        }
                    });
            // The local like state changes right after the request is subscribed, without waiting
            // for the server. The server's response does not affect what is shown; an error undoes
            // the change.
            List<NewsFeedResponse.Like> list = newsfeed.getNewslike();
            // For example, a post with status "0" and two likes becomes "1" with three, the new
            // entry taking its id, name, block and picture from the stored preferences.
            if (isLiked.equalsIgnoreCase("0")) {
                newsfeed.setLikeStatus("1");
                if (list != null) {
                    NewsFeedResponse.Like like = new NewsFeedResponse.Like();
                    like.setFeedId(newsfeed.getFeedId());
                    like.setUser_id(preferenceManager.getRegisteredUserId());
                    like.setBlock_name(preferenceManager.getBlockUnitName());
                    like.setUser_name(preferenceManager.getUserName());
                    like.setUserProfilePic(preferenceManager.getKeyValueString("userProfile"));
                    like.setShort_name(preferenceManager.getKeyValueString(VariableBag.ShortName));
                    list.add(like);
                }else {
                    list = new ArrayList<>();
                    NewsFeedResponse.Like like = new NewsFeedResponse.Like();
                    like.setFeedId(newsfeed.getFeedId());
                    like.setUser_id(preferenceManager.getRegisteredUserId());
                    like.setBlock_name(preferenceManager.getBlockUnitName());
                    like.setUser_name(preferenceManager.getUserName());
                    like.setUserProfilePic(preferenceManager.getKeyValueString("userProfile"));
                    like.setShort_name(preferenceManager.getKeyValueString(VariableBag.ShortName));
                    list.add(like);
                }
            } else {
                // Any value other than "0", compared ignoring case, counts as already liked.
                newsfeed.setLikeStatus("0");
                if (list != null){
                    for (int i=0;i<list.size();i++){
                        // Entries are matched by the current user's id, ignoring case.
                        if (list.get(i).getUser_id().equalsIgnoreCase(preferenceManager.getRegisteredUserId())){
                            list.remove(i);
                        }
                    }
                }
            }
            // Needed for the branch that created a new list; the other branches changed the post's
            // own list already.
            newsfeed.setNewslike(list);
            // Redraws the post through the adapter's notifyData at its position.
            newsFeedAdaptor.notifyData(position);
        }
    }

    // Toggles the saved flag. The request carries the current value, and the post is flipped
    // locally straight away without reading the result; the subscriber ignores success and error
    // alike.
    private void callSave(String feedId, int position, String is_save, NewsFeedResponse.Newsfeed newsfeed) {
        call.saveFeed("saveFeed",
                feedId,
                preferenceManager.getSocietyId(),
                preferenceManager.getRegisteredUserId(),
                preferenceManager.getUnitId(),
                preferenceManager.getUserName(),
                preferenceManager.getBlockUnitName(),
                is_save,
                preferenceManager.getLanguageId())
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
                    public void onNext(Object o) {
                        CommonResponse resposne = (CommonResponse) o;
                    }
                });
        // "1" becomes "0" and any other value becomes "1"; for example, a saved post shows as
        // unsaved at once.
        if (is_save.equalsIgnoreCase("1")){
            newsfeed.setFeedSave("0");
        }else {
            newsfeed.setFeedSave("1");
        }

        newsFeedAdaptor.notifyData(position);
    }

    // Resets the draft that showCustomDialog passes to the upload dialog; clickEdit calls it first
    // so an earlier draft's text and files do not appear when editing.
    public void clearData() {
        textPOST = "";
        filePath.clear();
    }

    // Replaces the fragment's default extras with an empty set, so a view model factory that reads
    // extras gets none from this fragment.
    @Override
    public @NotNull CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    // Loads the feed from the current offset and replaces the adapter's list. runable false resets
    // the offset to 0 and, on success, swaps the progress bar for the list. On success
    // setAdaptorInterface first scrolls and installs the item callbacks, then the list is
    // replaced.
    public void initCode(int scrollPos, boolean runable, boolean setAdapter) {
        // With runable true the offset left by earlier LoadMore calls is sent instead of 0.
        if (!runable)
            loadMoreSize = 0;
        call.getNewsFeed("getFeedFastNew",
                preferenceManager.getSocietyId(),
                preferenceManager.getRegisteredUserId(),
                preferenceManager.getUnitId(),
                preferenceManager.getUserName(),
                preferenceManager.getBlockUnitName(),
                loadMoreSize, 0,
                uploadByType,
                preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public final void onCompleted() {}

                    @Override
                    public final void onError(Throwable e) {
                        if (isVisible()) {
                            // observeOn already delivers on the main thread, where runOnUiThread
                            // runs the block at once.
                            requireActivity().runOnUiThread(() -> {
                                swipe.setRefreshing(false);
                                // Only the first-load state, with the progress bar still shown,
                                // turns into the no-data message; a failed refresh over an
                                // existing list keeps the list on screen.
                                if (ps_bar.getVisibility() == View.VISIBLE) {
                                    ps_bar.setVisibility(View.GONE);
                                    linLayNoData.setVisibility(View.VISIBLE);
                                    tv_no_data.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                                }
                            });
                        }
                    }

                    @SuppressLint({})
                    @Override
                    public final void onNext(Object o) {
                        NewsFeedResponse response = (NewsFeedResponse) o;
                        if (isVisible()) {
                            requireActivity().runOnUiThread(() -> {
                                swipe.setRefreshing(false);
                                // Unlike LoadMore, the status here is compared case-sensitively.
                                if (response.getStatus().equals(VariableBag.SUCCESS_CODE)) {
                                    // From here on callLike sends requests.
                                    isLiked = true;
                                    if (!runable) {
                                        recy_feed.setVisibility(View.VISIBLE);
                                        linLayNoData.setVisibility(View.GONE);
                                        ps_bar.setVisibility(View.GONE);
                                    }
                                    setAdaptorInterface(runable, scrollPos, setAdapter);
                                    if (!runable) {
                                        // A success response with a null newsfeed keeps the
                                        // current list.
                                        if (response.getNewsfeed() != null) {
                                            newsFeedAdaptor.setList(response.getNewsfeed(), false);
                                            newsFeedAdaptor.notifyDataSetChanged();
                                        }
                                    } else {
                                        if (response.getNewsfeed() != null) {
                                            newsFeedAdaptor.setList(response.getNewsfeed(), false);
                                            newsFeedAdaptor.notifyDataSetChanged();
                                        }
                                    }
                                }
                            });
                        }
                    }
                });
    }

    // Scrolls, then installs the FeedInterface that turns adapter clicks into calls on this
    // fragment. The target is position when runable or setAdapter is true and 0 otherwise; each
    // call of initCode within this class passes false for both, so those loads scroll to the top.
    final void setAdaptorInterface(boolean runable, int position, boolean setAdapter) {
        if (runable) {
            recy_feed.scrollToPosition(position);
            Tools.log("@@", "onNext: " + position);
        } else {
            if (setAdapter) {
                recy_feed.scrollToPosition(position);
            } else {
                recy_feed.scrollToPosition(0);
            }
        }
        // A new interface object is set on each successful initCode, replacing the previous one.
        newsFeedAdaptor.setUpInterface(new NewsFeedAdaptorNew.FeedInterface() {
            @Override
            public final void playVid(ScalableVideoView video, ImageView btnPlayOrPause) {}

            @Override
            public final void comment(NewsFeedResponse.Newsfeed newsfeed, int position) {
                FeedCommentSheetFragment commentSheetFragment = new FeedCommentSheetFragment(newsfeed);
                commentSheetFragment.show(getChildFragmentManager(), commentSheetFragment.getTag());
                commentSheetFragment.setUp((isDismiss, comment) -> {

                });

            }

            @Override
            public void clickEdit(NewsFeedResponse.Newsfeed newsfeed, int position) {
                clearData();
                showCustomDialog(false, newsfeed);
            }

            @Override
            public final void profile(String userId, String name) {
                try {
                    // A user id of "0" is refused with a toast. The current user's own id finishes
                    // this activity and, when the dashboard reference in Delegate is set, opens
                    // the profile fragment there. Any other id opens the member details screen
                    // with the id and name as extras.
                    if (userId.equalsIgnoreCase("0")) {
                        Toast.makeText(requireActivity(), "Access Denied", Toast.LENGTH_SHORT).show();
                    } else if (userId.equalsIgnoreCase(preferenceManager.getRegisteredUserId())) {
                        requireActivity().finish();
                        if (Delegate.dashBoardActivity != null) {
                            Delegate.dashBoardActivity.addFrag(new NewProfileFragment(), "Profile", 0);
                        }
                    } else {
                        Intent intent = new Intent(requireActivity(), NewMemberDetailsActivity.class);
                        intent.putExtra("recidentId", userId);
                        intent.putExtra("recidentName", name);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public final void like(NewsFeedResponse.Newsfeed newsfeed, int position, String isLike) {
                // Passes the post's current status through; callLike does the toggle.
                callLike(newsfeed.getFeedId(), isLike, position, newsfeed);
            }

            @Override
            public final void clickReport(NewsFeedResponse.Newsfeed newsfeed, int position) {
                ReportPostFragment reportPostFragment = new ReportPostFragment(newsfeed.getFeedId(),"1");
                reportPostFragment.show(getChildFragmentManager(), "reportDialog");
            }

            @Override
            public final void clickSave(NewsFeedResponse.Newsfeed newsfeed, int position) {
                // The current saved flag is sent; callSave flips it locally.
                callSave(newsfeed.getFeedId(), position, newsfeed.getFeedSave(), newsfeed);
            }

            @Override
            public final void likeList(List<NewsFeedResponse.Like> liked, int position) {
                LikeListFragment likeListFragment = new LikeListFragment(liked);
                likeListFragment.show(getChildFragmentManager(), likeListFragment.getTag());
            }

            @Override
            public final void delete(NewsFeedResponse.Newsfeed newsFeed, int position) {
                callDelete(newsFeed.getFeedId(), position);
            }

            @Override
            public final void atLast(boolean isFirst, int pos, String feedId, int total, int lastIndex, int index) {
                // Only while index is below total does the offset grow by 10 and the next page
                // load. For example, with loadMoreSize 0, index 9 and total 25, the offset becomes
                // 10 and LoadMore(10, pos, lastIndex) runs; at index 25 nothing happens.
                if (index < total) {
                    loadMoreSize = loadMoreSize + 10;
                    LoadMore(loadMoreSize, pos, lastIndex);
                }
            }

            @Override
            public final void ReportUser(NewsFeedResponse.Newsfeed newsfeed, int position,boolean isReport) {
                // isReport true opens the report dialog. False only flips block_status locally and
                // redraws the row, with no request sent from here: "0" becomes "1", while "1" or
                // null becomes "0".
                if(isReport){
                    ReportPostFragment reportPostFragment = new ReportPostFragment(newsfeed.getFeedId(),"3");
                    reportPostFragment.show(getChildFragmentManager(), "reportDialog");
                }else {
                    if(newsfeed.getBlock_status() != null && newsfeed.getBlock_status().equalsIgnoreCase("0")){
                        newsfeed.setBlock_status("1");
                        newsFeedAdaptor.notifyItemChanged(position);
                        Tools.toast(getActivity(), "Service provider block", 1);
                    }else {
                        newsfeed.setBlock_status("0");
                        newsFeedAdaptor.notifyItemChanged(position);
                        Tools.toast(getActivity(), "Service provider unblock", 1);
                    }
                }


            }

            @Override
            public final void HidePost(NewsFeedResponse.Newsfeed newsfeed, int position) {
                // Stores the post id in preferences, then reloads from offset 0; the position
                // passed on does not change the scroll, because setAdapter is false.
                preferenceManager.setBlockPost(newsfeed.getFeedId());
                initCode(position, false, false);
            }

            @Override
            public final void fullVideoView(ScalableVideoView video, String Url) {
                // Pauses the inline video.
                video.pause();
            }

            @Override
            public final void SharePost(NewsFeedResponse.Newsfeed newsfeed, int position) {
                new Thread(() -> {

                }).start();
            }
        });
    }

    // Shares an image with text when a bitmap is given, and only the text through Shareable
    // otherwise. The bitmap is written as a PNG named after the app into an images folder in the
    // external cache, then exposed through FileProvider so the receiving app gets a content URI
    // with read permission.
    public void onClickApp(Bitmap textImage, String ApkName) {
        // Relax the VM policy before sharing the image
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        if (textImage != null) {
            try {
                Intent whatsappIntent = new Intent();
                File imagePath = new File(getContext().getExternalCacheDir(), "images");
                // mkdirs returns true only when it creates the folder, so the log appears on first
                // creation only.
                if (imagePath.mkdirs()) Tools.log("$$$", "created DIR: ");
                // The same file name is used on each call, so a new share overwrites the previous
                // image.
                FileOutputStream stream = new FileOutputStream(imagePath + "/" + getString(R.string.app_name) + ".png");
                // PNG is lossless, so the quality value 100 has no effect.
                textImage.compress(Bitmap.CompressFormat.PNG, 100, stream);
                stream.close();
                // Built from the same folder and name as the stream path, so FileProvider maps the
                // file just written.
                File newFile = new File(imagePath, getString(R.string.app_name) + ".png");
                Uri contentUri = FileProvider.getUriForFile(getContext(), VariableBag.FILE_PROVIDER_AUTHORITY, newFile);
                if (contentUri != null) {
                    whatsappIntent.setAction(Intent.ACTION_SEND);
                    // Without this flag the receiving app could not open the content URI.
                    whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    whatsappIntent.setDataAndType(contentUri, getContext().getContentResolver().getType(contentUri));
                    whatsappIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                    whatsappIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    whatsappIntent.putExtra(Intent.EXTRA_TEXT, ApkName);
                    startActivity(Intent.createChooser(whatsappIntent, "Choose an app"));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            new Shareable.Builder(this.getActivity())
                    .message(ApkName)
                    .socialChannel(0)
                    .build()
                    .share();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife fills the @BindView fields from this view; they are null until this runs, so
        // all work that touches them starts in onViewCreated.
        View inflate = inflater.inflate(R.layout.fragment_timeline_service, container, false);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // PreferenceManager supplies the session values (society, user, unit, name, language) sent
        // with every request in this class.
        preferenceManager = new PreferenceManager(requireActivity());
        // The client is built once per view from the stored base URL, API key, user id and the
        // value from Tools.getCurrentPassword; every request in this class goes through it.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(),preferenceManager.getRegisteredUserId(),
                        preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        tools = new Tools(requireActivity());
        // The initial state shows only the progress bar until the first response hides
        // it.
        recy_feed.setVisibility(View.GONE);
        linLayNoData.setVisibility(View.GONE);
        ps_bar.setVisibility(View.VISIBLE);
        snappyLinearLayoutManager = new SnappyLinearLayoutManager(requireActivity());
        // Center snapping with a decelerating interpolator makes each fling settle with an item
        // centered.
        snappyLinearLayoutManager.setSnapType(SnapType.CENTER);
        snappyLinearLayoutManager.setSnapInterpolator(new DecelerateInterpolator());
        recy_feed.setLayoutManager(snappyLinearLayoutManager);
        // Each new view gets its own adapter, which every successful load then fills.
        newsFeedAdaptor = new NewsFeedAdaptorNew(false, requireActivity(), null, 10);
        recy_feed.setAdapter(newsFeedAdaptor);
        swipe.setOnRefreshListener(new TimelineServiceCallbacks(TimelineServiceFragment.this));
        // Starts the first load with the offset reset to 0.
        initCode(0, false, false);

        // Kept in fields because submitPost posts the progress notification with them and passes
        // both to UploadFeed.
        mNotifyManager = (NotificationManager) requireActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(requireActivity(), NOTIFICATION_CHANNEL_ID);

        // Notification channels exist only from Android O; earlier versions use the priority,
        // lights and defaults set on the builder in submitPost.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400});
            mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            mNotifyManager.createNotificationChannel(notificationChannel);
        }
        String notificationListeners = Settings.Secure.getString(requireActivity().getContentResolver(), "enabled_notification_listeners");
        String packageName = requireActivity().getPackageName();
        boolean serviceEnabled = notificationListeners != null && notificationListeners.contains(packageName);

        // The receiver registered is TimelineUserFragment's NotificationReceiver, not the one
        // nested in this class.
        nReceiver = new TimelineUserFragment.NotificationReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.examplefirm.utils");
        // Android O and later take a flags argument; RECEIVER_EXPORTED lets broadcasts from other
        // apps reach the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            requireActivity().registerReceiver(nReceiver, filter, Context.RECEIVER_EXPORTED);
        else
            requireActivity().registerReceiver(nReceiver, filter);

    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onViewCreated, so each view holds at most one
        // registration. The null check stops a second unregister, which would throw
        // IllegalArgumentException.
        if (nReceiver != null) {
            requireActivity().unregisterReceiver(nReceiver);
            nReceiver = null;
        }
        super.onDestroyView();
    }

    // Reads the not_key string from the broadcast extras; requireNonNull throws if the intent
    // carries no extras.
    public static class NotificationReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            Bundle bundle = Objects.requireNonNull(intent.getExtras());
            String message = bundle.getString("not_key");
        }
    }

    // Stops all feed videos, then opens the upload dialog with the current draft, the post being
    // edited, if any, and MAX_VIDEO_DURATION. The dialog reports back through post, which
    // TimelineServiceCallbacks forwards to submitPost; its isEdit argument arrives there as isAdd,
    // where true selects addFeedMultipart.
    public void showCustomDialog(boolean isAdd, NewsFeedResponse.Newsfeed newsfeed) {
        JCVideoPlayer.releaseAllVideos();
        // getChildFragmentManager throws when the fragment is not attached, so nothing is shown
        // then.
        if (isAdded()) {
            try {
                UploadFeedDialogFragment cdd = new UploadFeedDialogFragment(filePath, textPOST, valInt, isAdd, newsfeed, MAX_VIDEO_DURATION);
                cdd.show(getChildFragmentManager(), "dialog");
                cdd.setCancelable(false);
                cdd.setUpInterface(new TimelineServiceCallbacks(TimelineServiceFragment.this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Deletes the children before the folder itself, since File.delete only removes empty
    // directories. A path that does not exist is not a directory, and its delete call just returns
    // false; a listFiles result of null makes requireNonNull throw.
    private void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            for (File child : Objects.requireNonNull(fileOrDirectory.listFiles())) {
                deleteRecursive(child);
            }
        }
        fileOrDirectory.delete();
    }

    // On success, reloads the feed from offset 0, deletes a fixed image folder on external storage
    // and shows the server's message. On failure, shows the generic connection error instead of
    // the message.
    private void handleUploadResult(boolean success, String message) {
        if (success) {
            File dir = new File("/storage/emulated/0/ExampleApp/.Images/");
            initCode(0, false, false);
            deleteRecursive(dir);
            Tools.toast(requireActivity(), message, VariableBag.SUCCESS);
        } else {
            Tools.toast(requireActivity(), "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
        }
    }

    // Shows the loader, sends the delete and closes the dialog right after subscribing, without
    // waiting. A success status shows the server's message and reloads from offset 0; any other
    // status shows the message as an error.
    private void onDeleteConfirmed(String feedId, int pos, FincasysDialog sDDialog) {
        tools.showLoading();
        call.deleteFeed("deleteFeed",
                feedId,
                preferenceManager.getSocietyId(),
                preferenceManager.getRegisteredUserId(),
                preferenceManager.getUnitId(),
                preferenceManager.getUserName(),
                preferenceManager.getBlockUnitName(),
                preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public final void onCompleted() {}

                    @Override
                    public final void onError(Throwable e) {
                        tools.stopLoading();
                        if (isAdded()) {
                            Tools.toast(getActivity(), preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                        }
                    }

                    @Override
                    public final void onNext(Object o) {
                        CommonResponse response = (CommonResponse) o;
                        tools.stopLoading();
                        new Gson().toJson(response);
                        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            Tools.toast(requireActivity(), response.getMessage(), VariableBag.SUCCESS);
                            // pos only affects initCode's scrolling, and with false flags the list
                            // scrolls to the top.
                            initCode(pos, false, false);
                        } else {
                            Tools.toast(requireActivity(), response.getMessage(), VariableBag.ERROR);
                        }
                    }
                });
        sDDialog.dismiss();
    }

    // runOnUiThread makes the UI work run on the main thread whichever thread calls this; when the
    // fragment is not visible the result is dropped.
    void handleUploadStatus(boolean success, String message) {
        if (isVisible()) {
            requireActivity().runOnUiThread(() -> handleUploadResult(success, message));
        }
    }

    private void handleStopRefresh() {
        swipe.setRefreshing(false);
    }

    // Stops videos, reloads from offset 0, and clears the spinner after 2500 ms whatever the
    // response; initCode also clears it when its response arrives.
    void handleRefresh() {
        JCVideoPlayer.releaseAllVideos();
        initCode(0, false, false);
        new Handler(Looper.getMainLooper()).postDelayed(this::handleStopRefresh, 2500);
    }

    // Checks the input, builds the multipart fields and hands them to UploadFeed. upload_type 0
    // needs text that is not blank, 1 and 2 pass even with empty text, and any other type only
    // shows the please-write message. For example, type 0 with "  " is refused, while type 2 with
    // "" goes ahead.
    void submitPost(int upload_type, List<UpdateImageHelper> list, String textData, boolean isAdd, NewsFeedResponse.Newsfeed newsFeed, boolean isVideo) {
        if ((textData != null && textData.trim().length() > 0 && upload_type == 0) || upload_type == 1 || upload_type == 2) {
            Tools.hideSoftKeyboard(requireActivity());

            StringBuilder sb = new StringBuilder();
            RequestBody userId = Tools.getRequestBodyTextPain(preferenceManager.getRegisteredUserId());
            RequestBody userName = Tools.getRequestBodyTextPain(preferenceManager.getUserName());
            RequestBody unitBlock = Tools.getRequestBodyTextPain(preferenceManager.getBlockUnitName());
            RequestBody flatId = Tools.getRequestBodyTextPain(preferenceManager.getUnitId());
            RequestBody conpanyId = Tools.getRequestBodyTextPain(preferenceManager.getSocietyId());
            RequestBody apiKey = Tools.getRequestBodyTextPain(preferenceManager.getApiKey());
            RequestBody discription = Tools.getRequestBodyTextPain("" + textData);
            RequestBody uploadType = Tools.getRequestBodyTextPain("" + upload_type);
            RequestBody languageId = Tools.getRequestBodyTextPain(preferenceManager.getLanguageId());
            encodedImage = Tools.getRequestBodyTextPain("");
            parts = new ArrayList<>();
            String methodName = "editFeed";
            // Cleared so values from an earlier edit are not sent again.
            oldPic = null;
            feedId = null;
            // true is a new post; otherwise editFeed is used and the feed id is sent, so newsFeed
            // must not be null when isAdd is false.
            if (isAdd) {
                methodName = "addFeedMultipart";
            } else {
                methodName = "editFeed";
                feedId = Tools.getRequestBodyTextPain(newsFeed.getFeedId());
            }
            // imageIndex counts only new (uri) items, so photo and feed_video keys stay dense and
            // match. For example, [old, new, new] gives photo[0], photo[1] and feed_video[0],
            // feed_video[1].
            int imageIndex = 0;
            // A null list sends no new files and no kept file names.
            if (list != null) {
                parts = new ArrayList<>();
                partsVideo = new ArrayList<>();
                for(int i=0;i<list.size();i++){
                    // isUri marks a newly picked local file; any other item is already uploaded,
                    // and only its file name is kept.
                    if (list.get(i).isUri()) {
                        // For video, each item sends its cover image under photo[n] and the video
                        // under feed_video[n] with the same n.
                        if (isVideo) {
                            parts.add(prepareFilePart("photo[" + imageIndex + "]", list.get(i).getCoverPhoto(), true));
                            partsVideo.add(prepareFilePart("feed_video[" + imageIndex + "]", list.get(i).getUrl(), true));
                        } else {
                            parts.add(prepareFilePart("photo[" + imageIndex + "]", list.get(i).getUrl(), false));
                        }
                        imageIndex++;
                    } else {
                        // The name after the last slash is kept, each followed by "~": kept items
                        // ending in a.jpg and b.jpg give "a.jpg~b.jpg~".
                        sb.append(list.get(i).getUrl().substring(list.get(i).getUrl().lastIndexOf('/') + 1));
                        sb.append("~");
                    }
                }
            }
            if (!isAdd) {
                try {
                    // Kept names are sent only for edits. The trailing "~" is cut, so
                    // "a.jpg~b.jpg~" becomes "a.jpg~b.jpg"; with no kept items oldPic stays null.
                    if (!sb.toString().isEmpty() && sb.toString().length() > 0) {
                        String img = sb.substring(0, sb.length() - 1);
                        oldPic = Tools.getRequestBodyTextPain(img);
                        Tools.log("%%", "oldPic2: " + img);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Only media uploads, types 1 and 2, post the progress notification; text-only posts
            // show none from here.
            if (upload_type == 1 || upload_type == 2) {
                mBuilder.setContentTitle(preferenceManager.getUserName());
                mBuilder.setContentText(preferenceManager.getJSONKeyStringObject("upload_in_progress"));
                mBuilder.setAutoCancel(false);
                // The third argument makes the bar indeterminate, so the max and progress values
                // are not shown as a fraction.
                mBuilder.setProgress(100, 100, true);
                mBuilder.setLights(Color.RED, 1000, 300);
                mBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
                mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
                mBuilder.setSmallIcon(R.drawable.logo);
                mNotifyManager.notify(id, mBuilder.build());
            }
            // execute() starts UploadFeed with the builder and manager as well; it reports back
            // through upload on a new callbacks object.
            new UploadFeed(call, apiKey, Tools.getRequestBodyTextPain(methodName), conpanyId, userId, flatId, uploadType,
                    parts,partsVideo, discription, userName, unitBlock, upload_type, mBuilder, mNotifyManager,
                    oldPic, feedId, languageId,new TimelineServiceCallbacks(TimelineServiceFragment.this)).execute();
        } else {
            Tools.toast(requireActivity(), preferenceManager.getJSONKeyStringObject("please_write_something"), VariableBag.ERROR);
        }
    }

    // Video parts for submitPost; it builds them only when the list is not null.
    public List<MultipartBody.Part> partsVideo = null;

    @NonNull
    private MultipartBody.Part prepareFilePart(String partName, String fileUri, boolean is_video) {
        File file = new File(fileUri);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

}
