package com.zalnoro.gallery;

import android.view.View;

import com.zalnoro.networkResponce.GalleryAlbumResponse;
import com.zalnoro.utils.VariableBag;

/**
 * Applies an album response on the UI thread. The shimmer is hidden only if the load that posted
 * this set val$isLoading, while the swipe spinner is always cleared.
 */
class NewGalleryFragment$3$2 implements Runnable {
    public final GalleryAlbumResponse val$galleryAlbumResponse;
    public final NewGalleryFragment$3 val$newGalleryFragment;

    public NewGalleryFragment$3$2(NewGalleryFragment$3 anonymousClass3, GalleryAlbumResponse galleryAlbumResponse) {
        this.val$newGalleryFragment = anonymousClass3;
        this.val$galleryAlbumResponse = galleryAlbumResponse;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.val$newGalleryFragment.val$isLoading) {
            this.val$newGalleryFragment.this$0.albumRecyclerview.hideShimmer();
        }
        this.val$newGalleryFragment.this$0.swipe.setRefreshing(false);
        // getEventAlbum is read only on a success status. Any other status hides the list and
        // shows linLayNoData.
        if (this.val$galleryAlbumResponse.getStatus().equals(VariableBag.SUCCESS_CODE)) {
            this.val$newGalleryFragment.this$0.albumRecyclerview.setVisibility(View.VISIBLE);
            this.val$newGalleryFragment.this$0.linLayNoData.setVisibility(View.GONE);
            this.val$newGalleryFragment.this$0.setAlbumData(this.val$galleryAlbumResponse.getEventAlbum());
            return;
        }
        this.val$newGalleryFragment.this$0.albumRecyclerview.setVisibility(View.GONE);
        this.val$newGalleryFragment.this$0.linLayNoData.setVisibility(View.VISIBLE);
    }
}
