// Stand-in for the fork's gallery picker class
// com.ajit.pingplacepicker.galleryimagepicker.helper.launcher.PLauncher: starts a screen and gives
// its result to a callback (through the activity's ActivityResultRegistry).
package com.ajit.pingplacepicker.galleryimagepicker.helper.launcher;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.atomic.AtomicInteger;

public class PLauncher {

    public interface Callback {
        void onActivityResult(int resultCode, Intent data);
    }

    private static final AtomicInteger KEYS = new AtomicInteger();

    private final FragmentActivity activity;

    public PLauncher(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Each launch registers its own numbered key with the activity's result registry and drops it
     * once the result arrives; the library uses a hidden fragment instead.
     */
    public void startActivityForResult(Intent intent, Callback callback) {
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("PLauncher" + KEYS.incrementAndGet(),
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher[0].unregister();
                    callback.onActivityResult(result.getResultCode(), result.getData());
                });
        launcher[0].launch(intent);
    }
}
