/*
 * Shows a short "Granted" toast on the owner's activity when the handler reports a grant.
 */
package com.zalnoro.activity

import android.widget.Toast
import com.zalnoro.askPermission.PermissionHandler

class GrantedToastPermissionHandler(private val owner: DashBoardPermissions) : PermissionHandler() {
    override fun onGranted() {
        Toast.makeText(owner.activity, "Granted", Toast.LENGTH_SHORT).show()
    }
}
