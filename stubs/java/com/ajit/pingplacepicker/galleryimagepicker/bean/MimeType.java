// Stand-in for the fork's gallery picker enum
// com.ajit.pingplacepicker.galleryimagepicker.bean.MimeType.
package com.ajit.pingplacepicker.galleryimagepicker.bean;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public enum MimeType {
    /**
     * Only three types are here; the library's enum has more, such as GIF.
     */
    MP4("video/mp4"), JPEG("image/jpeg"), PNG("image/png");

    public final String mimeType;

    MimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public static Set<MimeType> of(MimeType... types) {
        return new LinkedHashSet<>(Arrays.asList(types));
    }
}
