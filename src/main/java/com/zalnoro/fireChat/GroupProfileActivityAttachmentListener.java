/*
 * Handles a tap in the group chat's attachment sheet. It first closes the sheet held by the
 * handler's activity, then asks for the permissions that the chosen row needs. Each request gets a
 * permission handler built on the same menu handler, and Permissions.check calls that handler once
 * access is granted. Rows 0 to 3 map to camera with storage, storage alone, coarse and fine
 * location, and contacts.
 */
package com.zalnoro.fireChat;

import android.Manifest;

import com.zalnoro.R;
import com.zalnoro.askPermission.Permissions;
import com.zalnoro.fireChat.fragment.AttachmentPickFragment;

/**
 * The choices of the Firebase group chat's attachment sheet (kind 1: the sheet opened by
 * FireChatGroupViewActivityAttachPermissionHandler): the sheet closes, then camera, document, location or contact is
 * picked once its permission is granted.
 */
final class GroupProfileActivityAttachmentListener implements AttachmentPickFragment.AttachmentInterface {
    /**
     * The activity and every permission handler built in click come from this one object, so all
     * four branches act on the same screen.
     */
    private final FireChatGroupViewActivityAttachPermissionHandler menuHandler;
    private final int kind;

    GroupProfileActivityAttachmentListener(FireChatGroupViewActivityAttachPermissionHandler menuHandler, int kind) {
        this.menuHandler = menuHandler;
        this.kind = kind;
    }

    @Override
    public void click(int position) {
        FireChatGroupViewActivity activity = menuHandler.activity;
        // dismissAllowingStateLoss closes the sheet even when the activity has already saved its
        // state, so a late tap does not throw.
        activity.bottomSheetDialog.dismissAllowingStateLoss();
        // A position outside 0 to 3 only closes the sheet and asks for no permission.
        if (position == 0) {
            Permissions.check(activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    activity.getString(R.string.camera_storege_per), null, new FireChatGroupViewActivityCameraPermissionHandler(menuHandler));
        } else if (position == 1) {
            Permissions.check(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    activity.getString(R.string.storege_per), null, new FireChatGroupViewActivityDocumentPermissionHandler(menuHandler));
        } else if (position == 2) {
            Permissions.check(activity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                    activity.getString(R.string.location_per), null, new FireChatGroupViewActivityLocationPermissionHandler(menuHandler));
        } else if (position == 3) {
            Permissions.check(activity, new String[]{Manifest.permission.READ_CONTACTS},
                    activity.getString(R.string.contact_per), null, new FireChatGroupViewActivityContactPermissionHandler(menuHandler));
        }
    }
}
