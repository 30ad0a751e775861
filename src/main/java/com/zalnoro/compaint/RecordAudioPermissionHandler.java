/*
 * When microphone permission is granted on the add-complaint screen, starts a voice note if the
 * microphone is free. Otherwise it shows a dismissible warning dialog.
 */
package com.zalnoro.compaint;

import com.zalnoro.R;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.Tools;

/**
 * Microphone permission granted on the add-complaint screen: starts the voice note, unless another
 * app holds the microphone.
 */
public class RecordAudioPermissionHandler extends PermissionHandler {

    private final AddComplain activity;

    public RecordAudioPermissionHandler(AddComplain activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        if (Tools.getMicrophoneAvailable(activity)) {
            // prepareRecording runs before startRecording, because recording starts only on a
            // prepared recorder.
            activity.prepareRecording();
            activity.startRecording();
        } else {
            // The microphone is busy, so nothing is recorded. The warning's single confirm button
            // just closes it.
            FincasysDialog dialog = new FincasysDialog(activity, 0);
            dialog.setTitleText(activity.getResources().getString(R.string.warnning_mic));
            dialog.setConfirmText("Ok");
            dialog.setCancelable(true);
            dialog.setConfirmClickListener(FincasysDialog::dismiss);
            dialog.show();
        }
    }
}
