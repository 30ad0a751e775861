package com.zalnoro.chat;

import com.zalnoro.activity.ClickImageActivity;

/**
 * Takes one photo with the camera to send in a chat; returns it in "onPhotoTaken".
 */
public class PhotoTakerActivity extends ClickImageActivity {

    @Override
    protected boolean isGallery() {
        return false;
    }

    @Override
    protected int picCount() {
        return 1;
    }
}
