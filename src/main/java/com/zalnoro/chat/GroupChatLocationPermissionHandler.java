package com.zalnoro.chat;

import com.ajit.pingplacepicker.PingPlacePicker;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.utils.Tools;

class GroupChatLocationPermissionHandler extends PermissionHandler {
    public final GroupChatAttachmentMenuHandler menuHandler;

    public GroupChatLocationPermissionHandler(GroupChatAttachmentMenuHandler menuHandler) {
        this.menuHandler = menuHandler;
    }

    @Override
    public void onGranted() {
        PingPlacePicker.IntentBuilder builder = new PingPlacePicker.IntentBuilder();
        // The same map key serves as both the Android and the Maps API key.
        builder.setAndroidApiKey(Tools.getMapKey(this.menuHandler.activity));
        builder.setMapsApiKey(Tools.getMapKey(this.menuHandler.activity));
        try {
            // The result arrives in onActivityResult with request code 111. An exception while
            // building or starting the picker is caught and a short message is shown.
            this.menuHandler.activity.startActivityForResult(builder.build(this.menuHandler.activity), 111);
        } catch (Exception unused) {
            android.widget.Toast.makeText(this.menuHandler.activity, this.menuHandler.activity.preferenceManager.getJSONKeyStringObject("something_went_wrong"), android.widget.Toast.LENGTH_SHORT).show();
        }
    }
}
