/*
 * Turns a finished request, or a tap on share, into changes on one screen. Emoji categories are
 * grouped into a list saved in preferences. A post becomes share text plus an optional downloaded
 * bitmap for onClickApp. Feed and notification responses fill a new or reused adapter. Errors hide
 * loading views, show a toast and log. Each body works only through the target's own fields, such
 * as preferenceManager, adapters and views, so those must already be set up. If the payload's
 * class does not match the case, the cast at the top of the case throws ClassCastException.
 */
package com.zalnoro.timeline;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.zalnoro.KBG.GameListAdpterHelpers;
import com.zalnoro.adapter.NotificationAdapter;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.helper.EmojiHelper;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.EmojiResponse;
import com.zalnoro.networkResponce.NewsFeedResponse;
import com.zalnoro.networkResponce.NotificationResponse;
import com.zalnoro.reminder.ReminderDialogDismissListener;
import com.zalnoro.timeline.adapter.NewsFeedAdaptorNew;
import com.zalnoro.utils.Tools;
import com.google.gson.Gson;

import java.util.ArrayList;

import rx.Observable;

/**
 * Runnable whose classId selects one of eleven bodies. Any other id runs the default body. target
 * and payload are cast to the types of the chosen case.
 * Cases 8-10 take the notification screen's named reply handlers (TimelineNotificationListSubscriber,
 * TimelineNotificationDeleteSubscriber, which hold the screen as activity); the other cases took anonymous classes of their
 * screens (FeedCommentSheetFragment$1, SingleFeedActivity$1, TimelineNotificationActivity$3, ...),
 * names source can't spell, and take the screen itself now. Only the notification screen creates
 * this class; the other screens run those bodies inline.
 */
public final class NewsFeedResultRunnable implements Runnable {
    /**
     * Picks the body in run. Ids 1 to 11 have their own case; every other value, including 0 and
     * negatives, runs the default emoji body.
     */
    public final int classId;
    /**
     * The screen or reply handler the body acts on, cast to the class the chosen case expects.
     */
    public final Object target;
    /**
     * The response, post or Throwable the body uses, cast the same way as target.
     */
    public final Object payload;

