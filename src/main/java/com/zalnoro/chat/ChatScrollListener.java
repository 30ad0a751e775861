/*
 * Hides the new-message bar once the user reaches the end of the chat list, and rebinds the row at
 * palyView whenever the scroll state changes. It reads chatRespData, which ChatResponseUpdater
 * sets before it attaches this listener.
 */
package com.zalnoro.chat;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

class ChatScrollListener extends RecyclerView.OnScrollListener {
    public final ChatLoadSubscriber loadSubscriber;

    public ChatScrollListener(final ChatLoadSubscriber loadSubscriber) {
        this.loadSubscriber = loadSubscriber;
    }

    @Override
    public void onScrollStateChanged(@NonNull final RecyclerView recyclerView, final int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // newState 0 is RecyclerView.SCROLL_STATE_IDLE. canScrollVertically(1) being false means
        // the list cannot move further down, so it has stopped at the bottom.
        if (!recyclerView.canScrollVertically(1) && newState == 0) {
            this.loadSubscriber.activity.relLayNewMessage.setVisibility(View.GONE);
        }
        if (this.loadSubscriber.activity.chatViewAdapter != null)
            this.loadSubscriber.activity.chatViewAdapter.notifyItemChanged(this.loadSubscriber.activity.palyView);
    }

    @Override
    public void onScrolled(@NonNull final RecyclerView recyclerView, final int dx, final int dy) {
        super.onScrolled(recyclerView, dx, dy);
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        Objects.requireNonNull(layoutManager);
        // Compares with the last index of chatRespData's list, so the bar also hides during a
        // scroll, not only when it stops. An empty list gives -1, which equals the value returned
        // when no item is visible.
        if (layoutManager.findLastVisibleItemPosition() == this.loadSubscriber.activity.chatRespData.getChat().size() - 1) {
            this.loadSubscriber.activity.relLayNewMessage.setVisibility(View.GONE);
        }
    }
}
