/*
 * Opens ClickImageActivity in camera mode for an attachment row when onGranted is called: the
 * option dialog is closed first, then one picture is requested with isGallery false, and the
 * result comes back through the activity's take-photo launcher.
 */
package com.zalnoro.registration;

import android.content.DialogInterface;
import android.content.Intent;

import com.zalnoro.activity.ClickImageActivity;
import com.zalnoro.askPermission.PermissionHandler;

class AttachFileTakePhotoPermissionHandler extends PermissionHandler {
  public final AttachFileRowListener rowListener;
  public final DialogInterface dialog;

  public AttachFileTakePhotoPermissionHandler(AttachFileRowListener rowListener, DialogInterface paramDialogInterface) {
    this.rowListener = rowListener;
    this.dialog = paramDialogInterface;
  }
  
  @Override
  public final void onGranted() {
    dialog.dismiss();
    Intent i = new Intent(this.rowListener.activity, ClickImageActivity.class);
    i.putExtra("picCount", 1);
    i.putExtra("isGallery", false);
    this.rowListener.activity.waitResultForTakePhoto.launch(i);
  }
}
