// Stand-in for the fork's gallery picker class
// com.ajit.pingplacepicker.galleryimagepicker.bean.selectconfig.CropSelectConfig. The stand-in
// picker uses the count and the mime types; it has no grid, camera tile or video length check, so
// those settings are not kept.
package com.ajit.pingplacepicker.galleryimagepicker.bean.selectconfig;

import com.ajit.pingplacepicker.galleryimagepicker.bean.MimeType;

import java.io.Serializable;
import java.util.Set;

public class CropSelectConfig implements Serializable {

    private int maxCount = 1;
    private Set<MimeType> mimeTypes;

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMimeTypes(Set<MimeType> mimeTypes) {
        this.mimeTypes = mimeTypes;
    }

    public Set<MimeType> getMimeTypes() {
        return mimeTypes;
    }

    public void setShowCamera(boolean showCamera) {
    }

    public void setColumnCount(int columnCount) {
    }

    public void setAssignGapState(boolean assignGapState) {
    }

    public void setVideoSinglePick(boolean videoSinglePick) {
    }

    public void setMaxVideoDuration(long millis) {
    }

    public void setMinVideoDuration(long millis) {
    }
}
