/*
 * Routes a tap in an option-list dialog by classId. Ids 0 and 1 go to the activity's camera and
 * agreement-image handlers. Any other id treats owner as an AttachFileRowListener and matches the
 * tapped label. A matched photo, gallery or file label starts a storage permission check whose
 * handler opens the matching picker; cancel closes the dialog.
 */
package com.zalnoro.registration;

import android.content.Context;
import android.content.DialogInterface;

import com.zalnoro.R;
import com.zalnoro.askPermission.Permissions;

/**
 * Handles a choice from an option list dialog. position is the row position the dialog was opened for
 * and is forwarded only where a handler takes it.
 */
public final class PrimaryUserRegistrationAttachOptionListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick and fixes how owner must be cast:
     * PrimaryUserRegistrationActivity for 0 and 1, AttachFileRowListener otherwise; a mismatch
     * throws ClassCastException.
     */
    public final int classId;
    public final Object owner;
    /**
     * The labels shown in the dialog; which indexes into this array.
     */
    public final CharSequence[] items;
    public final int position;

    public PrimaryUserRegistrationAttachOptionListener(Object obj, CharSequence[] charSequenceArr, int position, int classId) {
        this.classId = classId;
        this.owner = obj;
        this.items = charSequenceArr;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.classId) {
            case 0:
                PrimaryUserRegistrationActivity.onCameraOptionClick((PrimaryUserRegistrationActivity) this.owner, this.items, this.position, dialogInterface, which);
                return;
            case 1:
                PrimaryUserRegistrationActivity.onAgreementImageOptionClick((PrimaryUserRegistrationActivity) this.owner, this.items, this.position, dialogInterface, which);
                return;
            default:
                AttachFileRowListener owner = (AttachFileRowListener) this.owner;
                CharSequence[] charSequenceArr = this.items;
                int position = this.position;
                // Labels are compared with the localized strings from getLangData in this order,
                // so the first match wins; a label matching none of them leaves the dialog open
                // and does nothing.
                if (charSequenceArr[which].equals(owner.activity.getLangData("take_photo"))) {
                    Context context = owner.activity;
                    // All three picker options ask for the same read and write storage permissions
                    // with the same rationale string; only the handler differs.
                    Permissions.check(context, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, context.getString(R.string.storege_per), null, new AttachFileTakePhotoPermissionHandler(owner, dialogInterface));
                    return;
                } else if (charSequenceArr[which].equals(owner.activity.getLangData("choose_from_gallery"))) {
                    Context context2 = owner.activity;
                    Permissions.check(context2, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, context2.getString(R.string.storege_per), null, new AttachFileGalleryPermissionHandler(owner, dialogInterface));
                    return;
                } else if (charSequenceArr[which].equals(owner.activity.getLangData("choose_from_file"))) {
                    Context context3 = owner.activity;
                    Permissions.check(context3, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, context3.getString(R.string.storege_per), null, new AttachFilePickFilePermissionHandler(owner, dialogInterface, position));
                    return;
                } else if (charSequenceArr[which].equals(owner.activity.getLangData("cancel"))) {
                    dialogInterface.dismiss();
                    return;
                } else {
                    return;
                }
        }
    }
}
