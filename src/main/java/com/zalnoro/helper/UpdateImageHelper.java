package com.zalnoro.helper;

/**
 * One media entry of a post being written or edited: a local file to upload (isUri true) or an
 * image already on the server (isUri false, kept by name); a video also carries the local path of
 * its cover photo.
 */
public class UpdateImageHelper {
    private final String url;
    private final boolean isUri;
    private final String id;
    private final String coverPhoto;

    public UpdateImageHelper(String url, boolean isUri) {
        this(url, isUri, "", null);
    }

    public UpdateImageHelper(String url, boolean isUri, String id, String coverPhoto) {
        this.url = url;
        this.isUri = isUri;
        this.id = id;
        this.coverPhoto = coverPhoto;
    }

    public String getUrl() {
        return url;
    }

    public boolean isUri() {
        return isUri;
    }

    public String getId() {
        return id;
    }

    public String getCoverPhoto() {
        return coverPhoto;
    }
}
