/*
 * Checks Permissions' entry points with a handler that records each callback. Permissions already
 * held resolve straight to onGranted without starting any screen; a missing one starts
 * PermissionsActivity, and answer feeds that activity the user's reply. Because every callback
 * appends to one list, a single assertion checks both the order of outcomes and the names of the
 * refused permissions.
 */
package com.zalnoro.askPermission;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Permissions calls onGranted only for held permissions and onDenied with what the user refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionsTest {

    /**
     * Callback log in call order; "denied" entries carry the ArrayList's toString, e.g.
     * "[android.permission.READ_CONTACTS]".
     */
    private final List<String> calls = new ArrayList<>();

    private final PermissionHandler handler = new PermissionHandler() {
        @Override
        public void onGranted() {
            calls.add("granted");
        }

        @Override
        public void onDenied(Context context, ArrayList<String> deniedPermissions) {
            calls.add("denied " + deniedPermissions);
        }
    };

    @Test
    public void grantedDeniedAndAsked() {
        Application app = RuntimeEnvironment.getApplication();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

        // Held already (storage is never asked on this platform): no prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // With every permission treated as held, the handler hears onGranted at once.
        Permissions.check(caller, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, "why", null, handler);
        assertEquals(List.of("granted"), calls);
        // No prompt screen was started for held permissions.
        assertEquals(null, shadowOf(caller).getNextStartedActivity());

        // Missing: the prompt screen asks, and the user's answer reaches the handler.
        Permissions.check(caller, Manifest.permission.READ_CONTACTS, "why", handler);
        answer(caller, PackageManager.PERMISSION_DENIED);
        // The second entry point, checkAsk, goes through the same prompt screen; this time the
        // answer is a grant.
        Permissions.checkAsk(caller, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, null, null, handler);
        answer(caller, PackageManager.PERMISSION_GRANTED);
        assertEquals(List.of("granted", "denied [" + Manifest.permission.READ_CONTACTS + "]", "granted"), calls);
    }

    /**
     * Takes the intent Permissions started, builds PermissionsActivity from it, reads the
     * permissions and request code it asked the platform for, and returns one result for them; the
     * results array has a single entry, matching the one permission each prompt here asks.
     */
    private void answer(Activity caller, int result) {
        Intent prompt = shadowOf(caller).getNextStartedActivity();
        PermissionsActivity activity = Robolectric.buildActivity(PermissionsActivity.class, prompt).setup().get();
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, asked, new int[]{result});
    }
}
