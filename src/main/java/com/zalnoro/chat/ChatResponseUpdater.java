/*
 * Applies one chat load result on the UI thread, posted by ChatLoadSubscriber. It first sets the
 * block banner, the send and attachment controls and the block menu title from the block status.
 * Then, on status "200", it stores the response as the activity's chatRespData, creates or
 * refreshes the adapter and picks where to scroll from isRead. Each successful run gives the
 * adapter a new ChatMessageActionsListener bound to this response; any other status hides the list
 * and shows the status text.
 */
package com.zalnoro.chat;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalnoro.chat.adaptor.ChatViewAdapter;
import com.zalnoro.networkResponce.ChatResponse;
import com.google.gson.Gson;

import java.util.Objects;

public final class ChatResponseUpdater implements Runnable {
    public final ChatLoadSubscriber subscriber;
    public final ChatResponse response;
    public final String isRead;

    public ChatResponseUpdater(final ChatLoadSubscriber o, final ChatResponse response, final String isRead) {
        this.subscriber = o;
        this.response = response;
        this.isRead = isRead;
    }

    @Override
    public void run() {
        Gson gson = new Gson();
        String jsonResponse = gson.toJson(this.response);
        this.subscriber.activity.recordButton.setEnabled(true);

        // Block state is read only when sentTo is "0". For any other value the banner is hidden
        // and both controls stay clickable, while the menu title and selfBlock keep their old
        // values.
        if (subscriber.activity.sentTo.equalsIgnoreCase("0")) {
            // A null or "0" block status means no block. "1" means the other user blocked this one
            // and makes send and attachment unclickable. Any other value is treated as a block set
            // by this user: the controls stay clickable and menu item 0 becomes the unblock
            // action.
            if (response.getBlockStatus() != null &&
                    !response.getBlockStatus().equalsIgnoreCase("0")) {
                this.subscriber.activity.tv_block_data.setVisibility(View.VISIBLE);
                if (response.getBlockStatus().equalsIgnoreCase("1")) {
                    this.subscriber.activity.tv_block_data.setText(subscriber.activity.userName + " " + subscriber.activity.preferenceManager.getJSONKeyStringObject("you_are_block_by"));
                    this.subscriber.activity.iv_btn_send.setClickable(false);
                    this.subscriber.activity.imgAttachment.setClickable(false);
                } else {
                    this.subscriber.activity.tv_block_data.setText(subscriber.activity.userName + " " + subscriber.activity.preferenceManager.getJSONKeyStringObject("block_by_you"));
                    this.subscriber.activity.iv_btn_send.setClickable(true);
                    this.subscriber.activity.imgAttachment.setClickable(true);
                    this.subscriber.activity.animals = new String[]{"Unblock User"};
                    this.subscriber.activity.strBlockUnBlock = "Unblock User";
                    this.subscriber.activity.popupMenu.getMenu().getItem(0).setTitle(this.subscriber.activity.strBlockUnBlock);
                    this.subscriber.activity.selfBlock = true;
                }
            } else {
                this.subscriber.activity.tv_block_data.setVisibility(View.GONE);
                this.subscriber.activity.iv_btn_send.setClickable(true);
                this.subscriber.activity.imgAttachment.setClickable(true);
                this.subscriber.activity.selfBlock = false;
                this.subscriber.activity.animals = new String[]{"Block User"};
                this.subscriber.activity.strBlockUnBlock = "Block User";
                this.subscriber.activity.popupMenu.getMenu().getItem(0).setTitle(this.subscriber.activity.strBlockUnBlock);
            }
        } else {
            this.subscriber.activity.tv_block_data.setVisibility(View.GONE);
            this.subscriber.activity.iv_btn_send.setClickable(true);
            this.subscriber.activity.imgAttachment.setClickable(true);
        }

        // getStatus must not be null, or equalsIgnoreCase throws on the UI thread. Only "200"
        // counts as success.
        if (this.response.getStatus().equalsIgnoreCase("200")) {
            this.subscriber.activity.chatRespData = this.response;
            this.subscriber.activity.progressBar.setVisibility(View.GONE);
            this.subscriber.activity.recy_chat_quotation.setVisibility(View.VISIBLE);
            this.subscriber.activity.tv_stat_chat.setVisibility(View.GONE);
            boolean hasNewItems = false;
            boolean adapterCreated = false;
            // lastCount is only raised here, never lowered. With lastCount 10, a delete down to 9
            // items and a reload back to 10, 10 < 10 is false, so no new items are flagged.
            if (this.subscriber.activity.chatViewAdapter != null) {
                this.subscriber.activity.chatViewAdapter.UpdateData(this.subscriber.activity.chatRespData);
                if (this.subscriber.activity.lastCount < this.subscriber.activity.chatViewAdapter.getItemCount()) {
                    hasNewItems = true;
                    this.subscriber.activity.lastCount = this.subscriber.activity.chatViewAdapter.getItemCount();
                }
            } else {
                this.subscriber.activity.chatViewAdapter = new ChatViewAdapter(this.subscriber.activity, this.subscriber.activity.chatRespData, this.subscriber.activity.tv_block_date);
                this.subscriber.activity.recy_chat_quotation.setAdapter(this.subscriber.activity.chatViewAdapter);
                // The recycled view pool keeps zero holders for view types 7 and 8, so rows of
                // those types are not reused from the pool.
                this.subscriber.activity.recy_chat_quotation.getRecycledViewPool().setMaxRecycledViews(7, 0);
                this.subscriber.activity.recy_chat_quotation.getRecycledViewPool().setMaxRecycledViews(8, 0);
                this.subscriber.activity.lastCount = this.subscriber.activity.chatViewAdapter.getItemCount();
                adapterCreated = true;
            }

            // isRead "1" jumps to the last item, and any value other than "1" or "2" does the
            // same. isRead must be non-null.
            if (isRead.equalsIgnoreCase("1")) {
                if (this.subscriber.activity.recy_chat_quotation != null && this.subscriber.activity.chatViewAdapter != null) {
                    this.subscriber.activity.recy_chat_quotation.scrollToPosition(this.subscriber.activity.chatViewAdapter.getItemCount() - 1);
                }
            } else if (isRead.equalsIgnoreCase("2")) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) this.subscriber.activity.recy_chat_quotation.getLayoutManager();
                Objects.requireNonNull(layoutManager);
                int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                // With isRead "2" the list follows new messages only when the user is near the
                // end. With 40 items and the last visible at 30, 40 - 30 = 10 > 5, so the view
                // stays put and the new-message bar shows only if this load added items. At 36, 4
                // is not above 5, so the bar hides and the list scrolls to the end.
                if (this.subscriber.activity.chatViewAdapter.getItemCount() - lastVisiblePosition > 5) {
                    if (hasNewItems) {
                        this.subscriber.activity.relLayNewMessage.setVisibility(View.VISIBLE);
                    } else {
                        this.subscriber.activity.relLayNewMessage.setVisibility(View.GONE);
                    }
                } else {
                    this.subscriber.activity.relLayNewMessage.setVisibility(View.GONE);
                    if (this.subscriber.activity.recy_chat_quotation != null && this.subscriber.activity.chatViewAdapter != null) {
                        this.subscriber.activity.recy_chat_quotation.scrollToPosition(this.subscriber.activity.chatViewAdapter.getItemCount() - 1);
                    }
                }
                // callReadToUser runs after every isRead "2" load, whichever branch was taken.
                this.subscriber.activity.callReadToUser();
            } else {
                if (this.subscriber.activity.recy_chat_quotation != null && this.subscriber.activity.chatViewAdapter != null) {
                    this.subscriber.activity.recy_chat_quotation.scrollToPosition(this.subscriber.activity.chatViewAdapter.getItemCount() - 1);
                }
            }
            // The ChatScrollListener is attached once, when the adapter is first created.
            if (this.subscriber.activity.recy_chat_quotation != null && adapterCreated)
                this.subscriber.activity.recy_chat_quotation.addOnScrollListener(new ChatScrollListener(this.subscriber));
            // A new listener is built on each success, so onReplyMessageClick searches this
            // response's list.
            this.subscriber.activity.chatViewAdapter.setUpInterface(new ChatMessageActionsListener(this.subscriber, response));
        }
        else {
            // tv_stat_chat is shown without new text, so it keeps whatever it showed before.
            this.subscriber.activity.tv_block_date.setVisibility(View.GONE);
            this.subscriber.activity.progressBar.setVisibility(View.GONE);
            this.subscriber.activity.recy_chat_quotation.setVisibility(View.GONE);
            this.subscriber.activity.tv_stat_chat.setVisibility(View.VISIBLE);
        }
    }
}