    /**
     * The id comes first here, ahead of the target, so arguments must be given in that order.
     */
    public NewsFeedResultRunnable(int i, Object obj, Object obj2) {
        this.classId = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final void run() {
        // All fields are final, so the same instance runs the same body each time it runs.
        switch (this.classId) {
            case 1: {
                FeedCommentSheetFragment subscriber = (FeedCommentSheetFragment) this.target;
                EmojiResponse emojiResponse = (EmojiResponse) this.payload;
                new Gson().toJson(emojiResponse);
                // A fresh list on every run is handed to the group action and then saved, so no
                // earlier run's entries carry over.
                ArrayList<EmojiHelper> emojiHelpers = new ArrayList<>();
                // Observable.from without a scheduler emits synchronously, so subscribe returns
                // only after every category has gone through. The list is stored afterwards, under
                // "emojiHelperList", before initEmojiView runs.
                Observable.from(emojiResponse.getEmojiCategory())
                        .groupBy(new ReminderDialogDismissListener(14))
                        .subscribe(new FeedCommentSheetEmojiGroupAction(emojiHelpers, 0));
                subscriber.preferenceManager.setArrayListModelEmojiHelper("emojiHelperList", emojiHelpers);
                subscriber.initEmojiView();
                return;
            }
            case 2: {
                // Casting to NewsFeedFragment means preferenceManager and onClickApp come from the
                // fragment, and the Glide load below uses its host activity.
                NewsFeedFragment feedInterface = (NewsFeedFragment) this.target;
                NewsFeedResponse.Newsfeed newsfeed = (NewsFeedResponse.Newsfeed) this.payload;
                String shareText;
                // Example: message "Hi", share_from_app "Via app" and link "L" give "Hi\nVia
                // app\n\nL\n". Without a link the result is "Hi\nVia app".
                if (newsfeed.getShortLink() != null && !newsfeed.getShortLink().equalsIgnoreCase("")) {
                    // getFeedMsg is concatenated as it is, so a null message becomes the text null
                    // in the shared string.
                    shareText = newsfeed.getFeedMsg() + "\n"
                            + feedInterface.preferenceManager.getJSONKeyStringObject("share_from_app") + "\n\n"
                            + newsfeed.getShortLink() + "\n";
                } else {
                    shareText = newsfeed.getFeedMsg() + "\n"
                            + feedInterface.preferenceManager.getJSONKeyStringObject("share_from_app");
                }
                // Only feed type "1" with a non-empty first image URL attaches a bitmap.
                if (newsfeed.getFeedType().equalsIgnoreCase("1") && newsfeed.getFeedImg() != null
                        && newsfeed.getFeedImg().size() > 0 && newsfeed.getFeedImg()
                        .get(0).getFeedImg().toString().length() > 0) {
                    try {
                        // Glide's submit().get() blocks until the image has loaded and must not be
                        // called on the main thread. If loading fails, the exception is printed
                        // and onClickApp is not called.
                        Bitmap bitmap = Glide.with(feedInterface.getActivity()).asBitmap()
                                .load(newsfeed.getFeedImg().get(0).getFeedImg()
                                        .toString()).submit().get();
                        // Runs on the thread that called run, the same one that waited for the
                        // bitmap.
                        feedInterface.onClickApp(bitmap, shareText);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (newsfeed.getFeedType().equalsIgnoreCase("2")) {
                    // Feed type 2 never loads an image, and an exception from onClickApp is
                    // printed instead of leaving run.
                    try {
                        feedInterface.onClickApp(null, shareText);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Reached for any other type. It is also reached for type 1 when the image
                    // list is null or empty, or its first URL is empty: type "1" with zero images
                    // gives onClickApp(null, shareText). An exception here is not caught.
                    // getFeedType must be non-null, since equalsIgnoreCase is called on it.
                    feedInterface.onClickApp(null, shareText);
                }
                return;
            }
            case 3: {
                // Shows the response message, stops the loading indicator, then closes the
                // fragment.
                ReportPostFragment observer = (ReportPostFragment) this.target;
                CommonResponse commonResponse = (CommonResponse) this.payload;
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached, and then stopLoading and dismiss are not reached.
                Tools.toast(observer.requireActivity(), commonResponse.getMessage(), 0);
                observer.tools.stopLoading();
                observer.dismiss();
                return;
            }
            case 4: {
                // Same share-text and image rules as case 2, with the activity itself as the Glide
                // context.
                SavedFeedActivity feedInterface = (SavedFeedActivity) this.target;
                NewsFeedResponse.Newsfeed newsfeed = (NewsFeedResponse.Newsfeed) this.payload;
                String shareText;
                if (newsfeed.getShortLink() != null && !newsfeed.getShortLink().equalsIgnoreCase("")) {
                    // Cast to BaseActivityClass to reach preferenceManager; SavedFeedActivity has
                    // to extend it or this cast fails.
                    shareText = newsfeed.getFeedMsg() + "\n" + ((BaseActivityClass) feedInterface).preferenceManager
                            .getJSONKeyStringObject("share_from_app") + "\n\n" + newsfeed.getShortLink() + "\n";
                } else {
                    // The StringBuilder gives the same text as the concatenation in case 2.
                    StringBuilder builder = new StringBuilder().append(newsfeed.getFeedMsg()).append("\n");
                    shareText = builder.append(((BaseActivityClass) feedInterface).preferenceManager
                            .getJSONKeyStringObject("share_from_app")).toString();
                }
                // Example: type "1" with a first URL of length 0 fails this test and the type "2"
                // test, so it reaches the last branch with a null bitmap.
                if (newsfeed.getFeedType().equalsIgnoreCase("1") && newsfeed.getFeedImg() != null
                        && newsfeed.getFeedImg().size() > 0 && newsfeed.getFeedImg()
                        .get(0).getFeedImg().toString().length() > 0) {
                    try {
                        // Glide is bound to the activity, so the load follows that activity's
                        // lifecycle.
                        Bitmap bitmap = Glide.with(feedInterface).asBitmap()
                                .load(newsfeed.getFeedImg().get(0).getFeedImg()
                                        .toString()).submit().get();
                        feedInterface.onClickApp(bitmap, shareText);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (newsfeed.getFeedType().equalsIgnoreCase("2")) {
                    try {
                        feedInterface.onClickApp(null, shareText);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    feedInterface.onClickApp(null, shareText);
                }
                return;
            }
            case 5: {
                SingleFeedActivity subscriber = (SingleFeedActivity) this.target;
                NewsFeedResponse newsFeedResponse = (NewsFeedResponse) this.payload;
                new Gson().toJson(newsFeedResponse);
                // Hidden before the status check, so the progress bar goes away on both success
                // and failure.
                subscriber.progressBar.setVisibility(View.GONE);
                // Only status "200" shows the feed. An existing adapter is updated in place,
                // otherwise a new one is attached. setAdaptorInterface runs on every success.
                if (newsFeedResponse.getStatus().equalsIgnoreCase("200")) {
                    subscriber.rvFeed.setVisibility(View.VISIBLE);
                    SingleFeedActivity activity = subscriber;
                    NewsFeedAdaptorNew newsFeedAdaptor = activity.newsFeedAdaptor;
                    if (newsFeedAdaptor != null) {
                        // The whole response goes to the existing adapter, so the RecyclerView
                        // keeps the adapter it already has.
                        newsFeedAdaptor.upDate(newsFeedResponse);
                    } else {
                        activity.newsFeedAdaptor = new NewsFeedAdaptorNew(newsFeedResponse, activity, false);
                        SingleFeedActivity singleFeedActivity = subscriber;
                        // Attached only when the adapter is first created; an adapter already set
                        // stays on rvFeed.
                        singleFeedActivity.rvFeed.setAdapter(singleFeedActivity.newsFeedAdaptor);
                    }
                    subscriber.setAdaptorInterface();
                    // isLiked becomes true only on a status "200" reply; the other branch leaves
                    // it unchanged.
                    subscriber.isLiked = true;
                } else {
                    // Any other status, for example "500", hides the list and shows the
                    // no_timeline_found text in tv_nodata.
                    subscriber.rvFeed.setVisibility(View.GONE);
                    subscriber.tv_nodata.setVisibility(View.VISIBLE);
                    SingleFeedActivity activity = subscriber;
                    activity.tv_nodata.setText(activity.preferenceManager.getJSONKeyStringObject("no_timeline_found"));
                }
                return;
            }
            case 6: {
                // Same share rules as case 2.
                SingleFeedActivity feedInterface = (SingleFeedActivity) this.target;
                NewsFeedResponse.Newsfeed newsfeed = (NewsFeedResponse.Newsfeed) this.payload;
                String shareText;
                // The link must be non-null and non-empty. An empty link takes the shorter form,
                // which has no trailing newline.
                if (newsfeed.getShortLink() != null && !newsfeed.getShortLink().equalsIgnoreCase("")) {
                    shareText = newsfeed.getFeedMsg() + "\n"
                            + feedInterface.preferenceManager.getJSONKeyStringObject("share_from_app") + "\n\n"
                            + newsfeed.getShortLink() + "\n";
                } else {
                    shareText = newsfeed.getFeedMsg() + "\n"
                            + feedInterface.preferenceManager.getJSONKeyStringObject("share_from_app");
                }
                if (newsfeed.getFeedType().equalsIgnoreCase("1") && newsfeed.getFeedImg() != null
                        && newsfeed.getFeedImg().size() > 0 && newsfeed.getFeedImg()
                        .get(0).getFeedImg().toString().length() > 0) {
                    try {
                        Bitmap bitmap = Glide.with(feedInterface).asBitmap()
                                .load(newsfeed.getFeedImg().get(0).getFeedImg()
                                        .toString()).submit().get();
                        feedInterface.onClickApp(bitmap, shareText);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (newsfeed.getFeedType().equalsIgnoreCase("2")) {
                    try {
                        feedInterface.onClickApp(null, shareText);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // As in case 2, only this branch lets an exception from onClickApp leave run.
                    feedInterface.onClickApp(null, shareText);
                }
                return;
            }
            case 7: {
                // Same share rules as case 2.
                TimelineActivity feedInterface = (TimelineActivity) this.target;
                NewsFeedResponse.Newsfeed newsfeed = (NewsFeedResponse.Newsfeed) this.payload;
                String shareText;
                if (newsfeed.getShortLink() != null && !newsfeed.getShortLink().equalsIgnoreCase("")) {
                    // TimelineActivity is cast to BaseActivityClass to read preferenceManager, as
                    // in case 4.
                    shareText = newsfeed.getFeedMsg() + "\n" + ((BaseActivityClass) feedInterface).preferenceManager
                            .getJSONKeyStringObject("share_from_app") + "\n\n" + newsfeed.getShortLink() + "\n";
                } else {
                    StringBuilder builder = new StringBuilder().append(newsfeed.getFeedMsg()).append("\n");
                    shareText = builder.append(((BaseActivityClass) feedInterface).preferenceManager
                            .getJSONKeyStringObject("share_from_app")).toString();
                }
                if (newsfeed.getFeedType().equalsIgnoreCase("1") && newsfeed.getFeedImg() != null
                        && newsfeed.getFeedImg().size() > 0 && newsfeed.getFeedImg()
                        .get(0).getFeedImg().toString().length() > 0) {
                    try {
                        Bitmap bitmap = Glide.with(feedInterface).asBitmap()
                                .load(newsfeed.getFeedImg().get(0).getFeedImg()
                                        .toString()).submit().get();
                        feedInterface.onClickApp(bitmap, shareText);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (newsfeed.getFeedType().equalsIgnoreCase("2")) {
                    try {
                        feedInterface.onClickApp(null, shareText);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    feedInterface.onClickApp(null, shareText);
                }
                return;
            }
            case 8: {
                // The list handler holds the notification screen as activity, and every view
                // change below goes through that field.
                TimelineNotificationListSubscriber subscriber = (TimelineNotificationListSubscriber) this.target;
                NotificationResponse notificationResponse = (NotificationResponse) this.payload;
                new Gson().toJson(notificationResponse);
                // Only status "200" shows the list. The adapter is reused if present, and its
                // interface is set again on every success because the adapter may be new.
                if (notificationResponse.getStatus().equalsIgnoreCase("200")) {
                    // On success the delete icon is shown, and the no-data and loading views are
                    // hidden before the list becomes visible.
                    subscriber.activity.imgDelete.setVisibility(View.VISIBLE);
                    subscriber.activity.lin_nodata.setVisibility(View.GONE);
                    subscriber.activity.lin_ps_load.setVisibility(View.GONE);
                    subscriber.activity.recyclerView.setVisibility(View.VISIBLE);
                    TimelineNotificationActivity activity = subscriber.activity;
                    NotificationAdapter notificationAdapter = activity.notificationAdapter;
                    if (notificationAdapter != null) {
                        notificationAdapter.updateData(notificationResponse);
                    } else {
                        // Built with the screen as context and true as its third argument, then
                        // attached once; later replies go through updateData.
                        activity.notificationAdapter = new NotificationAdapter(notificationResponse, activity, true);
                        TimelineNotificationActivity notificationActivity = subscriber.activity;
                        notificationActivity.recyclerView.setAdapter(notificationActivity.notificationAdapter);
                    }
                    subscriber.activity.notificationAdapter.setUpInterFace(new TimelineNotificationRowClickListener(subscriber));
                } else {
                    // A status other than "200" shows the no_data text and hides the list. It
                    // makes the delete icon INVISIBLE, which keeps its space in the layout.
                    subscriber.activity.lin_nodata.setVisibility(View.VISIBLE);
                    TimelineNotificationActivity activity = subscriber.activity;
                    activity.TvNoNotificationAvailable.setText(activity.preferenceManager.getJSONKeyStringObject("no_data"));
                    subscriber.activity.lin_ps_load.setVisibility(View.GONE);
                    subscriber.activity.recyclerView.setVisibility(View.GONE);
                    subscriber.activity.imgDelete.setVisibility(View.INVISIBLE);
                }
                return;
            }
            case 9: {
                TimelineNotificationListSubscriber subscriber = (TimelineNotificationListSubscriber) this.target;
                // Error path: hides loading, shows the no-data text, toasts a connection message
                // and logs the error.
                Throwable error = (Throwable) this.payload;
                subscriber.activity.lin_ps_load.setVisibility(View.GONE);
                subscriber.activity.lin_nodata.setVisibility(View.VISIBLE);
                TimelineNotificationActivity activity = subscriber.activity;
                activity.TvNoNotificationAvailable.setText(activity.preferenceManager.getJSONKeyStringObject("no_data"));
                // Unlike the non-200 branch of case 8, imgDelete keeps whatever visibility it had.
                subscriber.activity.recyclerView.setVisibility(View.GONE);
                TimelineNotificationActivity notificationActivity = subscriber.activity;
                Toast.makeText(notificationActivity,
                        notificationActivity.preferenceManager.getJSONKeyStringObject("check_internet_connection_and_try_again"),
                        Toast.LENGTH_SHORT).show();
                // Passes the Throwable, a builder holding onError: and the string error to the
                // shared logging helper.
                GameListAdpterHelpers.logThrowable(error, new StringBuilder().append("onError: "), "error");
                return;
            }
            case 10: {
                // The delete handler reaches the screen through listener and then subscriber, so
                // both links must be set before this runs.
                TimelineNotificationDeleteSubscriber subscriber = (TimelineNotificationDeleteSubscriber) this.target;
                Throwable error = (Throwable) this.payload;
                // Error on a nested request: stops loading, toasts and logs. The screen state is
                // not changed.
                subscriber.listener.subscriber.activity.tools.stopLoading();
                TimelineNotificationActivity activity = subscriber.listener.subscriber.activity;
                Toast.makeText(activity,
                        activity.preferenceManager.getJSONKeyStringObject("check_internet_connection_and_try_again"),
                        Toast.LENGTH_SHORT).show();
                GameListAdpterHelpers.logThrowable(error, new StringBuilder().append("onError: "), "error");
                return;
            }
            case 11: {
                // Unlike cases 9 and 10, nothing on screen changes; the builder comes from the
                // screen's tools helper.
                TimelineNotificationActivity subscriber = (TimelineNotificationActivity) this.target;
                // Logs the error only.
                GameListAdpterHelpers.logThrowable((Throwable) this.payload,
                        GameListAdpterHelpers.newStringBuilder(subscriber.tools, "onError: "), "error");
                return;
            }
            // Same emoji handling as case 1, with a different grouping argument and a subscriber
            // built with 1.
            default: {
                // Reached for any id outside 1 to 11, so a wrong id with an EmojiResponse payload
                // still runs here, while any other payload fails the casts.
                UploadFeedDialogFragment subscriber = (UploadFeedDialogFragment) this.target;
                EmojiResponse emojiResponse = (EmojiResponse) this.payload;
                new Gson().toJson(emojiResponse);
                ArrayList<EmojiHelper> emojiHelpers = new ArrayList<>();
                Observable.from(emojiResponse.getEmojiCategory())
                        .groupBy(new ReminderDialogDismissListener(23))
                        .subscribe(new FeedCommentSheetEmojiGroupAction(emojiHelpers, 1));
                subscriber.preferenceManager.setArrayListModelEmojiHelper("emojiHelperList", emojiHelpers);
                subscriber.initEmojiView();
                return;
            }
        }
    }
}
