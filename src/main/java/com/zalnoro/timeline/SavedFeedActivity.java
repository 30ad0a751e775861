/*
 * Lists the member's saved posts and lets them act on each row, reloading from the server after
 * every change. initCode requests getSavedFeed on an IO thread and, on the main thread, shows a
 * fresh NewsFeedAdaptorNew with its callbacks or an empty-state message. Row actions either open a
 * sheet (report, like list, comments) or send a request (unsave, like). After unsaving, liking or
 * a comment-sheet callback, initCode runs again, so rows are never patched locally and always
 * reflect the latest reply. onClickApp writes an optional bitmap to the cache as a PNG and shares
 * it with the text through a chooser.
 */
package com.zalnoro.timeline;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.memberProfile.NewMemberDetailsActivity;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.NewsFeedResponse;
import com.zalnoro.scalablevideoview.ScalableVideoView;
import com.zalnoro.timeline.adapter.NewsFeedAdaptorNew;
import com.zalnoro.utils.Shareable;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The posts the member saved (getSavedFeed), opened from the timeline's saved-posts button. Rows
 * act as on the timeline: like, likes, comments, share (NewsFeedResultRunnable,
 * id 4), report, the writer's profile; unsaving a post takes it off the list.
 */
public class SavedFeedActivity extends BaseActivityClass {

    /**
     * The view fields are set once in onViewReady and then toggled by initCode between the list,
     * the loading container and the empty message.
     */
    public RecyclerView recy_feed;
    public LinearLayout ps_bar;
    public LinearLayout linLayNoData;
    public TextView tv_no_data;
    /**
     * Replaced by a new instance on every successful load, so setAdaptorInterface has to run again
     * each time.
     */
    public NewsFeedAdaptorNew newsFeedAdaptor;

