package com.zalnoro.chat;

import com.zalnoro.PickFileActivity;

/**
 * Picks one audio file to send in a chat; returns it in "filePath".
 */
public class AudioPickerActivity extends PickFileActivity {

    @Override
    protected String mimeType() {
        return "audio/*";
    }
}
