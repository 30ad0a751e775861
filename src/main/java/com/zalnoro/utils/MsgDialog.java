/*
 * Builds and shows an AlertDialog as soon as the constructor runs, keeping no reference to it
 * afterwards. The dialog is not cancelable, so back presses and outside taps do nothing and the
 * user must pick one of the two buttons; each button dismisses first, then calls back.
 */
package com.zalnoro.utils;

import android.app.AlertDialog;
import android.content.Context;

/** A two-button message; each button tells the listener, with the typeFor the caller gave. */
public class MsgDialog {

    public interface OnClick {
        void onOkClick(String typeFor);

        void onNoClick(String typeFor);
    }

    public MsgDialog(Context context, String typeFor, String title, String message, String okText, String noText, OnClick onClick) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(okText, (dialog, which) -> {
                    dialog.dismiss();
                    onClick.onOkClick(typeFor);
                })
                .setNegativeButton(noText, (dialog, which) -> {
                    dialog.dismiss();
                    onClick.onNoClick(typeFor);
                })
                .show();
    }
}
