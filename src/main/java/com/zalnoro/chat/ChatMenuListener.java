/*
 * Serves two roles from one class, chosen by kind: the swipe-to-refresh listener of a chat screen
 * and the click handler of its attachment bottom sheet, each in a single-chat and a group-chat
 * form. The target handler gives access to the activity. onRefresh starts a reload at once and
 * posts a follow-up task 2.5 seconds later. click closes the sheet and asks for the permissions
 * the picked item needs, passing a new permission handler that keeps the same menu handler.
 */
package com.zalnoro.chat;

import android.Manifest;
import android.content.Context;
import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnoro.R;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.askPermission.Permissions;

public final class ChatMenuListener implements SwipeRefreshLayout.OnRefreshListener, BottomSheetMenuPickFragment.BottomMenuInterface {
    /**
     * Cast to a concrete handler type in each method, so its runtime class must match kind;
     * otherwise the cast throws ClassCastException.
     */
    public final PermissionHandler target;
    // Selects which owner (single or group chat) this listener works for
    public final int kind;

    public ChatMenuListener(final PermissionHandler handler, final int kind) {
        this.kind = kind;
        this.target = handler;
    }

    @Override
    public void onRefresh() {
        // onRefresh treats 0 as the single chat and every other value as the group chat. Case 0
        // needs a ChatRefreshPermissionHandler target, the default a
        // GroupChatRefreshPermissionHandler. In both, the spinner is switched on before the reload
        // starts.
        switch (this.kind) {
            case 0:
                ((ChatRefreshPermissionHandler) this.target).activity.swipeRefreshChat.setRefreshing(true);
                ((ChatRefreshPermissionHandler) this.target).activity.getChats("0");
                // new Handler() binds to the calling thread's Looper, which is the main thread for
                // a SwipeRefreshLayout callback, so DelayedRefreshTask runs there 2500 ms later.
                // It gets 1 here and 3 in the group case.
                new Handler().postDelayed(new DelayedRefreshTask((ChatRefreshPermissionHandler) this.target, 1), 2500L);
                break;
            // In the group case flag_read is set to "0" before getChats runs, so the reload reads
            // that field instead of taking "0" as an argument as in case 0.
            default:
                ((GroupChatRefreshPermissionHandler) this.target).activity.swipeRefreshChat.setRefreshing(true);
                ((GroupChatRefreshPermissionHandler) this.target).activity.flag_read = "0";
                ((GroupChatRefreshPermissionHandler) this.target).activity.getChats();
                new Handler().postDelayed(new DelayedRefreshTask((GroupChatRefreshPermissionHandler) this.target, 3), 2500L);
                break;
        }
    }

