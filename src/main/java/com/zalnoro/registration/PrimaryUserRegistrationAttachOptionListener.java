package com.zalnoro.registration;

import android.content.Context;
import android.content.DialogInterface;

import com.zalnoro.R;
import com.zalnoro.askPermission.Permissions;

/**
 * Handles a choice from an option list dialog. f$2 is the row position the dialog was opened for
 * and is forwarded only where a handler takes it.
 */
public final class PrimaryUserRegistrationAttachOptionListener implements DialogInterface.OnClickListener {
    public final int $r8$classId;
    public final Object f$0;
    public final CharSequence[] f$1;
    public final int f$2;

    public PrimaryUserRegistrationAttachOptionListener(Object obj, CharSequence[] charSequenceArr, int position, int classId) {
        this.$r8$classId = classId;
        this.f$0 = obj;
        this.f$1 = charSequenceArr;
        this.f$2 = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.$r8$classId) {
            case 0:
                PrimaryUserRegistrationActivity.onCameraOptionClick((PrimaryUserRegistrationActivity) this.f$0, this.f$1, this.f$2, dialogInterface, which);
                return;
            case 1:
                PrimaryUserRegistrationActivity.onAgreementImageOptionClick((PrimaryUserRegistrationActivity) this.f$0, this.f$1, this.f$2, dialogInterface, which);
                return;
            // Options are matched by their translated label from getLangData, not by index.
            // Reordering the array is harmless, but the labels must equal these lookups exactly.
            default:
                AttachFileRowListener owner = (AttachFileRowListener) this.f$0;
                CharSequence[] charSequenceArr = this.f$1;
                int position = this.f$2;
                // Camera, gallery and file all need both storage permissions first. The dialog
                // stays open until the permission handler dismisses it.
                if (charSequenceArr[which].equals(owner.this$0.getLangData("take_photo"))) {
                    Context context = owner.this$0;
                    Permissions.check(context, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, context.getString(R.string.storege_per), null, new AttachFileTakePhotoPermissionHandler(owner, dialogInterface));
                    return;
                } else if (charSequenceArr[which].equals(owner.this$0.getLangData("choose_from_gallery"))) {
                    Context context2 = owner.this$0;
                    Permissions.check(context2, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, context2.getString(R.string.storege_per), null, new AttachFileGalleryPermissionHandler(owner, dialogInterface));
                    return;
                } else if (charSequenceArr[which].equals(owner.this$0.getLangData("choose_from_file"))) {
                    Context context3 = owner.this$0;
                    // Only the file option takes the position, which names the uploaded part.
                    Permissions.check(context3, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, context3.getString(R.string.storege_per), null, new AttachFilePickFilePermissionHandler(owner, dialogInterface, position));
                    return;
                } else if (charSequenceArr[which].equals(owner.this$0.getLangData("cancel"))) {
                    dialogInterface.dismiss();
                    return;
                } else {
                    return;
                }
        }
    }
}
