/*
 * Handles a successful task result by classId. Id 0 treats the result as a push token and stores
 * it under "token" in a SplashScreen's preferences. Any other id passes the result as
 * AppUpdateInfo to DashBoardActivity's handler. Both the activity and the result type must match
 * the id.
 */
package com.zalnoro.activity;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;

/**
 * One success listener shared by several screens; classId selects the behavior, and activity must
 * match that id's type.
 */
public final class SplashScreenSuccessListener implements OnSuccessListener {
    public final int classId;
    public final AppCompatActivity activity;

    public SplashScreenSuccessListener(AppCompatActivity appCompatActivity, int i) {
        this.classId = i;
        this.activity = appCompatActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = this.classId;
        if (i == 0) {
            SplashScreen splashScreen = (SplashScreen) this.activity;
            String token = (String) obj;
            // TextUtils.isEmpty covers both null and "", so a missing token leaves any stored one
            // unchanged.
            if (!TextUtils.isEmpty(token)) {
                splashScreen.preferenceManager.setKeyValueString("token", token);
            }
        } else {
            DashBoardActivity.onAppUpdateInfo((DashBoardActivity) this.activity, (AppUpdateInfo) obj);
        }
    }
}
