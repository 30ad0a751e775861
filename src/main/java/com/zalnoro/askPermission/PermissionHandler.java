package com.zalnoro.askPermission;

import android.content.Context;

import java.util.ArrayList;

/**
 * Callback of {@link Permissions}: onGranted runs once every asked permission is held, onDenied
 * when the user refuses one or more of them.
 */
public abstract class PermissionHandler {

    public abstract void onGranted();

    /**
     * Called with the permissions the user refused. Does nothing by default; screens override it
     * to tell the user what they lose.
     */
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
    }
}
