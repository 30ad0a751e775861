package com.zalnoro.askPermission;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnoro.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Explains that notifications need the app to be allowed to start and run in the background, and
 * opens the app's system settings page where the user allows it.
 */
public class AutoStartFragment extends BottomSheetDialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_permission_help, container, false);
        ((TextView) view.findViewById(R.id.tvPermissionHelp)).setText(R.string.auto_start_help);
        view.findViewById(R.id.btnPermissionAllow).setOnClickListener(v -> {
            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + requireContext().getPackageName())));
            dismiss();
        });
        view.findViewById(R.id.btnPermissionCancel).setOnClickListener(v -> dismiss());
        return view;
    }
}
