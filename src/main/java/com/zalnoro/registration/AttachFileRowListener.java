package com.zalnoro.registration;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.Snackbar;
import com.zalnoro.R;

/**
 * The attachment rows of PrimaryUserRegistrationActivity (named PrimaryUserRegistrationActivity$18
 * in the build the leftovers come from). A row's pick offers camera, gallery or file; id 2 of
 * PrimaryUserRegistrationAttachOptionListener takes the choice and the launchers of
 * AttachFileTakePhotoPermissionHandler, AttachFileGalleryPermissionHandler and
 * AttachFilePickFilePermissionHandler put the picked file into that row. A tap on the file name
 * offers the document options; a row is deleted while another one remains.
 */
class AttachFileRowListener implements AttachFileAdapter.OnSelectFile {
    public final PrimaryUserRegistrationActivity activity;

    AttachFileRowListener(PrimaryUserRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageEdit(int position, boolean permission) {
        CharSequence[] items = {activity.getLangData("take_photo"), activity.getLangData("choose_from_gallery"),
                activity.getLangData("choose_from_file"), activity.getLangData("cancel")};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getLangData("select_photo"));
        builder.setItems(items, new PrimaryUserRegistrationAttachOptionListener(this, items, position, 2));
        builder.show();
    }

    @Override
    public void onFileSelectPathEdit() {
        activity.callForDialog(2);
    }

    @Override
    public void onDeleteFile(int position) {
        // At least one attachment row always remains.
        if (activity.addFileModel.size() > 1) {
            activity.addFileModel.remove(position);
            activity.checkCondition();
        } else {
            Snackbar.make(activity.findViewById(R.id.scroll_main_member), activity.getLangData("atleast_one_attachment_required"), Snackbar.LENGTH_SHORT).show();
        }
    }
}
