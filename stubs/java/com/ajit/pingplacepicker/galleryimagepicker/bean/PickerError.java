// Stand-in for the fork's gallery picker enum
// com.ajit.pingplacepicker.galleryimagepicker.bean.PickerError.
package com.ajit.pingplacepicker.galleryimagepicker.bean;

public enum PickerError {
    MIMETYPES_EMPTY(1);

    private final int code;

    PickerError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
