/*
 * Bottom sheet offering two ways to get a profile photo, with both labels read from the translated
 * strings in PreferenceManager. The camera row closes the sheet and starts ClickImageActivity
 * through the launcher given to the constructor, so the photo goes to whoever registered that
 * launcher, not to this sheet. The gallery row opens the system content picker for any image type.
 * A returned uri closes the sheet and goes to the PhotoSelection listener, which must be set with
 * onPhotoSelectionListener before a pick returns, or the pick is dropped.
 */
package com.zalnoro.NewProfile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnoro.R;
import com.zalnoro.activity.ClickImageActivity;
import com.zalnoro.utils.PreferenceManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Sheet for a new profile photo: the camera (ClickImageActivity, whose result goes to the
 * caller's launcher) or a picture from the device, handed to the selection listener.
 */
public class AddPhotoFragment extends BottomSheetDialogFragment {

    public interface PhotoSelection {
        void onSelected(Uri uri);
    }

    private final ActivityResultLauncher<Intent> waitResultForPhoto;
    private PhotoSelection photoSelection;
    /**
     * Registered as a field initializer, so it happens while the fragment is constructed, before
     * it is created, as the activity-result API requires. A null uri (picker closed without a
     * choice) does nothing and leaves the sheet open. On a pick the sheet is dismissed before the
     * listener runs.
     */
    private final ActivityResultLauncher<String> pickImage = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
        if (uri != null && photoSelection != null) {
            dismiss();
            photoSelection.onSelected(uri);
        }
    });

    public AddPhotoFragment(ActivityResultLauncher<Intent> waitResultForPhoto) {
        this.waitResultForPhoto = waitResultForPhoto;
    }

    public void onPhotoSelectionListener(PhotoSelection photoSelection) {
        this.photoSelection = photoSelection;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_photo, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PreferenceManager preferenceManager = new PreferenceManager(requireActivity());
        TextView camera = view.findViewById(R.id.addPhotoTvCamera);
        TextView gallery = view.findViewById(R.id.addPhotoTvGallery);
        camera.setText(preferenceManager.getJSONKeyStringObject("take_photo"));
        gallery.setText(preferenceManager.getJSONKeyStringObject("choose_from_gallery"));
        // The sheet is dismissed first, and the activity is started through the caller's launcher
        // with a count of 1 and the gallery flag off, both passed to ClickImageActivity as extras.
        camera.setOnClickListener(v -> {
            dismiss();
            Intent intent = new Intent(requireActivity(), ClickImageActivity.class);
            intent.putExtra("picCount", 1);
            intent.putExtra("isGallery", false);
            waitResultForPhoto.launch(intent);
        });
        // Unlike the camera row, this does not dismiss; the sheet stays up until the picker
        // returns a uri.
        gallery.setOnClickListener(v -> pickImage.launch("image/*"));
    }
}
