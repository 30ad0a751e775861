package com.zalnoro.chat;

import com.zalnoro.PickFileActivity;

/**
 * Picks one document (PDF, office file, ...) to send in a chat; returns it in "filePath".
 */
public class DocPickerActivity extends PickFileActivity {

    @Override
    protected String mimeType() {
        return "application/*";
    }
}
