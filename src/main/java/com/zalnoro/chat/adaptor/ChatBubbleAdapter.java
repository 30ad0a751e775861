/*
 * Binds each ChatResponse.Chat either as a date row or as a bubble, hiding and resetting every
 * optional part first because holders are reused. The message type picks the body: image,
 * file-like (file, audio or video), location, contact or text. File-like rows resolve a local path
 * with localFile, then ask the subclass either to download the file or to play or open it.
 * Subclasses supply all screen actions through the abstract hooks and can replace bindSender.
 * selectedIds, set by the screen, only changes row colour here.
 */
package com.zalnoro.chat.adaptor;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.exoplayer.ExoPlayerView;
import com.zalnoro.networkResponce.ChatResponse;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The message list of a server chat (one-to-one and group): date rows, and bubbles on the right
 * for my messages and on the left for the others. Text, image, document, audio, video, location
 * and contact messages, each with the message it replies to. Taps and long presses go to the
 * subclass, which hands them to its screen.
 */
abstract class ChatBubbleAdapter extends RecyclerView.Adapter<ChatBubbleAdapter.BubbleHolder> {
    final Context context;
    /** The floating bar that shows the date of the day being scrolled through, if the screen has one. */
    final TextView tvBlockDate;
    /**
     * UpdateData replaces this as a whole; a null answer or a null chat list counts as zero rows.
     */
    ChatResponse chatResponse;
    /**
     * Rows are matched with contains, which goes through Chat.equals; a row found here is painted
     * light grey.
     */
    List<ChatResponse.Chat> selectedIds = new ArrayList<>();

    ChatBubbleAdapter(Context context, ChatResponse chatResponse, TextView tvBlockDate) {
        this.context = context;
        this.tvBlockDate = tvBlockDate;
        this.chatResponse = chatResponse;
    }

    public void UpdateData(ChatResponse chatResponse) {
        this.chatResponse = chatResponse;
        notifyDataSetChanged();
    }

    /**
     * Returns null instead of throwing when the list is missing or the position is outside
     * 0..size-1.
     */
    public ChatResponse.Chat getItem(int position) {
        if (chatResponse == null || chatResponse.getChat() == null || position < 0 || position >= chatResponse.getChat().size())
            return null;
        return chatResponse.getChat().get(position);
    }

    /**
     * The list is kept by reference, so later changes the caller makes to it show at the next
     * redraw.
     */
    public void setSelectedIds(List<ChatResponse.Chat> selectedIds) {
        this.selectedIds = selectedIds;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return chatResponse == null || chatResponse.getChat() == null ? 0 : chatResponse.getChat().size();
    }

