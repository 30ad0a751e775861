package com.zalnoro.finBook;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Dialog item listener that passes the stored option array, the dialog and the clicked index to a
 * static handler on KhataBookTransectionDetailsActivity.
 */
public final /* synthetic */ class KhataBookDetailActivity$$ExternalSyntheticLambda4 implements DialogInterface.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ AppCompatActivity f$0;
    public final /* synthetic */ CharSequence[] f$1;

    public /* synthetic */ KhataBookDetailActivity$$ExternalSyntheticLambda4(AppCompatActivity appCompatActivity, CharSequence[] charSequenceArr, int i) {
        this.$r8$classId = i;
        this.f$0 = appCompatActivity;
        this.f$1 = charSequenceArr;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Only a default branch exists, so the class id never changes the target. f$0 must be a
        // KhataBookTransectionDetailsActivity, or the cast throws.
        switch (this.$r8$classId) {
            default:
                KhataBookTransectionDetailsActivity.$r8$lambda$_X7CXc57iKggZaqzKowR7koSquc((KhataBookTransectionDetailsActivity) this.f$0, this.f$1, dialogInterface, i);
                return;
        }
    }
}
