package com.zalnoro.compaint;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.widget.Toast;

import com.zalnoro.askPermission.PermissionHandler;

/**
 * Camera permission granted on the add-complaint screen: records a video of at most 60 s with the
 * camera app; the result comes back to AddComplain's video launcher.
 */
public class TakeVideoPermissionHandler extends PermissionHandler {

    private final DialogInterface dialog;
    private final AddComplain activity;

    public TakeVideoPermissionHandler(DialogInterface dialog, AddComplain activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        dialog.dismiss();
        if (activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            activity.getWaitResultForVideo().launch(intent);
        } else {
            Toast.makeText(activity, "No camera on device", Toast.LENGTH_LONG).show();
        }
    }
}
