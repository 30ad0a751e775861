/*
 * Shows a dialog with no title bar, one PIN field and two buttons, with all texts read from
 * language keys in preferences. Done compares the trimmed entry with the saved "isPin" string. A
 * match dismisses the dialog and reports true. A miss clears the field, shows an error toast and
 * keeps the dialog open, with no limit on attempts. setUpInterface must be called before a button
 * is pressed, because a null listener is skipped and the result is lost.
 */
package com.zalnoro.pinLocker;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalnoro.R;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

/**
 * Asks for the SOS PIN set in the settings (stored under "isPin") before the SOS screen opens.
 * The listener hears true for the right PIN and false when the dialog is cancelled.
 */
public class LockPinDialogFragment extends DialogFragment {

    /**
     * Gets exactly one result per button press that closes the dialog.
     */
    public interface LockInterface {
        void lockinter(boolean result);
    }

    private LockInterface lockInterface;

    public void setUpInterface(LockInterface lockInterface) {
        this.lockInterface = lockInterface;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature works only before the window content is set, so it runs here rather than
        // in onViewCreated.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_lock_pin, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PreferenceManager preferenceManager = new PreferenceManager(requireActivity());
        TextView tvTitle = view.findViewById(R.id.lockPinTvTitle);
        EditText etPin = view.findViewById(R.id.lockPinEtPin);
        Button btnDone = view.findViewById(R.id.lockPinBtnDone);
        Button btnCancel = view.findViewById(R.id.lockPinBtnCancel);
        tvTitle.setText(preferenceManager.getJSONKeyStringObject("enter_sos_pin"));
        btnDone.setText(preferenceManager.getJSONKeyStringObject("done"));
        btnCancel.setText(preferenceManager.getJSONKeyStringObject("cancel"));
        btnDone.setOnClickListener(v -> {
            // Only the entry is trimmed, and the match is exact and case-sensitive.
            if (etPin.getText().toString().trim().equals(preferenceManager.getKeyValueString("isPin"))) {
                // The dialog is dismissed before the listener runs, so the listener may open the
                // next screen.
                dismiss();
                if (lockInterface != null) {
                    lockInterface.lockinter(true);
                }
            } else {
                etPin.getText().clear();
                Tools.toast(getContext(), preferenceManager.getJSONKeyStringObject("wrong_pin"), VariableBag.ERROR);
            }
        });
        // Only this button reports false; closing the dialog with back or an outside touch reports
        // nothing.
        btnCancel.setOnClickListener(v -> {
            dismiss();
            if (lockInterface != null) {
                lockInterface.lockinter(false);
            }
        });
    }
}
