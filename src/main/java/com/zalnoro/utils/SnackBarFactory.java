/*
 * Makes a long-duration snackbar on the given view, shows it at once and returns it for further
 * changes.
 */
package com.zalnoro.utils;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class SnackBarFactory {

    public static Snackbar createSnackBar(View view, String message) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        snackbar.show();
        return snackbar;
    }
}
