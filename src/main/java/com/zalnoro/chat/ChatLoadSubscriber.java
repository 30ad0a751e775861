/*
 * Receives the result of the chat list request and does all UI work on the activity's UI thread. A
 * success goes to ChatResponseUpdater with the isRead mode this subscriber was created with. An
 * error hides the progress bar and shows a status message instead.
 */
package com.zalnoro.chat;

import android.annotation.SuppressLint;
import android.view.View;

import com.zalnoro.R;
import com.zalnoro.networkResponce.ChatResponse;

import java.net.SocketTimeoutException;

import rx.Subscriber;

class ChatLoadSubscriber extends Subscriber<ChatResponse> {
    public final ChatViewActivity activity;
    public final String isRead;

    public ChatLoadSubscriber(final ChatViewActivity activity, final String isRead) {
        this.activity = activity;
        this.isRead = isRead;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(final Throwable t) {
        this.activity.runOnUiThread(() -> {
            this.activity.progressBar.setVisibility(View.GONE);
            this.activity.tv_stat_chat.setVisibility(View.VISIBLE);
            // A socket timeout shows a text looked up by key through the preference manager, any
            // other error shows a fixed string resource, and a null throwable shows the no-records
            // text.
            if (t != null) {
                if (t instanceof SocketTimeoutException) {
                    this.activity.tv_stat_chat.setText(this.activity.preferenceManager.getJSONKeyStringObject("mgs_socke_time_out"));
                } else {
                    this.activity.tv_stat_chat.setText(this.activity.getString(R.string.str_error_msg));
                }
            }
            else {
                this.activity.tv_stat_chat.setText(this.activity.getString(R.string.str_no_record_found));
            }
        });
    }

    @Override
    @SuppressLint({})
    public void onNext(final ChatResponse response) {
        // The update is posted rather than run here because Rx can call onNext off the main
        // thread, and ChatResponseUpdater touches views.
        this.activity.runOnUiThread(new ChatResponseUpdater(this, response, this.isRead));
    }
}
