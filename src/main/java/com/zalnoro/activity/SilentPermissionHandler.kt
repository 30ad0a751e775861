package com.zalnoro.activity

import com.zalnoro.askPermission.PermissionHandler

/**
 * Permission handler whose grant callback deliberately does nothing.
 */
class SilentPermissionHandler : PermissionHandler() {
    override fun onGranted() {
        // Nothing to do once the permission is granted.
    }
}
