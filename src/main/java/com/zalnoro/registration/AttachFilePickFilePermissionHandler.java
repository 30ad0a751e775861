/*
 * Launches PickFileActivity for one document row when onGranted is called, after closing the
 * option dialog and clearing the shared VariableBag.partsFilePick.
 */
package com.zalnoro.registration;

import android.content.DialogInterface;
import android.content.Intent;

import com.zalnoro.PickFileActivity;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.utils.VariableBag;

class AttachFilePickFilePermissionHandler extends PermissionHandler {
  public final AttachFileRowListener rowListener;
  public final DialogInterface dialog;
  public final int position;

  public AttachFilePickFilePermissionHandler(
      AttachFileRowListener rowListener, DialogInterface paramDialogInterface, int paramInt) {
    this.rowListener = rowListener;
    this.dialog = paramDialogInterface;
    this.position = paramInt;
  }
  
  @Override
  public final void onGranted() {
    dialog.dismiss();
    // Reset before every launch so the shared field holds nothing from an earlier pick while the
    // picker runs.
    VariableBag.partsFilePick = null;
    Intent i = new Intent(this.rowListener.activity, PickFileActivity.class);
    // The row position goes into the part name, so position 2 sends "registration_document[2]".
    i.putExtra("partValue", "registration_document[" + position + "]");
    this.rowListener.activity.waitResultForFile.launch(i);
  }
}
