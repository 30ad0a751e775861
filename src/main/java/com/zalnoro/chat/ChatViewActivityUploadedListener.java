/*
 * Listens for upload completion through both the single-chat and group-chat upload interfaces and
 * forwards each result, with the stored list position, to a static handler. Ids 0 to 3 go to
 * ChatViewActivity's image, video, document and audio handlers, and any other id goes to
 * ChatViewGroupActivity.onGroupFileUploaded.
 */
package com.zalnoro.chat;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnoro.utils.UploadGroupChatFile;
import com.zalnoro.utils.UploadSingleChatFile;

public final class ChatViewActivityUploadedListener implements UploadSingleChatFile.UploadedInterface, UploadGroupChatFile.UploadedInterface {
    public final int classId;
    public final AppCompatActivity activity;
    public final int position;

    /**
     * Arguments come in the order activity, position, id, so mixing up the two ints sends the
     * result to the wrong handler or the wrong row.
     */
    public ChatViewActivityUploadedListener(AppCompatActivity appCompatActivity, int i, int i2) {
        this.classId = i2;
        this.activity = appCompatActivity;
        this.position = i;
    }

    @Override
    public final void uploaded(boolean z, String str) {
        int i = this.classId;
        int i2 = this.position;
        AppCompatActivity appCompatActivity = this.activity;
        switch (i) {
            case 0:
                // The activity must be a ChatViewActivity for ids 0 to 3 and a
                // ChatViewGroupActivity for any other id, or the cast throws ClassCastException.
                ChatViewActivity.onImageUploaded((ChatViewActivity) appCompatActivity, i2, z, str);
                return;
            case 1:
                ChatViewActivity.onVideoUploaded((ChatViewActivity) appCompatActivity, i2, z, str);
                return;
            case 2:
                ChatViewActivity.onDocumentUploaded((ChatViewActivity) appCompatActivity, i2, z, str);
                return;
            case 3:
                ChatViewActivity.onAudioUploaded((ChatViewActivity) appCompatActivity, i2, z, str);
                return;
            default:
                ChatViewGroupActivity.onGroupFileUploaded((ChatViewGroupActivity) appCompatActivity, i2, z, str);
                return;
        }
    }
}
