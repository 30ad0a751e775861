package com.zalnoro.chat.view.recorder;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The microphone button of the chat input, shown in place of the send button when voice messages
 * are offered; it is paired with a {@link RecordView}.
 */
public class RecordButton extends AppCompatImageView {

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
