package com.zalnoro.chat;

import com.zalnoro.activity.ClickImageActivity;

/**
 * Picks up to ten gallery images to send in a chat; returns them in "listPic".
 */
public class PhotoPickerActivity extends ClickImageActivity {

    @Override
    protected boolean isGallery() {
        return true;
    }

    @Override
    protected int picCount() {
        return 10;
    }
}
