// Stand-in for the fork's gallery picker class
// com.ajit.pingplacepicker.galleryimagepicker.bean.ImageItem: one picked file. There is no crop
// step in the stand-in, so the crop URL is the file itself.
package com.ajit.pingplacepicker.galleryimagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    private final String path;
    private final String mimeType;

    public ImageItem(String path, String mimeType) {
        this.path = path;
        this.mimeType = mimeType;
    }

    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video/");
    }

    public String getPath() {
        return path;
    }

    public String getCropUrl() {
        return path;
    }
}