    @Override
    public void click(int pos) {
        // click numbers kinds differently from onRefresh. Kind 1 is the single chat with a
        // ChatAttachmentMenuHandler target, and any other value is the group chat with a
        // GroupChatAttachmentMenuHandler. A listener built with kind 0 for refresh would therefore
        // take the group branch here.
        switch (this.kind) {
            case 1:
                ((ChatAttachmentMenuHandler) this.target).activity.bottomSheetDialog.dismissAllowingStateLoss();
                // pos 0 asks for CAMERA alone through the single-permission form of
                // Permissions.check. CameraPermissionHandler keeps the menu handler as
                // menuHandler, which is how PhotoPermissionHandler reaches the activity.
                if (pos == 0) {
                    Permissions.check((Context) ((ChatAttachmentMenuHandler) this.target).activity, Manifest.permission.CAMERA, ((ChatAttachmentMenuHandler) this.target).activity.getString(R.string.camera_per), (PermissionHandler) new CameraPermissionHandler((ChatAttachmentMenuHandler) this.target));
                    return;
                }
                if (pos == 1) {
                    // pos 1 asks for camera plus read and write storage. The array is filled
                    // through the alias permissions and passed as requested, which is the same
                    // array.
                    Context context = ((ChatAttachmentMenuHandler) this.target).activity;
                    String[] permissions;
                    final String[] requested = permissions = new String[3];
                    permissions[0] = Manifest.permission.CAMERA;
                    permissions[1] = Manifest.permission.READ_EXTERNAL_STORAGE;
                    permissions[2] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                    Permissions.check(context, requested, ((ChatAttachmentMenuHandler) this.target).activity.getString(R.string.camera_storege_per), null, (PermissionHandler) new CameraStoragePermissionHandler((ChatAttachmentMenuHandler) this.target));
                    return;
                }
                // pos 2 asks for read and write storage only.
                if (pos == 2) {
                    Context context = ((ChatAttachmentMenuHandler) this.target).activity;
                    String[] permissions;
                    final String[] requested = permissions = new String[2];
                    permissions[0] = Manifest.permission.READ_EXTERNAL_STORAGE;
                    permissions[1] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                    Permissions.check(context, requested, ((ChatAttachmentMenuHandler) this.target).activity.getString(R.string.storege_per), null, (PermissionHandler) new StoragePermissionHandler((ChatAttachmentMenuHandler) this.target));
                    return;
                }
                // pos 3 asks for coarse and fine location together.
                if (pos == 3) {
                    Context context = ((ChatAttachmentMenuHandler) this.target).activity;
                    String[] permissions;
                    final String[] requested = permissions = new String[2];
                    permissions[0] = Manifest.permission.ACCESS_COARSE_LOCATION;
                    permissions[1] = Manifest.permission.ACCESS_FINE_LOCATION;
                    Permissions.check(context, requested, ((ChatAttachmentMenuHandler) this.target).activity.getString(R.string.location_per), null, (PermissionHandler) new LocationPermissionHandler((ChatAttachmentMenuHandler) this.target));
                    return;
                }
                // In the single chat, pos 4 asks for READ_EXTERNAL_STORAGE together with
                // READ_CONTACTS; the group branch asks for READ_CONTACTS alone.
                if (pos == 4) {
                    Context context = ((ChatAttachmentMenuHandler) this.target).activity;
                    String[] permissions;
                    final String[] requested = permissions = new String[2];
                    permissions[0] = Manifest.permission.READ_EXTERNAL_STORAGE;
                    permissions[1] = Manifest.permission.READ_CONTACTS;
                    Permissions.check(context, requested, ((ChatAttachmentMenuHandler) this.target).activity.getString(R.string.contact_per), null, (PermissionHandler) new ContactPermissionHandler((ChatAttachmentMenuHandler) this.target));
                    return;
                }
                // Any pos outside 0 to 4 ends here, with the sheet closed and no request made.
                break;
            default:
                ((GroupChatAttachmentMenuHandler) this.target).activity.bottomSheetDialog.dismissAllowingStateLoss();
                // The group branch uses the same positions, each answered by a group handler: 0
                // camera, 1 camera and storage to GroupChatGalleryPermissionHandler, 2 storage to
                // GroupChatFilePermissionHandler, 3 location, 4 contacts.
                if (pos == 0) {
                    Permissions.check((Context) ((GroupChatAttachmentMenuHandler) this.target).activity, Manifest.permission.CAMERA, ((GroupChatAttachmentMenuHandler) this.target).activity.getString(R.string.camera_per), (PermissionHandler) new GroupChatCameraPermissionHandler((GroupChatAttachmentMenuHandler) this.target));
                    return;
                }
                if (pos == 1) {
                    Context context = ((GroupChatAttachmentMenuHandler) this.target).activity;
                    String[] permissions;
                    final String[] requested = permissions = new String[3];
                    permissions[0] = Manifest.permission.CAMERA;
                    permissions[1] = Manifest.permission.READ_EXTERNAL_STORAGE;
                    permissions[2] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                    Permissions.check(context, requested, ((GroupChatAttachmentMenuHandler) this.target).activity.getString(R.string.camera_storege_per), null, (PermissionHandler) new GroupChatGalleryPermissionHandler((GroupChatAttachmentMenuHandler) this.target));
                    return;
                }
                if (pos == 2) {
                    Context context = ((GroupChatAttachmentMenuHandler) this.target).activity;
                    String[] permissions;
                    final String[] requested = permissions = new String[2];
                    permissions[0] = Manifest.permission.READ_EXTERNAL_STORAGE;
                    permissions[1] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                    Permissions.check(context, requested, ((GroupChatAttachmentMenuHandler) this.target).activity.getString(R.string.storege_per), null, (PermissionHandler) new GroupChatFilePermissionHandler((GroupChatAttachmentMenuHandler) this.target));
                    return;
                }
                if (pos == 3) {
                    Context context = ((GroupChatAttachmentMenuHandler) this.target).activity;
                    String[] permissions;
                    final String[] requested = permissions = new String[2];
                    permissions[0] = Manifest.permission.ACCESS_COARSE_LOCATION;
                    permissions[1] = Manifest.permission.ACCESS_FINE_LOCATION;
                    Permissions.check(context, requested, ((GroupChatAttachmentMenuHandler) this.target).activity.getString(R.string.location_per), null, (PermissionHandler) new GroupChatLocationPermissionHandler((GroupChatAttachmentMenuHandler) this.target));
                    return;
                }
                if (pos == 4) {
                    Permissions.check((Context) ((GroupChatAttachmentMenuHandler) this.target).activity, new String[] { Manifest.permission.READ_CONTACTS }, ((GroupChatAttachmentMenuHandler) this.target).activity.getString(R.string.contact_per), null, (PermissionHandler) new GroupChatContactPermissionHandler((GroupChatAttachmentMenuHandler) this.target));
                    return;
                }
                break;
        }
    }
}
