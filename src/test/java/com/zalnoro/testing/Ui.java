package com.zalnoro.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Waiting for the app's background calls, and reading what a screen shows. */
public final class Ui {

    private Ui() {
    }

    /** Runs the main looper until the condition holds (the app's calls run on RxJava threads). */
    public static void until(String what, BooleanSupplier condition) {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** The texts of the visible text views under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The flags each receiver the app registered for this action was registered with. */
    public static List<Integer> receiverFlags(Context context, String action) {
        List<Integer> flags = new ArrayList<>();
        for (ShadowApplication.Wrapper receiver : shadowOf((Application) context.getApplicationContext()).getRegisteredReceivers())
            if (receiver.intentFilter.hasAction(action)) flags.add(receiver.flags);
        return flags;
    }

    /**
     * Runs action, then the main looper for 1.5 s more, and gives back what a background thread
     * threw meanwhile (the app's reply threads report it to the default handler), or null.
     */
    public static Throwable backgroundCrash(Runnable action) throws InterruptedException {
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            action.run();
            for (long end = System.currentTimeMillis() + 1500; System.currentTimeMillis() < end && crash[0] == null; ) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        return crash[0];
    }
}
