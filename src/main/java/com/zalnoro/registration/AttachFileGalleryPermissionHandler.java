/*
 * Opens the image picker in gallery mode for an attachment row when onGranted is called: the
 * option dialog is closed first, then ClickImageActivity is launched for one picture through the
 * activity's gallery launcher.
 */
package com.zalnoro.registration;

import android.content.DialogInterface;
import android.content.Intent;

import com.zalnoro.activity.ClickImageActivity;
import com.zalnoro.askPermission.PermissionHandler;

class AttachFileGalleryPermissionHandler extends PermissionHandler {
  public final AttachFileRowListener rowListener;
  public final DialogInterface dialog;

  public AttachFileGalleryPermissionHandler(
      AttachFileRowListener rowListener, DialogInterface paramDialogInterface) {
    this.rowListener = rowListener;
    this.dialog = paramDialogInterface;
  }
  
  @Override
  public final void onGranted() {
    dialog.dismiss();
    Intent i = new Intent(this.rowListener.activity, ClickImageActivity.class);
    i.putExtra("picCount", 1);
    i.putExtra("isGallery", true);
    this.rowListener.activity.waitResultForGallery.launch(i);
  }
}
