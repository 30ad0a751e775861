/*
 * Adapts three listener interfaces onto one TimelineServiceFragment. A swipe refresh calls
 * handleRefresh, the upload dialog's post calls submitPost with every argument unchanged, and
 * UploadFeed's completion calls handleUploadStatus. The fragment creates a new instance at each of
 * the three places it registers one.
 */
package com.zalnoro.timeline.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnoro.helper.UpdateImageHelper;
import com.zalnoro.networkResponce.NewsFeedResponse;
import com.zalnoro.timeline.UploadFeedDialogFragment;
import com.zalnoro.utils.UploadFeed;

import java.util.List;

final class TimelineServiceCallbacks
implements SwipeRefreshLayout.OnRefreshListener, 
           UploadFeedDialogFragment.UploadPostInterface, 
           UploadFeed.UploadData {

    /**
     * Target of every forwarded call, held for as long as this object lives.
     */
    private final TimelineServiceFragment fragment;

    TimelineServiceCallbacks(TimelineServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.handleRefresh();
    }

    @Override
    public void post(int uploadType, List<UpdateImageHelper> imageList,
                     String text, boolean isEdit, NewsFeedResponse.Newsfeed feed,
                     boolean isVideo) {
        fragment.submitPost(uploadType, imageList, text, isEdit, feed, isVideo);
    }

    @Override
    public void upload(boolean success, String message) {
        fragment.handleUploadStatus(success, message);
    }
}
