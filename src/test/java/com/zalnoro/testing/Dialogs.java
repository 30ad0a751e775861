package com.zalnoro.testing;

import android.app.Dialog;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** What the latest dialog shows (FincasysDialog, AlertDialog, dialog fragments). */
public final class Dialogs {

    private Dialogs() {
    }

    public static Dialog latest() {
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the confirm button of the latest FincasysDialog. */
    public static void confirm() {
        latest().findViewById(com.zalnoro.R.id.fincasys_dialog_confirm).performClick();
    }

    public static List<String> latestTexts() {
        Dialog dialog = latest();
        return dialog == null || !dialog.isShowing() ? new ArrayList<>() : Ui.texts(dialog.getWindow().getDecorView());
    }
}
