/*
 * Adapts ChatBubbleAdapter to ChatViewActivity: every row action is forwarded to the ChatDelete
 * set by setUpInterface, while downloads go straight to the activity. Until setUpInterface is
 * called, taps, long presses and playback requests are dropped, because each hook checks for null.
 */
package com.zalnoro.chat.adaptor;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnoro.chat.ChatViewActivity;
import com.zalnoro.exoplayer.ExoPlayerView;
import com.zalnoro.networkResponce.ChatResponse;

import java.io.File;

/**
 * Messages of a one-to-one chat ({@link ChatViewActivity}). What the user does on a row goes to
 * the {@link ChatDelete} the screen sets; files not yet on the phone are downloaded by the screen.
 */
public class ChatViewAdapter extends ChatBubbleAdapter {
    /**
     * Kept for downloads, which go to the activity directly and not through ChatDelete.
     */
    private final ChatViewActivity activity;
    private ChatDelete chatDelete;

    public ChatViewAdapter(ChatViewActivity activity, ChatResponse chatResponse) {
        // With no date bar, date rows update nothing outside the list.
        this(activity, chatResponse, null);
    }

    public ChatViewAdapter(ChatViewActivity activity, ChatResponse chatResponse, TextView tvBlockDate) {
        super(activity, chatResponse, tvBlockDate);
        this.activity = activity;
    }

    public void setUpInterface(ChatDelete chatDelete) {
        this.chatDelete = chatDelete;
    }

    @Override
    void download(int position, ChatResponse.Chat chat, String folder, String extension) {
        // Passes msgImg as the source and the chat id for naming, along with the folder and
        // extension that localFile builds its path from.
        activity.downloadFile(chat.getMsgImg(), chat.getChatId(), chat, folder, extension);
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
            // playingView is told the row's position first, before the clip is handed over for
            // playback.
            chatDelete.playingView(position);
            // Passes the message's msgImg and the local file, together with the row's own player,
            // play strip and player layout.
            chatDelete.playAudio(position, chat.getMsgImg(), file, player, play, playing);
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
        // Receives the raw contact string with its "@" separators, not the displayed text.
        if (chatDelete != null) chatDelete.ContactAdd(contact);
    }

    /** What a row of the one-to-one chat can ask its screen to do. */
    public interface ChatDelete {
        void chatDel(int position, String chatId);

        void loadmore(int page, int count);

        void locationDiration(String latLong, String address);

        void onClick(int position);

        void onDocClick(String uri);

        void onImageClick(String url);

        void onLongClick(int position);

        void onReplyMessageClick(int position, ChatResponse.Chat chat);

        void playAudio(int position, String url, File file, ExoPlayerView player, LinearLayout play, LinearLayout playing);

        void playVideo(int position, String path, ChatResponse.Chat chat);

        void playingView(int position);

        void ContactAdd(String contact);
    }
}
