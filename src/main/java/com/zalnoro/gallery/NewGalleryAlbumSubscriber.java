/*
 * Receives the album reply on a background thread and posts the UI work to the activity's main
 * thread. A reply goes through NewGalleryAlbumRunnable; an error is shown here directly as the
 * no-data state. Neither path runs once the fragment is detached.
 */
package com.zalnoro.gallery;

import android.view.View;

import com.zalnoro.networkResponce.GalleryAlbumResponse;

import rx.Subscriber;

/**
 * The album list subscriber of NewGalleryFragment, which NewGalleryAlbumRunnable reads: the reply
 * goes to NewGalleryAlbumRunnable on the main thread.
 */
class NewGalleryAlbumSubscriber extends Subscriber<GalleryAlbumResponse> {
    public final NewGalleryFragment fragment;
    /**
     * True when the load showed the shimmer; both paths hide it only in that case, matching
     * getAlbums.
     */
    public final boolean isLoading;

    NewGalleryAlbumSubscriber(NewGalleryFragment fragment, boolean isLoading) {
        this.fragment = fragment;
        this.isLoading = isLoading;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // The isAdded check keeps requireActivity from throwing after the fragment has left its
        // activity.
        if (fragment.isAdded()) {
            fragment.requireActivity().runOnUiThread(() -> {
                if (isLoading) {
                    fragment.albumRecyclerview.hideShimmer();
                }
                fragment.swipe.setRefreshing(false);
                // An error is shown the same way as a non-success status: the list hides and
                // linLayNoData shows.
                fragment.albumRecyclerview.setVisibility(View.GONE);
                fragment.linLayNoData.setVisibility(View.VISIBLE);
            });
        }
    }

    @Override
    public void onNext(GalleryAlbumResponse response) {
        if (fragment.isAdded()) {
            fragment.requireActivity().runOnUiThread(new NewGalleryAlbumRunnable(this, response));
        }
    }
}
