package com.zalnoro.registration;

import android.content.DialogInterface;
import android.content.Intent;

import com.zalnoro.activity.ClickImageActivity;
import com.zalnoro.askPermission.PermissionHandler;

/**
 * Runs once storage permission is granted for choosing from the gallery.
 */
class AttachFileGalleryPermissionHandler extends PermissionHandler {
  public final AttachFileRowListener this$1;
  public final DialogInterface dialog;

  public AttachFileGalleryPermissionHandler(
      AttachFileRowListener this$1, DialogInterface paramDialogInterface) {
    this.this$1 = this$1;
    this.dialog = paramDialogInterface;
  }
  
  @Override
  public final void onGranted() {
    // Closes the option dialog, then opens the picker in gallery mode for one picture. The result
    // comes back through waitResultForGallery.
    dialog.dismiss();
    Intent i = new Intent(this.this$1.this$0, ClickImageActivity.class);
    i.putExtra("picCount", 1);
    i.putExtra("isGallery", true);
    this.this$1.this$0.waitResultForGallery.launch(i);
  }
}
