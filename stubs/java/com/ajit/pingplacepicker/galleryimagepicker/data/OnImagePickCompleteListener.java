// Stand-in for the fork's gallery picker interface
// com.ajit.pingplacepicker.galleryimagepicker.data.OnImagePickCompleteListener.
package com.ajit.pingplacepicker.galleryimagepicker.data;

import com.ajit.pingplacepicker.galleryimagepicker.bean.ImageItem;

import java.util.ArrayList;

public interface OnImagePickCompleteListener {

    void onImagePickComplete(ArrayList<ImageItem> items);
}
