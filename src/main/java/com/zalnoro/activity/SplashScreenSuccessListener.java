package com.zalnoro.activity;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;

/**
 * One success listener shared by several screens; $r8$classId selects the behavior, and f$0 must
 * match that id's type.
 */
public final /* synthetic */ class SplashScreenSuccessListener implements OnSuccessListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ AppCompatActivity f$0;

    public /* synthetic */ SplashScreenSuccessListener(AppCompatActivity appCompatActivity, int i) {
        this.$r8$classId = i;
        this.f$0 = appCompatActivity;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        int i = this.$r8$classId;
        // Id 0 saves a non-empty token for SplashScreen. Any other id passes the update info to
        // DashBoardActivity.
        if (i == 0) {
            SplashScreen splashScreen = (SplashScreen) this.f$0;
            String token = (String) obj;
            if (!TextUtils.isEmpty(token)) {
                splashScreen.preferenceManager.setKeyValueString("token", token);
            }
        } else {
            DashBoardActivity.$r8$lambda$y9Coyx9dRE84ZJRjf3JUlZ77NfQ((DashBoardActivity) this.f$0, (AppUpdateInfo) obj);
        }
    }
}
