package com.zalnoro.fireChat;

import android.util.Log;
import com.ajit.pingplacepicker.PingPlacePicker;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.utils.Tools;

class FireChatGroupViewActivityLocationPermissionHandler extends PermissionHandler {
    public final FireChatGroupViewActivityAttachPermissionHandler this$1;

    public FireChatGroupViewActivityLocationPermissionHandler(FireChatGroupViewActivityAttachPermissionHandler fireChatGroupViewActivity$12) {
        this.this$1 = fireChatGroupViewActivity$12;
    }

    @Override // com.zalnoro.askPermission.PermissionHandler
    public final void onGranted() {
        PingPlacePicker.IntentBuilder intentBuilder = new PingPlacePicker.IntentBuilder();
        intentBuilder.setAndroidApiKey(Tools.getMapKey(this.this$1.activity));
        intentBuilder.setMapsApiKey(Tools.getMapKey(this.this$1.activity));
        try {
            this.this$1.activity.startActivityForResult(intentBuilder.build(this.this$1.activity), 111);
        } catch (Exception e) {
            Log.e("FireChatGroupView", "Could not open place picker", e);
        }
    }
}
