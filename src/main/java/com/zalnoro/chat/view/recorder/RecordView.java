package com.zalnoro.chat.view.recorder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.File;

/**
 * The voice-message strip of the chat input. Recordings are saved in the folder the chat screen
 * gives it.
 */
public class RecordView extends FrameLayout {
    private File audioDirectory;

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAudioDirectory(File audioDirectory) {
        this.audioDirectory = audioDirectory;
    }
}
