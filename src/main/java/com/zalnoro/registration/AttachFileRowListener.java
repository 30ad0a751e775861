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
    public final PrimaryUserRegistrationActivity this$0;

    AttachFileRowListener(PrimaryUserRegistrationActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onImageEdit(int position, boolean permission) {
        CharSequence[] items = {this$0.getLangData("take_photo"), this$0.getLangData("choose_from_gallery"),
                this$0.getLangData("choose_from_file"), this$0.getLangData("cancel")};
        AlertDialog.Builder builder = new AlertDialog.Builder(this$0);
        builder.setTitle(this$0.getLangData("select_photo"));
        builder.setItems(items, new PrimaryUserRegistrationAttachOptionListener(this, items, position, 2));
        builder.show();
    }

    @Override
    public void onFileSelectPathEdit() {
        this$0.callForDialog(2);
    }

    @Override
    public void onDeleteFile(int position) {
        // At least one attachment row always remains.
        if (this$0.addFileModel.size() > 1) {
            this$0.addFileModel.remove(position);
            this$0.checkCondition();
        } else {
            Snackbar.make((View) this$0.findViewById(R.id.scroll_main_member), this$0.getLangData("atleast_one_attachment_required"), Snackbar.LENGTH_SHORT).show();
        }
    }
}
