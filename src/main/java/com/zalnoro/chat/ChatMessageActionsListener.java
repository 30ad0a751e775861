/*
 * Answers the chat adapter's per-message callbacks. It reaches the activity through the load
 * subscriber that created it and keeps the ChatResponse it was built with. A delete goes to the
 * server and is applied to the list only after a success reply. Selection, audio playback and file
 * opening work on fields shared with the activity, such as isMultiSelect, selectedMessage,
 * palyView and viewPlay.
 */
package com.zalnoro.chat;

import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;
import android.view.View;
import android.widget.LinearLayout;

import com.zalnoro.chat.adaptor.ChatViewAdapter;
import com.zalnoro.exoplayer.ExoPlayerView;
import com.zalnoro.fragment.ImageViewFragment;
import com.zalnoro.networkResponce.ChatResponse;

import java.io.File;
import java.util.ArrayList;

import rx.schedulers.Schedulers;

class ChatMessageActionsListener implements ChatViewAdapter.ChatDelete {
    public final ChatLoadSubscriber loadSubscriber;
    public final ChatResponse chatResponse;

    public ChatMessageActionsListener(final ChatLoadSubscriber loadSubscriber, final ChatResponse chatResponse) {
        this.loadSubscriber = loadSubscriber;
        this.chatResponse = chatResponse;
    }

    @Override
    public void chatDel(final int position, final String chatId) {
        // The request runs on the io scheduler and its result arrives on a new thread, so
        // ChatDeleteSubscriber must switch to the UI thread before touching views. The entry is
        // matched later by chatId, not by position.
        this.loadSubscriber.activity.call.chat_delete("getdelChat", chatId, this.loadSubscriber.activity.preferenceManager.getSocietyId(), this.loadSubscriber.activity.preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new ChatDeleteSubscriber(this, chatId));
    }

    @Override
    public void loadmore(final int page, final int count) {
    }

    @Override
    public void locationDiration(final String latLong, final String address) {
        // latLong is appended to the maps query as the location. address is not used.
        final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://maps.google.com/maps?q=loc:" + latLong));
        this.loadSubscriber.activity.startActivity(intent);
    }

    @Override
    public void onClick(final int position) {
        // A tap only counts while multi-select is on, and only onLongClick turns it on.
        if (this.loadSubscriber.activity.isMultiSelect) {
            this.loadSubscriber.activity.multiSelect(position);
        }
    }

    @Override
    public void onDocClick(final String uri) {
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        this.loadSubscriber.activity.openFile(Uri.parse(uri));
    }

    @Override
    public void onImageClick(final String url) {
        final ImageViewFragment imageViewFragment = new ImageViewFragment(url, false, true);
        imageViewFragment.show(this.loadSubscriber.activity.getSupportFragmentManager(), "dialogPop");
    }

    @Override
    public void onLongClick(final int position) {
        if (!this.loadSubscriber.activity.isMultiSelect) {
            // The first long press starts multi-select with a fresh selection list and opens the
            // action mode with the activity as its callback, unless one is already open. Every
            // long press, first or not, then goes to multiSelect(position).
            this.loadSubscriber.activity.selectedMessage = new ArrayList();
            this.loadSubscriber.activity.isMultiSelect = true;
            if (this.loadSubscriber.activity.actionMode == null) {
                this.loadSubscriber.activity.actionMode = this.loadSubscriber.activity.startSupportActionMode(this.loadSubscriber.activity);
            }
        }
        this.loadSubscriber.activity.multiSelect(position);
    }

    @Override
    public void onReplyMessageClick(final int position, final ChatResponse.Chat chat) {
        // Finds the first message in this listener's list whose chat id equals the reply's target
        // id, ignoring case, and scrolls to it. Messages with a null id are skipped, and if
        // nothing matches the list does not scroll.
        for (int i = 0; i < this.chatResponse.getChat().size(); ++i) {
            if (this.chatResponse.getChat().get(i).getChatId() != null && this.chatResponse.getChat().get(i).getChatId().equalsIgnoreCase(chat.getChatIdReply())) {
                this.loadSubscriber.activity.recy_chat_quotation.smoothScrollToPosition(i);
                break;
            }
        }
    }

    @Override
    public void playAudio(final int position, final String url, final File file, final ExoPlayerView exoPlayerView, final LinearLayout play, final LinearLayout playing) {
        // Only one player runs at a time. If another row was playing, its player is stopped before
        // this row's position and view are recorded. file must not be null, because its path
        // becomes the source.
        if (this.loadSubscriber.activity.palyView != position && this.loadSubscriber.activity.viewPlay != null) {
            this.loadSubscriber.activity.viewPlay.stopPlayer();
        }
        this.loadSubscriber.activity.palyView = position;
        this.loadSubscriber.activity.viewPlay = exoPlayerView;
        play.setVisibility(View.GONE);
        playing.setVisibility(View.VISIBLE);
        exoPlayerView.setSource(file.getPath());
    }

    @Override
    public void playVideo(final int position, final String path, final ChatResponse.Chat chat) {
        // Resets StrictMode as onDocClick does, before the local path is wrapped as a file Uri.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        final Uri fileUri = Uri.fromFile(new File(path));
        this.loadSubscriber.activity.openFile(fileUri);
    }

    @Override
    public void playingView(final int position) {
        // When playback moves to another row, the old row at palyView is rebound first and then
        // palyView takes the new position. The same position leaves both untouched.
        if (this.loadSubscriber.activity.palyView != position) {
            if (this.loadSubscriber.activity.chatViewAdapter != null)
                this.loadSubscriber.activity.chatViewAdapter.notifyItemChanged(this.loadSubscriber.activity.palyView);
            this.loadSubscriber.activity.palyView = position;
        }
    }

    @Override
    public void ContactAdd(final String contact) {
        try {
            // contact must be "name@phone". The limit of 2 keeps later '@' in the phone, so
            // "name@12345@x" gives phone "12345@x". Without any '@', nameAndPhone[1] throws and the
            // exception is only printed.
            final String[] nameAndPhone = contact.split("@", 2);
            final Intent intent = new Intent("android.intent.action.INSERT");
            intent.setType("vnd.android.cursor.dir/raw_contact");
            intent.putExtra("name", nameAndPhone[0]);
            intent.putExtra("phone", nameAndPhone[1]);
            intent.putExtra("phone_type", 3);
            this.loadSubscriber.activity.startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
