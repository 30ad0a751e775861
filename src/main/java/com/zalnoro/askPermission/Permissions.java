package com.zalnoro.askPermission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Runtime permission check: permissions already held go straight to handler.onGranted(); the
 * others are asked through {@link PermissionsActivity}, which reports back to the same handler.
 */
public class Permissions {

    /** Options of a request; every caller passes null (the defaults). */
    public static class Options implements Serializable {
    }

    /** The handler of the request on screen; one request is shown at a time. */
    static PermissionHandler pendingHandler;

    public static void check(Context context, String permission, String rationale, PermissionHandler handler) {
        check(context, new String[]{permission}, rationale, null, handler);
    }

    /**
     * Asks the missing permissions; the rationale is shown first only when the system says the
     * user turned the request down before.
     */
    public static void check(Context context, String[] permissions, String rationale, Options options, PermissionHandler handler) {
        request(context, permissions, rationale, false, handler);
    }

    /** Like check, but always explains the rationale before the system prompt. */
    public static void checkAsk(Context context, String[] permissions, String rationale, Options options, PermissionHandler handler) {
        request(context, permissions, rationale, true, handler);
    }

    private static void request(Context context, String[] permissions, String rationale, boolean explainFirst, PermissionHandler handler) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (isMissing(context, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            handler.onGranted();
            return;
        }
        pendingHandler = handler;
        Intent intent = new Intent(context, PermissionsActivity.class);
        intent.putStringArrayListExtra(PermissionsActivity.EXTRA_PERMISSIONS, missing);
        intent.putExtra(PermissionsActivity.EXTRA_RATIONALE, rationale);
        intent.putExtra(PermissionsActivity.EXTRA_EXPLAIN_FIRST, explainFirst);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static boolean isMissing(Context context, String permission) {
        // The platform stopped granting the legacy storage permissions (write from Android 11, read
        // from 13) and grants notifications at install before 13: asking would only be refused,
        // while the pickers reach files through the system's own screens.
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                || Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                || Manifest.permission.POST_NOTIFICATIONS.equals(permission) && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return false;
        }
        return ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED;
    }
}
