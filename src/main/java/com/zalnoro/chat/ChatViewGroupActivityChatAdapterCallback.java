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
 * Adapter callbacks for the list held in val$chatResponse. this$0.this$0 is the activity.
 */
class ChatViewGroupActivityChatAdapterCallback implements ChatViewGroupAdapter.ChatDelete {
    public final ChatResponse val$chatResponse;
    public final ChatViewGroupActivityChatsSubscriber this$0;

    public ChatViewGroupActivityChatAdapterCallback(ChatViewGroupActivityChatsSubscriber chatSubscriber, ChatResponse chatResponse) {
        this.this$0 = chatSubscriber;
        this.val$chatResponse = chatResponse;
    }

    @Override
    public void onReplyMessageClick(int position, ChatResponse.Chat chatMessage) {
        // Only items with a non-null chat id are considered. The match is case-insensitive, and
        // the first match wins. With no match the list stays where it is.
        for (int i = 0; i < this.val$chatResponse.getChat().size(); i++) {
            if (this.val$chatResponse.getChat().get(i).getChatId() != null && this.val$chatResponse.getChat().get(i).getChatId().equalsIgnoreCase(chatMessage.getChatIdReply())) {
                this.this$0.this$0.recy_chat_quotation.smoothScrollToPosition(i);
                return;
            }
        }
    }

    @Override
    public void playVideo(int pos, String url, ChatResponse.Chat chatMessage) {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        this.this$0.this$0.openFile(Uri.fromFile(new File(url)));
    }

    @Override
    public void loadmore(int page, int amount) {
    }

    @Override
    public void onClick(int Pos) {
        // Taps act only in multi-select mode.
        if (this.this$0.this$0.isMultiSelect) {
            this.this$0.this$0.multiSelect(Pos);
        }
    }

    @Override
    public void onLongClick(int Pos) {
        // The first long press starts multi-select with an empty selection and an action mode.
        // Later long presses only toggle Pos.
        if (!this.this$0.this$0.isMultiSelect) {
            this.this$0.this$0.selectedMessage = new ArrayList<>();
            this.this$0.this$0.isMultiSelect = true;
            if (this.this$0.this$0.actionMode == null) {
                ChatViewGroupActivity activity = this.this$0.this$0;
                activity.actionMode = activity.startSupportActionMode(activity);
            }
        }
        this.this$0.this$0.multiSelect(Pos);
    }

    @Override
    public void playingView(int Pos) {
        // Only one row is marked as playing. The previous row is redrawn before palyView moves to
        // Pos.
        if (this.this$0.this$0.palyView != Pos) {
            RecyclerView.Adapter chatViewAdapter = this.this$0.this$0.chatViewAdapter;
            ChatViewGroupActivity chatViewGroupActivity = this.this$0.this$0;
            if (chatViewAdapter != null) {
                chatViewAdapter.notifyItemChanged(chatViewGroupActivity.palyView);
            }
            this.this$0.this$0.palyView = Pos;
        }
    }

    @Override
    public void chatClick(ChatResponse.Chat chatMessage, int Pos, String view) {
        Intent intent = new Intent(this.this$0.this$0, NewMemberDetailsActivity.class);
        intent.putExtra("recidentName", chatMessage.getMsgFor());
        intent.putExtra("recidentId", chatMessage.getMsgBy());
        this.this$0.this$0.startActivity(intent);
    }

    @Override
    public void chatDel(int Pos, String chatId) {
        // The delete runs on io and its result arrives on a new thread, so the subscriber posts
        // back to the UI thread.
        this.this$0.this$0.call.chat_delete_group("getdelChat", chatId, this.this$0.this$0.preferenceManager.getSocietyId(), this.this$0.this$0.preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new ChatViewGroupActivityChatDeleteSubscriber(this, Pos));
    }

    @Override
    public void ContactAdd(String value) {
        try {
            // Splits at the first '@' only. For example, "A@123@4" gives name "A" and phone
            // "123@4". Without an '@', index 1 throws; the exception is caught and no screen
            // opens.
            String[] contactNumber = value.split("@", 2);
            Intent contactIntent = new Intent("android.intent.action.INSERT");
            contactIntent.setType("vnd.android.cursor.dir/raw_contact");
            contactIntent.putExtra("name", contactNumber[0]);
            contactIntent.putExtra("phone", contactNumber[1]);
            contactIntent.putExtra("phone_type", 3);
            this.this$0.this$0.startActivity(contactIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void locationDiration(String URl, String strLatitude) {
        this.this$0.this$0.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://maps.google.com/maps?q=loc:" + URl)));
    }

    @Override
    public void onImageClick(String imagelist) {
        new ImageViewFragment(imagelist, false).show(this.this$0.this$0.getSupportFragmentManager(), "dialogPop");
    }

    @Override
    public void onDocClick(String imagelist) {
        // Same empty VM policy as in playVideo, but here the string is parsed as a Uri instead of
        // built from a file path.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        this.this$0.this$0.openFile(Uri.parse(imagelist));
    }
}
