/*
 * Builds and shows a confirmation dialog whose title and button labels come from
 * preferenceManager's localized JSON strings; the confirm and cancel listeners both only dismiss
 * the dialog, so nothing further runs on either choice.
 */
package com.zalnoro.settings;

import android.view.View;

import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.OnSingleClickListener;

class SettingsDeleteListener extends OnSingleClickListener {

    private final SettingsActivity activity;

    public SettingsDeleteListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        FincasysDialog dialog = new FincasysDialog(activity, 3);
        dialog.setTitleText(activity.preferenceManager.getJSONKeyStringObject("sure_to_delete"));
        dialog.setCancelText(activity.preferenceManager.getJSONKeyStringObject("cancel"));
        dialog.setConfirmText(activity.preferenceManager.getJSONKeyStringObject("delete"));
        // Made non-cancelable, so the two buttons set up below are the intended way to close it.
        dialog.setCancelable(false);
        dialog.setCancelClickListener(sweetAlertDialog -> sweetAlertDialog.dismissWithAnimation());
        dialog.setConfirmClickListener(sweetAlertDialog -> sweetAlertDialog.dismissWithAnimation());
        dialog.show();
    }

}
