/*
 * Once location permission is granted, opens the PingPlacePicker screen on the activity held by
 * the attach handler it was built with, using the app's map key for both of the picker's API keys.
 */
package com.zalnoro.fireChat;

import android.util.Log;
import com.ajit.pingplacepicker.PingPlacePicker;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.utils.Tools;

class FireChatGroupViewActivityLocationPermissionHandler extends PermissionHandler {
    public final FireChatGroupViewActivityAttachPermissionHandler menuHandler;

    public FireChatGroupViewActivityLocationPermissionHandler(FireChatGroupViewActivityAttachPermissionHandler menuHandler) {
        this.menuHandler = menuHandler;
    }

    @Override
    public final void onGranted() {
        PingPlacePicker.IntentBuilder intentBuilder = new PingPlacePicker.IntentBuilder();
        intentBuilder.setAndroidApiKey(Tools.getMapKey(this.menuHandler.activity));
        intentBuilder.setMapsApiKey(Tools.getMapKey(this.menuHandler.activity));
        try {
            // The result returns to that activity's onActivityResult under request code 111; if
            // the picker cannot be built or started, the error is only logged and nothing is
            // shown.
            this.menuHandler.activity.startActivityForResult(intentBuilder.build(this.menuHandler.activity), 111);
        } catch (Exception e) {
            Log.e("FireChatGroupView", "Could not open place picker", e);
        }
    }
}
