/*
 * Runs one permission request for Permissions. It reads the missing permissions from the intent,
 * shows the rationale when one is due, then shows the system prompt. Once the prompt is answered
 * it finishes and reports to Permissions.pendingHandler. finishWith takes the handler and clears
 * it, so each request is reported at most once.
 */
package com.zalnoro.askPermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;

/**
 * Invisible screen that shows the system permission prompt for {@link Permissions} and hands the
 * answer to the waiting handler.
 */
public class PermissionsActivity extends Activity {

    static final String EXTRA_PERMISSIONS = "permissions";
    static final String EXTRA_RATIONALE = "rationale";
    static final String EXTRA_EXPLAIN_FIRST = "explainFirst";
    private static final int REQUEST_CODE = 6739;

    private ArrayList<String> permissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the recreation check, because a prompt answered after recreation still needs
        // this list in onRequestPermissionsResult.
        permissions = getIntent().getStringArrayListExtra(EXTRA_PERMISSIONS);
        if (savedInstanceState != null) {
            // The system prompt survives a recreation and answers the new instance.
            return;
        }
        String rationale = getIntent().getStringExtra(EXTRA_RATIONALE);
        boolean explain = getIntent().getBooleanExtra(EXTRA_EXPLAIN_FIRST, false);
        // explain becomes true if the caller asked for it or if the system reports that any one of
        // the permissions was refused before.
        for (String permission : permissions) {
            explain |= ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
        }
        // Without a rationale text the prompt is shown directly, even when an explanation is due.
        // The dialog cannot be cancelled, so only its two buttons close it, and Cancel reports
        // every permission as denied.
        if (rationale != null && explain) {
            new AlertDialog.Builder(this)
                    .setMessage(rationale)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> ask())
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> finishWith(permissions))
                    .show();
        } else {
            ask();
        }
    }

    private void ask() {
        ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] asked, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, asked, grantResults);
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < asked.length; i++) {
            // A missing grant entry counts as denied. For example, camera and microphone asked
            // with results granted, denied give denied = [microphone], which leads to onDenied.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(asked[i]);
            }
        }
        // An empty answer means the prompt was dismissed: nothing was granted.
        finishWith(asked.length == 0 ? permissions : denied);
    }

    private void finishWith(ArrayList<String> denied) {
        PermissionHandler handler = Permissions.pendingHandler;
        // Cleared before the callback runs, so a handler that starts a new request keeps the new
        // pendingHandler instead of having it wiped.
        Permissions.pendingHandler = null;
        finish();
        if (handler == null) {
            return;
        }
        if (denied.isEmpty()) {
            handler.onGranted();
        } else {
            // The application context is passed because this activity has already finished.
            handler.onDenied(getApplicationContext(), denied);
        }
    }
}
