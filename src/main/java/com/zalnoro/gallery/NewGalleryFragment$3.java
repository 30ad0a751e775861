package com.zalnoro.gallery;

import android.view.View;

import com.zalnoro.networkResponce.GalleryAlbumResponse;

import rx.Subscriber;

/**
 * The album list subscriber of NewGalleryFragment (named as the compiled anonymous class that
 * NewGalleryFragment$3$2 reads): the reply goes to NewGalleryFragment$3$2 on the main thread.
 * Lambdas only, so no NewGalleryFragment$3$N classes are generated.
 */
class NewGalleryFragment$3 extends Subscriber<GalleryAlbumResponse> {
    public final NewGalleryFragment this$0;
    public final boolean val$isLoading;

    NewGalleryFragment$3(NewGalleryFragment fragment, boolean isLoading) {
        this.this$0 = fragment;
        this.val$isLoading = isLoading;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (this$0.isAdded()) {
            this$0.requireActivity().runOnUiThread(() -> {
                if (val$isLoading) {
                    this$0.albumRecyclerview.hideShimmer();
                }
                this$0.swipe.setRefreshing(false);
                this$0.albumRecyclerview.setVisibility(View.GONE);
                this$0.linLayNoData.setVisibility(View.VISIBLE);
            });
        }
    }

    @Override
    public void onNext(GalleryAlbumResponse response) {
        if (this$0.isAdded()) {
            this$0.requireActivity().runOnUiThread(new NewGalleryFragment$3$2(this, response));
        }
    }
}
