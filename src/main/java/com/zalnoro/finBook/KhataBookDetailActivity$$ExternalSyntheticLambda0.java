package com.zalnoro.finBook;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Click listener that sends every click, whatever the class id, to a static handler on
 * KhataBookTransectionDetailsActivity. f$0 must be that activity, or the cast throws.
 */
public final /* synthetic */ class KhataBookDetailActivity$$ExternalSyntheticLambda0 implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ AppCompatActivity f$0;

    public /* synthetic */ KhataBookDetailActivity$$ExternalSyntheticLambda0(AppCompatActivity appCompatActivity, int i) {
        this.$r8$classId = i;
        this.f$0 = appCompatActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            default:
                KhataBookTransectionDetailsActivity.$r8$lambda$Ynf7ce7XZacN0M4G5N05c4I2rvg((KhataBookTransectionDetailsActivity) this.f$0, view);
                return;
        }
    }
}
