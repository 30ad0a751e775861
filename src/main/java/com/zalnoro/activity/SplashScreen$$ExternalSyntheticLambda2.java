package com.zalnoro.activity;

import com.zalnoro.NewProfile.ContactInfoFragment;
import com.zalnoro.addMoreSociety.AddMoreLoginActivity;
import com.google.android.gms.tasks.OnCanceledListener;

/**
 * Cancel listener that dispatches on $r8$classId.
 */
public final /* synthetic */ class SplashScreen$$ExternalSyntheticLambda2 implements OnCanceledListener {
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ SplashScreen$$ExternalSyntheticLambda2(int i) {
        this.$r8$classId = i;
    }

    @Override // com.google.android.gms.tasks.OnCanceledListener
    public final void onCanceled() {
        int i = this.$r8$classId;
        // Id 0 does nothing, id 1 calls ContactInfoFragment, and any other id calls
        // AddMoreLoginActivity.
        if (i == 0) {
            return;
        } else if (i != 1) {
            AddMoreLoginActivity.$r8$lambda$p5gGuTUYhOGRwH5991vybuieNcI();
        } else {
            ContactInfoFragment.$r8$lambda$p2_G_eaMfI2CFiNbG9Px7xAjcKA();
        }
    }
}
