/*
 * Bridges three callback interfaces to NewsFeedFragment: pull to refresh, post submission from the
 * upload dialog and upload completion. Each forwards its arguments unchanged to the matching
 * package-private method and holds a strong reference to the fragment.
 */
package com.zalnoro.timeline;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnoro.helper.UpdateImageHelper;
import com.zalnoro.networkResponce.NewsFeedResponse;
import com.zalnoro.utils.UploadFeed;

import java.util.List;

final class NewsFeedRefreshUploadListener implements SwipeRefreshLayout.OnRefreshListener, UploadFeedDialogFragment.UploadPostInterface, UploadFeed.UploadData {
    private final NewsFeedFragment fragment;

    NewsFeedRefreshUploadListener(NewsFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refreshFeed();
    }

    @Override
    public void post(int uploadType, List<UpdateImageHelper> filePath, String textPost, boolean isModify, NewsFeedResponse.Newsfeed newsfeed, boolean isVideo) {
        // isModify arrives as onPostSubmitted's isDeleted parameter, where true creates a new
        // post.
        fragment.onPostSubmitted(uploadType,filePath,textPost,isModify,newsfeed,isVideo);
    }

    @Override
    public void upload(boolean isSucess, String msg) {
        fragment.onUploadFinished(isSucess,msg);
    }
}
