// Stand-in for the fork's gallery picker class
// com.ajit.pingplacepicker.galleryimagepicker.helper.PickerErrorExecutor. A plain
// OnImagePickCompleteListener has no failure callback, so an error has nobody to go to.
package com.ajit.pingplacepicker.galleryimagepicker.helper;

import com.ajit.pingplacepicker.galleryimagepicker.data.OnImagePickCompleteListener;

public class PickerErrorExecutor {

    public static void executeError(OnImagePickCompleteListener listener, int code) {
    }
}
