/*
 * Handles a tap in the profile photo options dialog by comparing the tapped label with localized
 * strings from the preference manager. The options array must therefore hold exactly those texts.
 * Take photo and choose from gallery both clear the pending paths and launch ClickImageActivity
 * for one picture through waitResultForPhoto; they differ only in isGallery. Cancel just dismisses
 * the dialog, and remove photo dismisses it and then removes the picture.
 */
package com.zalnoro.NewProfile;

import android.content.DialogInterface;
import android.content.Intent;

import com.zalnoro.activity.ClickImageActivity;

public final class PhotoOptionClickListener implements DialogInterface.OnClickListener {

    public final NewProfileFragment outer;
    public final CharSequence[] options;

    public PhotoOptionClickListener(NewProfileFragment outer, CharSequence[] options) {
        this.outer = outer;
        this.options = options;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        NewProfileFragment f = outer;
        // Labels are compared by content in a fixed order. A label that matches none of the four
        // strings leaves the dialog open and does nothing.
        if (options[i].equals(f.preferenceManager.getJSONKeyStringObject("take_photo"))) {
            dialog.dismiss();
            // The temporary path list is emptied before each launch, so the result handler sees
            // only paths from this pick.
            f.filePathstemp.clear();
            Intent intent = new Intent(
                    f.requireActivity(), ClickImageActivity.class);
            intent.putExtra("picCount", 1);
            intent.putExtra("isGallery", false);
            // The result returns through the fragment's photo launcher.
            f.waitResultForPhoto.launch(intent);
        } else if (options[i].equals(
                f.preferenceManager.getJSONKeyStringObject("choose_from_gallery"))) {
            dialog.dismiss();
            f.filePathstemp.clear();
            Intent intent = new Intent(
                    f.requireActivity(), ClickImageActivity.class);
            intent.putExtra("picCount", 1);
            intent.putExtra("isGallery", true);
            f.waitResultForPhoto.launch(intent);
        } else if (options[i].equals(
                f.preferenceManager.getJSONKeyStringObject("cancel"))) {
            dialog.dismiss();
        } else if (options[i].equals(
                f.preferenceManager.getJSONKeyStringObject("remove_photo"))) {
            dialog.dismiss();
            f.removeProfilePic();
        }
    }
}
