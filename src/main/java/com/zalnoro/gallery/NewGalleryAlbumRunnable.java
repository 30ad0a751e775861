package com.zalnoro.gallery;

import android.view.View;

import com.zalnoro.networkResponce.GalleryAlbumResponse;
import com.zalnoro.utils.VariableBag;

/**
 * Applies an album response on the UI thread. The shimmer is hidden only if the load that posted
 * this set isLoading, while the swipe spinner is always cleared.
 */
class NewGalleryAlbumRunnable implements Runnable {
    public final GalleryAlbumResponse galleryAlbumResponse;
    public final NewGalleryAlbumSubscriber subscriber;

    public NewGalleryAlbumRunnable(NewGalleryAlbumSubscriber subscriber, GalleryAlbumResponse galleryAlbumResponse) {
        this.subscriber = subscriber;
        this.galleryAlbumResponse = galleryAlbumResponse;
    }

    @Override
    public void run() {
        if (this.subscriber.isLoading) {
            this.subscriber.fragment.albumRecyclerview.hideShimmer();
        }
        this.subscriber.fragment.swipe.setRefreshing(false);
        // getEventAlbum is read only on a success status. Any other status hides the list and
        // shows linLayNoData.
        if (this.galleryAlbumResponse.getStatus().equals(VariableBag.SUCCESS_CODE)) {
            this.subscriber.fragment.albumRecyclerview.setVisibility(View.VISIBLE);
            this.subscriber.fragment.linLayNoData.setVisibility(View.GONE);
            this.subscriber.fragment.setAlbumData(this.galleryAlbumResponse.getEventAlbum());
            return;
        }
        this.subscriber.fragment.albumRecyclerview.setVisibility(View.GONE);
        this.subscriber.fragment.linLayNoData.setVisibility(View.VISIBLE);
    }
}