    @NonNull
    @Override
    public BubbleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BubbleHolder(LayoutInflater.from(context).inflate(R.layout.item_chat_view, parent, false));
    }

    /** A file message is shown from the phone: the path while it uploads, else its download. */
    File localFile(ChatResponse.Chat chat) {
        // While a message is uploading, msgImg is treated as the local path of the file being
        // sent.
        if (chat.isUploading()) return new File(chat.getMsgImg());
        // Otherwise the file lives at <external files
        // dir>/Association/<folder>/<chatId><extension>. For example, audio chat 55 named
        // "voice.m4a" maps to .../Association/Audio/55.m4a.
        return new File(context.getExternalFilesDir(null) + "/Association/" + folder(chat.getMsgType()), chat.getChatId() + extension(chat));
    }

    static String folder(String msgType) {
        if (VariableBag.MSG_TYPE_AUDIO.equals(msgType)) return "Audio";
        if (VariableBag.MSG_TYPE_VIDEO.equals(msgType)) return "Video";
        // Every other type, plain files included, goes to Document.
        return "Document";
    }

    static String extension(ChatResponse.Chat chat) {
        // The original file name is preferred, with the message's msgImg as the fallback.
        String name = chat.getFile_original_name() != null ? chat.getFile_original_name() : chat.getMsgImg();
        // The dot must be past index 0: "a.pdf" gives ".pdf", while "report" and ".hidden" both
        // give an empty extension.
        return name != null && name.lastIndexOf('.') > 0 ? name.substring(name.lastIndexOf('.')) : "";
    }

    @Override
    public void onBindViewHolder(@NonNull BubbleHolder holder, int position) {
        // getItem uses the same null checks as getItemCount, so a position RecyclerView binds
        // yields a chat here.
        ChatResponse.Chat chat = getItem(position);
        if (chat.isDate()) {
            holder.tvChatDate.setVisibility(View.VISIBLE);
            holder.tvChatDate.setText(chat.getMsgDateView());
            // The floating bar takes the date of whichever date row was bound last, which follows
            // the scroll.
            if (tvBlockDate != null) tvBlockDate.setText(chat.getMsgDateView());
            holder.linBubble.setVisibility(View.GONE);
            return;
        }
        holder.tvChatDate.setVisibility(View.GONE);
        holder.linBubble.setVisibility(View.VISIBLE);
        // Only "1" marks a message as mine; any other value, null included, puts it on the left.
        boolean mine = "1".equals(chat.getMyMsg());
        holder.linBubbleRow.setGravity(mine ? Gravity.END : Gravity.START);
        // Selection wins over ownership: a selected row is light grey even when it is mine.
        holder.linBubble.setBackgroundColor(selectedIds.contains(chat) ? Color.LTGRAY : mine ? Color.parseColor("#DCF8C6") : Color.WHITE);
        bindSender(holder, chat, position, mine);

        boolean hasReply = chat.getChatIdReply() != null && !chat.getChatIdReply().isEmpty() && !"0".equals(chat.getChatIdReply());
        holder.tvChatReply.setVisibility(hasReply ? View.VISIBLE : View.GONE);
        if (hasReply) {
            // Reply type "1" shows a fixed symbol in place of the quoted text; other types show
            // replyMsg.
            holder.tvChatReply.setText("1".equals(chat.getReplyMsgType()) ? "\uD83D\uDCF7" : chat.getReplyMsg());
            // The position is read when the tap happens, because rows can move after this binding.
            holder.tvChatReply.setOnClickListener(v -> replyClick(holder.getAdapterPosition(), chat));
        }

        // A missing type is treated as text, which also keeps the equals calls below off null.
        String type = chat.getMsgType() == null ? VariableBag.MSG_TYPE_TEXT : chat.getMsgType();
        // Every optional part and the message's click listener are reset before the branch,
        // because a recycled holder may come from another message type.
        holder.ivChatImage.setVisibility(View.GONE);
        holder.linChatPlay.setVisibility(View.GONE);
        holder.linChatPlayer.setVisibility(View.GONE);
        holder.tvChatMessage.setOnClickListener(null);
        if (type.equals(VariableBag.MSG_TYPE_IMAGE)) {
            holder.ivChatImage.setVisibility(View.VISIBLE);
            Tools.displayImage(context, holder.ivChatImage, chat.getMsgImg());
            holder.ivChatImage.setOnClickListener(v -> imageClick(chat.getMsgImg()));
            holder.tvChatMessage.setText(chat.getMsgData());
        } else if (type.equals(VariableBag.MSG_TYPE_FILE) || type.equals(VariableBag.MSG_TYPE_AUDIO) || type.equals(VariableBag.MSG_TYPE_VIDEO)) {
            // File, audio and video share one body: the original name plus a play strip whose tap
            // goes to fileClick.
            holder.tvChatMessage.setText(chat.getFile_original_name());
            holder.linChatPlay.setVisibility(View.VISIBLE);
            holder.linChatPlay.setOnClickListener(v -> fileClick(holder, chat));
        } else if (type.equals(VariableBag.MSG_TYPE_LOCATION)) {
            holder.tvChatMessage.setText(chat.getMsgData());
            holder.tvChatMessage.setOnClickListener(v -> locationClick(chat.getLocation_lat_long(), chat.getMsgData()));
        } else if (type.equals(VariableBag.MSG_TYPE_CONTACT)) {
            // Contact data shows each "@" as a line break, so "Name@12345" shows on two lines;
            // contactClick still receives the raw string.
            holder.tvChatMessage.setText(chat.getMsgData() == null ? "" : chat.getMsgData().replace("@", "\n"));
            holder.tvChatMessage.setOnClickListener(v -> contactClick(chat.getMsgData()));
        } else {
            holder.tvChatMessage.setText(chat.getMsgData());
        }
        // A fixed mark is appended to the time only on my messages whose status is "1".
        holder.tvChatTime.setText(chat.getMsgDate() + (mine && "1".equals(chat.getMsgStatus()) ? " \u2713\u2713" : ""));
        holder.itemView.setOnClickListener(v -> rowClick(holder.getAdapterPosition()));
        // Returning true consumes the long press, so a normal click does not follow it.
        holder.itemView.setOnLongClickListener(v -> {
            rowLongClick(holder.getAdapterPosition());
            return true;
        });
    }

    /** Opens a downloaded or uploading file; a file not on the phone yet is downloaded first. */
    private void fileClick(BubbleHolder holder, ChatResponse.Chat chat) {
        // Whether the local file exists decides the action. If it is absent, download is asked
        // with the same folder and extension that localFile builds the path from.
        File file = localFile(chat);
        if (!file.exists()) {
            download(holder.getAdapterPosition(), chat, folder(chat.getMsgType()), extension(chat));
        } else if (VariableBag.MSG_TYPE_AUDIO.equals(chat.getMsgType())) {
            playAudio(holder.getAdapterPosition(), chat, file, holder.exoChatPlayer, holder.linChatPlay, holder.linChatPlayer);
        } else if (VariableBag.MSG_TYPE_VIDEO.equals(chat.getMsgType())) {
            playVideo(holder.getAdapterPosition(), file.getPath(), chat);
        } else {
            // Any other file-like message, such as a plain document, is opened by its file URI.
            docClick(file.toURI().toString());
        }
    }

    void bindSender(BubbleHolder holder, ChatResponse.Chat chat, int position, boolean mine) {
        // The sender line is hidden on every row by default. The reset matters because a subclass
        // may have shown it on a recycled holder.
        holder.tvChatSender.setVisibility(View.GONE);
    }

    abstract void download(int position, ChatResponse.Chat chat, String folder, String extension);

    abstract void rowClick(int position);

    abstract void rowLongClick(int position);

    abstract void replyClick(int position, ChatResponse.Chat chat);

    abstract void imageClick(String url);

    abstract void docClick(String uri);

    abstract void playAudio(int position, ChatResponse.Chat chat, File file, ExoPlayerView player, LinearLayout play, LinearLayout playing);

    abstract void playVideo(int position, String path, ChatResponse.Chat chat);

    abstract void locationClick(String latLong, String address);

    abstract void contactClick(String contact);

    /**
     * Holds the views of item_chat_view, looked up once per holder; one layout serves both date
     * rows and bubbles.
     */
    static class BubbleHolder extends RecyclerView.ViewHolder {
        final TextView tvChatDate;
        final LinearLayout linBubbleRow;
        final LinearLayout linBubble;
        final TextView tvChatSender;
        final TextView tvChatReply;
        final ImageView ivChatImage;
        final TextView tvChatMessage;
        final LinearLayout linChatPlay;
        final LinearLayout linChatPlayer;
        final ExoPlayerView exoChatPlayer;
        final TextView tvChatTime;

        BubbleHolder(@NonNull View itemView) {
            super(itemView);
            tvChatDate = itemView.findViewById(R.id.tvChatDate);
            linBubbleRow = itemView.findViewById(R.id.linBubbleRow);
            linBubble = itemView.findViewById(R.id.linBubble);
            tvChatSender = itemView.findViewById(R.id.tvChatSender);
            tvChatReply = itemView.findViewById(R.id.tvChatReply);
            ivChatImage = itemView.findViewById(R.id.ivChatImage);
            tvChatMessage = itemView.findViewById(R.id.tvChatMessage);
            linChatPlay = itemView.findViewById(R.id.linChatPlay);
            linChatPlayer = itemView.findViewById(R.id.linChatPlayer);
            exoChatPlayer = itemView.findViewById(R.id.exoChatPlayer);
            tvChatTime = itemView.findViewById(R.id.tvChatTime);
        }
    }
}
