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
    public void chatDel(final int i, final String s) {
        // Subscribed on io and observed on a new thread, so ChatDeleteSubscriber must move UI work
        // to the main thread.
        this.loadSubscriber.activity.call.chat_delete("getdelChat", s, this.loadSubscriber.activity.preferenceManager.getSocietyId(), this.loadSubscriber.activity.preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new ChatDeleteSubscriber(this, i));
    }

    @Override
    public void loadmore(final int i, final int i2) {
    }

    @Override
    public void locationDiration(final String s, final String s2) {
        // s is appended to the maps query as the location. s2 is not used.
        final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://maps.google.com/maps?q=loc:" + s));
        this.loadSubscriber.activity.startActivity(intent);
    }

    @Override
    public void onClick(final int n) {
        // A single tap only has an effect while multi-select mode is active.
        if (this.loadSubscriber.activity.isMultiSelect) {
            this.loadSubscriber.activity.multiSelect(n);
        }
    }

    @Override
    public void onDocClick(final String s) {
        // Building an empty policy clears all VM-level StrictMode checks for the whole process, so
        // file Uris can be handed to other apps.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        this.loadSubscriber.activity.openFile(Uri.parse(s));
    }

    @Override
    public void onImageClick(final String s) {
        final ImageViewFragment imageViewFragment = new ImageViewFragment(s, false, true);
        imageViewFragment.show(this.loadSubscriber.activity.getSupportFragmentManager(), "dialogPop");
    }

    @Override
    public void onLongClick(final int n) {
        if (!this.loadSubscriber.activity.isMultiSelect) {
            // A long press starts multi-select with an empty selection. The action mode is created
            // only once.
            this.loadSubscriber.activity.selectedMessage = new ArrayList();
            this.loadSubscriber.activity.isMultiSelect = true;
            if (this.loadSubscriber.activity.actionMode == null) {
                this.loadSubscriber.activity.actionMode = this.loadSubscriber.activity.startSupportActionMode(this.loadSubscriber.activity);
            }
        }
        this.loadSubscriber.activity.multiSelect(n);
    }

    @Override
    public void onReplyMessageClick(final int n, final ChatResponse.Chat obj) {
        // Searches the response captured at construction for the first message whose chat id
        // equals the tapped reply's target id.
        for (int i = 0; i < this.chatResponse.getChat().size(); ++i) {
            if (this.chatResponse.getChat().get(i).getChatId() != null && this.chatResponse.getChat().get(i).getChatId().equalsIgnoreCase(obj.getChatIdReply())) {
                this.loadSubscriber.activity.recy_chat_quotation.smoothScrollToPosition(i);
                break;
            }
        }
    }

    @Override
    public void playAudio(final int n, final String s, final File file, final ExoPlayerView exoPlayerView, final LinearLayout linearLayout, final LinearLayout linearLayout2) {
        // Switching to another row stops the previous player first, so only one clip plays at a
        // time.
        if (this.loadSubscriber.activity.palyView != n && this.loadSubscriber.activity.viewPlay != null) {
            this.loadSubscriber.activity.viewPlay.stopPlayer();
        }
        this.loadSubscriber.activity.palyView = n;
        this.loadSubscriber.activity.viewPlay = exoPlayerView;
        linearLayout.setVisibility(View.GONE);
        linearLayout2.setVisibility(View.VISIBLE);
        exoPlayerView.setSource(file.getPath());
    }

    @Override
    public void playVideo(final int n, final String s, final ChatResponse.Chat chat) {
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        final Uri fromFile = Uri.fromFile(new File(s));
        this.loadSubscriber.activity.openFile(fromFile);
    }

    @Override
    public void playingView(final int i) {
        // The previously playing row is rebound so its player view resets before the index moves.
        if (this.loadSubscriber.activity.palyView != i) {
            if (this.loadSubscriber.activity.chatViewAdapter != null)
                this.loadSubscriber.activity.chatViewAdapter.notifyItemChanged(this.loadSubscriber.activity.palyView);
            this.loadSubscriber.activity.palyView = i;
        }
    }

    @Override
    public void ContactAdd(final String s) {
        try {
            // s must be "name@phone". The limit of 2 keeps later '@' in the phone, so
            // "name@12345@x" gives phone "12345@x". Without any '@', split[1] throws and the
            // exception is only printed.
            final String[] split = s.split("@", 2);
            final Intent intent = new Intent("android.intent.action.INSERT");
            intent.setType("vnd.android.cursor.dir/raw_contact");
            intent.putExtra("name", split[0]);
            intent.putExtra("phone", split[1]);
            intent.putExtra("phone_type", 3);
            this.loadSubscriber.activity.startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
