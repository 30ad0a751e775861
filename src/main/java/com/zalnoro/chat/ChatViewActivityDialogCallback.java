/*
 * One callback object implements three interfaces: dialog confirmation, swipe-to-reply and
 * activity result. Each event is forwarded to a static ChatViewActivity handler chosen by the id
 * given at construction. Both switches read the same id but list different cases, so a result id
 * such as 3 would reach onClearConfirm if that instance were used as a dialog listener.
 */
package com.zalnoro.chat;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.zalnoro.chat.messageSwipe.SwipeControllerActions;
import com.zalnoro.utils.FincasysDialog;

public final class ChatViewActivityDialogCallback implements FincasysDialog.FincasysDialogListener, SwipeControllerActions, ActivityResultCallback {
    public final int classId;
    public final ChatViewActivity activity;

    public ChatViewActivityDialogCallback(ChatViewActivity chatViewActivity, int i) {
        this.classId = i;
        this.activity = chatViewActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.classId;
        ChatViewActivity chatViewActivity = this.activity;
        switch (i) {
            case 2:
                ChatViewActivity.onCameraResult(chatViewActivity, (ActivityResult) obj);
                return;
            case 3:
                ChatViewActivity.onGalleryResult(chatViewActivity, (ActivityResult) obj);
                return;
            case 4:
                ChatViewActivity.onDocumentResult(chatViewActivity, (ActivityResult) obj);
                return;
            case 5:
                ChatViewActivity.onVideoResult(chatViewActivity, (ActivityResult) obj);
                return;
            // Every id other than 2 to 5 falls here, including 0, 1, 6 and 7.
            default:
                ChatViewActivity.onAudioResult(chatViewActivity, (ActivityResult) obj);
                return;
        }
    }

    @Override
    public final void showReplyUI(int i) {
        this.activity.showQuotedMessage(i);
    }

    @Override
    public final void onClick(FincasysDialog fincasysDialog) {
        int i = this.classId;
        ChatViewActivity chatViewActivity = this.activity;
        switch (i) {
            case 0:
                ChatViewActivity.onDeleteConfirm(chatViewActivity, fincasysDialog);
                return;
            case 7:
                ChatViewActivity.onBlockConfirm(chatViewActivity, fincasysDialog);
                return;
            // Every id other than 0 and 7 confirms a clear.
            default:
                ChatViewActivity.onClearConfirm(chatViewActivity, fincasysDialog);
                return;
        }
    }
}
