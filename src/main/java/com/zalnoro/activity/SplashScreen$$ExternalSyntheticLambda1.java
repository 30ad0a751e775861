package com.zalnoro.activity;

import com.zalnoro.NewProfile.ContactInfoFragment;
import com.zalnoro.addMoreSociety.AddMoreLoginActivity;
import com.zalnoro.fireChat.createGroup.AddMoreMemberGroupActivity;
import com.zalnoro.fireChat.createGroup.CreateGroupSelectMemberActivity;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure listener that dispatches on $r8$classId.
 */
public final /* synthetic */ class SplashScreen$$ExternalSyntheticLambda1 implements OnFailureListener {
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ SplashScreen$$ExternalSyntheticLambda1(int i) {
        this.$r8$classId = i;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        // Id 0 ignores the failure. Ids 1 to 4 and any other value pass the exception to a handler
        // on the class named in that case.
        switch (this.$r8$classId) {
            case 0:
                return;
            case 1:
                ContactInfoFragment.$r8$lambda$YoehNFX_npPOmUwaZA5Xsd_RDg8(exc);
                return;
            case 2:
                DashBoardActivity.$r8$lambda$AXSKSYSHPbk73ypogERpTLPeJ78(exc);
                return;
            case 3:
                AddMoreLoginActivity.$r8$lambda$xqIq9FJTp7RTT3uqdDsNUTALOjY(exc);
                return;
            case 4:
                AddMoreMemberGroupActivity.$r8$lambda$j5StHY2Iqirl_1HVAKWcIrkh0xY(exc);
                return;
            default:
                CreateGroupSelectMemberActivity.$r8$lambda$8CYxLcVIlmzQBc1tLGgy60Y1Wlg(exc);
                return;
        }
    }
}
