/*
 * Shows a bottom sheet explaining pop-up windows with two buttons; each button dismisses the sheet
 * and reports the user's choice through the DismissCheck set by setUpInterface.
 */
package com.zalnoro.askPermission;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnoro.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Explains why the app needs to show pop-up windows from the background (the SOS screen) and
 * tells the caller whether the user agreed to open the permission editor.
 */
public class WindowPopUpFragment extends BottomSheetDialogFragment {

    public interface DismissCheck {
        /**
         * Called with true after Allow and false after Cancel.
         */
        void dissmiss(boolean isAllowed);
    }

    /**
     * A plain field, so it is empty if the framework recreates this fragment; setUpInterface must
     * be called before the sheet is shown.
     */
    private DismissCheck dismissCheck;

    public void setUpInterface(DismissCheck dismissCheck) {
        this.dismissCheck = dismissCheck;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Same layout as AutoStartFragment; only the help text differs.
        View view = inflater.inflate(R.layout.fragment_permission_help, container, false);
        ((TextView) view.findViewById(R.id.tvPermissionHelp)).setText(R.string.window_pop_up_help);
        Button btnAllow = view.findViewById(R.id.btnPermissionAllow);
        btnAllow.setOnClickListener(v -> close(true));
        view.findViewById(R.id.btnPermissionCancel).setOnClickListener(v -> close(false));
        return view;
    }

    private void close(boolean isAllowed) {
        // Closing the sheet by back press or by touching outside does not go through here, so the
        // caller gets no report in that case.
        dismiss();
        if (dismissCheck != null) {
            dismissCheck.dissmiss(isAllowed);
        }
    }
}
