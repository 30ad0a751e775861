/*
 * When location permission is granted, builds a place-picker intent and launches it through the
 * chat screen's waitResultForPlace launcher. The picked place is handled by that launcher's
 * callback, not here.
 */
package com.zalnoro.chat;

import android.widget.Toast;

import com.ajit.pingplacepicker.PingPlacePicker;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.utils.Tools;

/**
 * Location chosen in the one-to-one chat's attachment menu: the place picker, whose place comes
 * back through waitResultForPlace.
 */
final class LocationPermissionHandler extends PermissionHandler {
    final ChatAttachmentMenuHandler menuHandler;

    LocationPermissionHandler(ChatAttachmentMenuHandler menuHandler) {
        this.menuHandler = menuHandler;
    }

    @Override
    public void onGranted() {
        PingPlacePicker.IntentBuilder builder = new PingPlacePicker.IntentBuilder();
        // The same key from Tools.getMapKey serves as both the Android key and the Maps API key.
        builder.setAndroidApiKey(Tools.getMapKey(menuHandler.activity));
        builder.setMapsApiKey(Tools.getMapKey(menuHandler.activity));
        try {
            menuHandler.activity.waitResultForPlace.launch(builder.build(menuHandler.activity));
        } catch (Exception e) {
            e.printStackTrace();
            // A failed build or launch is logged, and the localized something_went_wrong text is
            // shown as a toast.
            Toast.makeText(menuHandler.activity, menuHandler.activity.preferenceManager.getJSONKeyStringObject("something_went_wrong"), Toast.LENGTH_SHORT).show();
        }
    }
}
