/*
 * Performs the UI-thread step for callbacks that carry three values: the clear-all request in
 * MyActivity, the dashboard's logout from one society after another, and the dashboard share
 * sheet. A caller builds it with a branch id, a Serializable payload, a target and a value, and
 * run() casts each one to the types that branch expects. A mismatched pairing throws
 * ClassCastException.
 */
package com.zalnoro.activity;

import android.app.ProgressDialog;
import android.net.Uri;
import android.util.Log;

import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

public final class MyActivityResultRunnable implements Runnable {
    // Selects which captured callback runs in run().
    public final int classId;
    public final Object target;
    public final Object value;
    /**
     * Holds a Throwable for id 0, an ArrayList for id 1, a CommonResponse for id 2 and a String
     * for the default branch.
     */
    public final Serializable payload;

    /**
     * Arguments are (id, third value, target, value). The third argument is stored in payload, not
     * target.
     */
    public MyActivityResultRunnable(int i, Serializable serializable, Object target, Object value) {
        this.classId = i;
        this.target = target;
        this.value = value;
        this.payload = serializable;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0: {
                // Failure of MyActivity's clear-all request: the progress dialog is dismissed
                // before the toast and the log.
                OwnerSubscriber<MyActivity> subscriber = (OwnerSubscriber<MyActivity>) this.target;
                ProgressDialog progressDialog = (ProgressDialog) this.value;
                Throwable throwable = (Throwable) this.payload;
                progressDialog.dismiss();
                MyActivity myActivity = subscriber.owner;
                Tools.toast(myActivity, myActivity.preferenceManager.getJSONKeyStringObject("no_internet_connection") + "", VariableBag.ERROR);
                Log.e("error", "onError: " + throwable.getLocalizedMessage());
                return;
            }
            case 1: {
                LogoutSubscriber subscriber = (LogoutSubscriber) this.target;
                CommonResponse commonResponse = (CommonResponse) this.value;
                ArrayList arrayList = (ArrayList) this.payload;
                // On success indexSociety is lowered first, then logoutFromAllSociety is called
                // again with the same list. A null status counts as failure.
                if (commonResponse.getStatus() != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    subscriber.owner.indexSociety--;
                    subscriber.owner.logoutFromAllSociety(arrayList);
                    return;
                }
                DashBoardActivity dashBoardActivity = subscriber.owner;
                // A failure shows the server message, and logoutFromAllSociety is not called
                // again.
                Tools.toast(dashBoardActivity, "" + commonResponse.getMessage(), VariableBag.ERROR);
                return;
            }
            case 2: {
                // Result of MyActivity's clear-all request. Status "200" reloads the list through
                // onRefresh, and any other status shows the message in a toast of type 1.
                OwnerSubscriber<MyActivity> subscriber = (OwnerSubscriber<MyActivity>) this.target;
                ProgressDialog progressDialog = (ProgressDialog) this.value;
                CommonResponse commonResponse = (CommonResponse) this.payload;
                progressDialog.dismiss();
                new Gson().toJson(commonResponse);
                if (commonResponse.getStatus().equalsIgnoreCase("200")) {
                    subscriber.owner.onRefresh();
                    return;
                } else {
                    Tools.toast(subscriber.owner, commonResponse.getMessage(), 1);
                    return;
                }
            }
            default:
                // Every other id opens the dashboard share sheet with a Uri value and a String
                // payload.
                DashBoardActivity.openShareSheet((DashBoardActivity) this.target, (Uri) this.value, (String) this.payload);
                return;
        }
    }
}
