/*
 * Adapts ChatBubbleAdapter to ChatViewGroupActivity. Row actions go to the ChatDelete from
 * setUpInterface, downloads go to the activity together with the row position, and bindSender adds
 * the sender line. Audio is not played in the row: playAudio marks the row with playingView and
 * hands the file URI to onDocClick, so this ChatDelete has no playAudio method. Every hook does
 * nothing while no ChatDelete is set.
 */
package com.zalnoro.chat.adaptor;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnoro.chat.ChatViewGroupActivity;
import com.zalnoro.exoplayer.ExoPlayerView;
import com.zalnoro.networkResponce.ChatResponse;

import java.io.File;

/**
 * Messages of a group chat ({@link ChatViewGroupActivity}): like the one-to-one list, with the
 * sender's name over the others' messages (a tap on it opens the sender). Audio clips open in the
 * phone's player.
 */
public class ChatViewGroupAdapter extends ChatBubbleAdapter {
    private final ChatViewGroupActivity activity;
    private ChatDelete chatDelete;

    public ChatViewGroupAdapter(ChatViewGroupActivity activity, ChatResponse chatResponse) {
        this(activity, chatResponse, null);
    }

    public ChatViewGroupAdapter(ChatViewGroupActivity activity, ChatResponse chatResponse, TextView tvBlockDate) {
        super(activity, chatResponse, tvBlockDate);
        this.activity = activity;
    }

    public void setUpInterface(ChatDelete chatDelete) {
        this.chatDelete = chatDelete;
    }

    @Override
    void bindSender(BubbleHolder holder, ChatResponse.Chat chat, int position, boolean mine) {
        // The sender line shows only over others' messages. Mine hide it, but still get the text
        // and listener.
        holder.tvChatSender.setVisibility(mine ? View.GONE : View.VISIBLE);
        // The sender name comes from msgFor.
        holder.tvChatSender.setText(chat.getMsgFor());
        holder.tvChatSender.setOnClickListener(v -> {
            // The "name" tag tells chatClick that the sender line, not the bubble, was tapped; the
            // position is read when the tap happens.
            if (chatDelete != null) chatDelete.chatClick(chat, holder.getAdapterPosition(), "name");
        });
    }

    @Override
    void download(int position, ChatResponse.Chat chat, String folder, String extension) {
        // Unlike the one-to-one adapter, this also passes the row position, alongside msgImg, the
        // chat id and the folder and extension localFile uses.
        activity.downloadFile(position, chat.getMsgImg(), chat.getChatId(), chat, folder, extension);
    }

    @Override
    void rowClick(int position) {
        if (chatDelete != null) chatDelete.onClick(position);
    }

    @Override
    void rowLongClick(int position) {
        if (chatDelete != null) chatDelete.onLongClick(position);
    }

    @Override
    void replyClick(int position, ChatResponse.Chat chat) {
        if (chatDelete != null) chatDelete.onReplyMessageClick(position, chat);
    }

    @Override
    void imageClick(String url) {
        if (chatDelete != null) chatDelete.onImageClick(url);
    }

    @Override
    void docClick(String uri) {
        if (chatDelete != null) chatDelete.onDocClick(uri);
    }

    @Override
    void playAudio(int position, ChatResponse.Chat chat, File file, ExoPlayerView player, LinearLayout play, LinearLayout playing) {
        if (chatDelete != null) {
            // playingView runs with the row's position before the file is handed on.
            chatDelete.playingView(position);
            // The row's player views go unused here; the local file goes out as a file URI, the
            // same form docClick uses.
            chatDelete.onDocClick(file.toURI().toString());
        }
    }

    @Override
    void playVideo(int position, String path, ChatResponse.Chat chat) {
        if (chatDelete != null) chatDelete.playVideo(position, path, chat);
    }

    @Override
    void locationClick(String latLong, String address) {
        if (chatDelete != null) chatDelete.locationDiration(latLong, address);
    }

    @Override
    void contactClick(String contact) {
        if (chatDelete != null) chatDelete.ContactAdd(contact);
    }

    /** What a row of the group chat can ask its screen to do. */
    public interface ChatDelete {
        void ContactAdd(String contact);

        /**
         * view names the part that was tapped; this adapter only ever sends "name".
         */
        void chatClick(ChatResponse.Chat chat, int position, String view);

        void chatDel(int position, String chatId);

        void loadmore(int page, int count);

        void locationDiration(String latLong, String address);

        void onClick(int position);

        void onDocClick(String uri);

        void onImageClick(String url);

        void onLongClick(int position);

        void onReplyMessageClick(int position, ChatResponse.Chat chat);

        void playVideo(int position, String path, ChatResponse.Chat chat);

        void playingView(int position);
    }
}