    @Override
    public int getContentView() {
        return R.layout.activity_saved_feed;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        // preferenceManager, tools and getCallSociety used below are inherited from
        // BaseActivityClass.
        super.onViewReady(savedInstanceState, intent);
        Toolbar toolbar = findViewById(R.id.toolbar_top);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.toolbar_title)).setText(preferenceManager.getJSONKeyStringObject("saved_post"));
        recy_feed = findViewById(R.id.recy_feed);
        ps_bar = findViewById(R.id.lin_ps_load);
        linLayNoData = findViewById(R.id.linLayNoData);
        tv_no_data = findViewById(R.id.tv_no_data);
        // The layout manager is set before any adapter arrives so the list can lay out rows as
        // soon as one is attached.
        recy_feed.setLayoutManager(new LinearLayoutManager(this));
        // initCode is the single loader; the row actions call it again instead of editing the
        // adapter.
        initCode();
    }

    public void initCode() {
        // Shows the loading container, which both reply callbacks hide again.
        ps_bar.setVisibility(View.VISIBLE);
        // Runs the request on an IO thread and delivers the result on the main thread, so the
        // callbacks can touch views directly.
        getCallSociety().getSavedFeed("getSavedFeed", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                        preferenceManager.getUnitId(), preferenceManager.getUserName(), preferenceManager.getBlockUnitName(),
                        0, 0, preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewsFeedResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ps_bar.setVisibility(View.GONE);
                        // A failed load only shows a toast, leaving whatever list or empty state
                        // was already on screen.
                        Tools.toast(SavedFeedActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                    }

                    @Override
                    public void onNext(NewsFeedResponse response) {
                        ps_bar.setVisibility(View.GONE);
                        // The status is compared ignoring case; any other status hides the list
                        // and shows the no-data text.
                        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            recy_feed.setVisibility(View.VISIBLE);
                            linLayNoData.setVisibility(View.GONE);
                            // The new adapter starts without callbacks, so the interface is
                            // attached immediately after it is set on the list.
                            newsFeedAdaptor = new NewsFeedAdaptorNew(response, SavedFeedActivity.this, false);
                            recy_feed.setAdapter(newsFeedAdaptor);
                            setAdaptorInterface();
                        } else {
                            recy_feed.setVisibility(View.GONE);
                            linLayNoData.setVisibility(View.VISIBLE);
                            tv_no_data.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                        }
                    }
                });
    }

    private void setAdaptorInterface() {
        // Edit, delete, paging, hide and both video callbacks are empty here. Save, report, share,
        // user report, like, like list, comment and profile act.
        newsFeedAdaptor.setUpInterface(new NewsFeedAdaptorNew.FeedInterface() {
            @Override
            public void clickEdit(NewsFeedResponse.Newsfeed newsfeed, int pos) {
            }

            @Override
            public void clickSave(NewsFeedResponse.Newsfeed newsfeed, int pos) {
                // Every saved row already holds a saved post, so a tap on save always goes to
                // unsave here.
                callUnSave(newsfeed);
            }

            @Override
            public void clickReport(NewsFeedResponse.Newsfeed newsfeed, int pos) {
                // Reports the post by its feed id with kind "1"; both report paths use the same
                // fragment tag.
                new ReportPostFragment(newsfeed.getFeedId(), "1").show(getSupportFragmentManager(), "reportDialog");
            }

            @Override
            public void SharePost(NewsFeedResponse.Newsfeed newsfeed, int pos) {
                // the picture is fetched with Glide's blocking get, off the main thread
                new Thread(new NewsFeedResultRunnable(4, SavedFeedActivity.this, newsfeed)).start();
            }

            @Override
            public void ReportUser(NewsFeedResponse.Newsfeed newsfeed, int pos, boolean isReport) {
                if (isReport) {
                    // Only a true isReport opens the sheet, passing the feed id with kind "3";
                    // false does nothing.
                    new ReportPostFragment(newsfeed.getFeedId(), "3").show(getSupportFragmentManager(), "reportDialog");
                }
            }

            @Override
            public void like(NewsFeedResponse.Newsfeed newsfeed, int pos, String likeStatus) {
                callLike(newsfeed, likeStatus);
            }

            @Override
            public void likeList(List<NewsFeedResponse.Like> like, int position) {
                // The like list comes straight from the row, so no request is made to show it.
                LikeListFragment likeListFragment = new LikeListFragment(like);
                likeListFragment.show(getSupportFragmentManager(), likeListFragment.getTag());
            }

            @Override
            public void comment(NewsFeedResponse.Newsfeed newsfeed, int position) {
                FeedCommentSheetFragment commentSheetFragment = new FeedCommentSheetFragment(newsfeed);
                commentSheetFragment.show(getSupportFragmentManager(), commentSheetFragment.getTag());
                // The listener is set after show. Whatever isDismiss and commentCount hold, the
                // whole list reloads, which picks up new comment counts.
                commentSheetFragment.setUp((isDismiss, commentCount) -> initCode());
            }

            @Override
            public void delete(NewsFeedResponse.Newsfeed newsfeed, int pos) {
            }

            // Left empty, so this screen never asks for further pages.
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
                // A user id of "0" only shows an access-denied toast. The member's own id opens
                // nothing. Any other id opens that member's profile with the id and short name as
                // extras.
                if (userId.equalsIgnoreCase("0")) {
                    Toast.makeText(SavedFeedActivity.this, preferenceManager.getJSONKeyStringObject("access_denied"), Toast.LENGTH_SHORT).show();
                } else if (!userId.equalsIgnoreCase(preferenceManager.getRegisteredUserId())) {
                    Intent intent = new Intent(SavedFeedActivity.this, NewMemberDetailsActivity.class);
                    intent.putExtra("recidentId", userId);
                    intent.putExtra("recidentName", shortName);
                    startActivity(intent);
                }
            }
        });
    }

    /** status "1" (the post is saved) unsaves it; the list loads again without it. */
    private void callUnSave(NewsFeedResponse.Newsfeed newsfeed) {
        // Shows loading, which each reply callback stops.
        tools.showLoading();
        // Sends the post's current save state, which the server uses to toggle it.
        getCallSociety().saveFeed("saveFeed", newsfeed.getFeedId(), preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                        preferenceManager.getUnitId(), preferenceManager.getUserName(), preferenceManager.getBlockUnitName(),
                        newsfeed.getFeedSave(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed unsave only stops loading; no message is shown and the list
                        // stays as it was.
                        tools.stopLoading();
                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        tools.stopLoading();
                        // The server's message is shown as a success toast whatever the status.
                        // The reload that follows then shows whatever the server now lists.
                        Tools.toast(SavedFeedActivity.this, response.getMessage(), VariableBag.SUCCESS);
                        initCode();
                    }
                });
    }

    /**
     * No loading indicator is shown, and both outcomes reload the list, so the like state on
     * screen always comes from the server.
     */
    private void callLike(NewsFeedResponse.Newsfeed newsfeed, String likeStatus) {
        getCallSociety().addFeedLike("likeFeedNew", newsfeed.getUpload_by_type(), newsfeed.getFeedId(), preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), preferenceManager.getUserName(),
                        preferenceManager.getBlockUnitName(), likeStatus, preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Tools.toast(SavedFeedActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                        initCode();
                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        initCode();
                    }
                });
    }

    /** Shares the post's text, with its picture when there is one (through the app's FileProvider). */
    public void onClickApp(Bitmap bitmap, String text) {
        try {
            if (bitmap != null) {
                // The picture goes into an "images" folder in the external cache; mkdirs simply
                // returns false when the folder already exists.
                File cachePath = new File(getExternalCacheDir(), "images");
                cachePath.mkdirs();
                // The file name is always the app name plus ".png", so each share overwrites the
                // previous picture.
                File imagePath = new File(cachePath, getString(R.string.app_name) + ".png");
                FileOutputStream stream = new FileOutputStream(imagePath);
                // PNG is lossless, so the quality value has no effect. The stream is closed before
                // the URI is handed out, so the file is complete.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                stream.close();
                // The authority must match the FileProvider declared in the manifest, or
                // getUriForFile throws.
                Uri uri = FileProvider.getUriForFile(this, VariableBag.FILE_PROVIDER_AUTHORITY, imagePath);
                Intent intent = new Intent(Intent.ACTION_SEND);
                // Lets the receiving app read the content URI without any storage permission of
                // its own.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The type comes from the provider, which derives it from the ".png" extension.
                intent.setDataAndType(uri, getContentResolver().getType(uri));
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.putExtra(Intent.EXTRA_TEXT, text);
                startActivity(Intent.createChooser(intent, "Choose an app"));
            } else {
                // Without a bitmap only the text is shared.
                new Shareable.Builder(this).message(text).socialChannel(0).build().share();
            }
        } catch (IOException e) {
            // A write failure is only logged, and no share chooser appears.
            e.printStackTrace();
        }
    }
}
