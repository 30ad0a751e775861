/*
 * Handles callbacks from the group chat adapter and applies each one to the chat screen, reached
 * through subscriber.activity. Taps, long presses and playback share the activity's isMultiSelect,
 * selectedMessage, actionMode and palyView fields. Multi-select has to be started by a long press
 * before plain taps change the selection. A delete sends a request off the UI thread, and
 * ChatViewGroupActivityChatDeleteSubscriber receives the result and updates the list.
 */
package com.zalnoro.chat;

import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.chat.adaptor.ChatViewGroupAdapter;
import com.zalnoro.fragment.ImageViewFragment;
import com.zalnoro.memberProfile.NewMemberDetailsActivity;
import com.zalnoro.networkResponce.ChatResponse;

import java.io.File;
import java.util.ArrayList;

import rx.schedulers.Schedulers;

/**
 * Adapter callbacks for the list held in chatResponse. subscriber.activity is the activity.
 */
class ChatViewGroupActivityChatAdapterCallback implements ChatViewGroupAdapter.ChatDelete {
    /**
     * Reply lookups search this response, which is fixed at construction. Deletion instead works
     * on the activity's current chatRespData.
     */
    public final ChatResponse chatResponse;
    public final ChatViewGroupActivityChatsSubscriber subscriber;

    public ChatViewGroupActivityChatAdapterCallback(ChatViewGroupActivityChatsSubscriber chatSubscriber, ChatResponse chatResponse) {
        this.subscriber = chatSubscriber;
        this.chatResponse = chatResponse;
    }

    @Override
    public void onReplyMessageClick(int position, ChatResponse.Chat chatMessage) {
        // Only items with a non-null chat id are considered. The match is case-insensitive, and
        // the first match wins. With no match the list stays where it is.
        for (int i = 0; i < this.chatResponse.getChat().size(); i++) {
            // A reply id of "A7" matches an item whose chat id is "a7" at index 5, so the list
            // scrolls to 5.
            if (this.chatResponse.getChat().get(i).getChatId() != null && this.chatResponse.getChat().get(i).getChatId().equalsIgnoreCase(chatMessage.getChatIdReply())) {
                this.subscriber.activity.recy_chat_quotation.smoothScrollToPosition(i);
                return;
            }
        }
    }

    @Override
    public void playVideo(int pos, String url, ChatResponse.Chat chatMessage) {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        this.subscriber.activity.openFile(Uri.fromFile(new File(url)));
    }

    /**
     * Paging requests from the adapter are ignored here.
     */
    @Override
    public void loadmore(int page, int amount) {
    }

    @Override
    public void onClick(int Pos) {
        // Outside multi-select a tap does nothing. Inside it, the tap toggles that item through
        // multiSelect.
        if (this.subscriber.activity.isMultiSelect) {
            this.subscriber.activity.multiSelect(Pos);
        }
    }

    @Override
    public void onLongClick(int Pos) {
        // A long press starts selection with an empty list and starts the action mode only if none
        // exists, with the activity as its callback. In either case the pressed item is then
        // toggled.
        if (!this.subscriber.activity.isMultiSelect) {
            this.subscriber.activity.selectedMessage = new ArrayList<>();
            this.subscriber.activity.isMultiSelect = true;
            if (this.subscriber.activity.actionMode == null) {
                ChatViewGroupActivity activity = this.subscriber.activity;
                activity.actionMode = activity.startSupportActionMode(activity);
            }
        }
        this.subscriber.activity.multiSelect(Pos);
    }

    @Override
    public void playingView(int Pos) {
        // palyView holds the position that is playing. If it is 3 and item 7 starts, row 3 is
        // redrawn and palyView becomes 7. Pressing the same item again changes nothing.
        if (this.subscriber.activity.palyView != Pos) {
            RecyclerView.Adapter chatViewAdapter = this.subscriber.activity.chatViewAdapter;
            ChatViewGroupActivity chatViewGroupActivity = this.subscriber.activity;
            if (chatViewAdapter != null) {
                chatViewAdapter.notifyItemChanged(chatViewGroupActivity.palyView);
            }
            this.subscriber.activity.palyView = Pos;
        }
    }

    @Override
    public void chatClick(ChatResponse.Chat chatMessage, int Pos, String view) {
        // The detail screen gets the name from getMsgFor and the id from getMsgBy.
        Intent intent = new Intent(this.subscriber.activity, NewMemberDetailsActivity.class);
        intent.putExtra("recidentName", chatMessage.getMsgFor());
        intent.putExtra("recidentId", chatMessage.getMsgBy());
        this.subscriber.activity.startActivity(intent);
    }

    @Override
    public void chatDel(int Pos, String chatId) {
        // The request runs on the io scheduler and its result arrives on a new thread. For that
        // reason the subscriber posts the list change to the UI thread itself, removing the
        // message by chatId.
        this.subscriber.activity.call.chat_delete_group("getdelChat", chatId, this.subscriber.activity.preferenceManager.getSocietyId(), this.subscriber.activity.preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new ChatViewGroupActivityChatDeleteSubscriber(this, chatId));
    }

    @Override
    public void ContactAdd(String value) {
        try {
            // The text splits at the first "@" only, so "name@12345" gives name "name" and phone
            // "12345". Input with no "@" fails on index 1, and the exception is caught and printed
            // without opening a screen.
            String[] contactNumber = value.split("@", 2);
            Intent contactIntent = new Intent("android.intent.action.INSERT");
            contactIntent.setType("vnd.android.cursor.dir/raw_contact");
            contactIntent.putExtra("name", contactNumber[0]);
            contactIntent.putExtra("phone", contactNumber[1]);
            contactIntent.putExtra("phone_type", 3);
            this.subscriber.activity.startActivity(contactIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void locationDiration(String URl, String strLatitude) {
        // URl is appended after "loc:" as the query of a maps view intent.
        this.subscriber.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://maps.google.com/maps?q=loc:" + URl)));
    }

    @Override
    public void onImageClick(String imagelist) {
        // The image string opens in a dialog fragment tagged "dialogPop".
        new ImageViewFragment(imagelist, false).show(this.subscriber.activity.getSupportFragmentManager(), "dialogPop");
    }

    @Override
    public void onDocClick(String imagelist) {
        // Unlike playVideo, Uri.parse keeps whatever scheme the string carries.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        this.subscriber.activity.openFile(Uri.parse(imagelist));
    }
}
