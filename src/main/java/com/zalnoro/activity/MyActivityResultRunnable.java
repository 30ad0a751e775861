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

/**
 * Runnable whose third captured value is typed Serializable. That value is a Throwable in case 0,
 * an ArrayList in case 1, a CommonResponse in case 2 and a String in the default case.
 */
public final /* synthetic */ class MyActivityResultRunnable implements Runnable {
    // Selects which captured callback runs in run().
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;
    public final /* synthetic */ Serializable f$2;

    /**
     * Arguments are (id, third value, target, value). The third argument is stored in f$2, not
     * f$0.
     */
    public /* synthetic */ MyActivityResultRunnable(int i, Serializable serializable, Object target, Object value) {
        this.$r8$classId = i;
        this.f$0 = target;
        this.f$1 = value;
        this.f$2 = serializable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$r8$classId) {
            case 0: {
                OwnerSubscriber<MyActivity> subscriber = (OwnerSubscriber<MyActivity>) this.f$0;
                ProgressDialog progressDialog = (ProgressDialog) this.f$1;
                // Error path of the clear-all request. It dismisses the progress dialog and
                // reports no internet connection, and leaves the list as it was.
                Throwable throwable = (Throwable) this.f$2;
                progressDialog.dismiss();
                MyActivity myActivity = subscriber.this$0;
                Tools.toast(myActivity, myActivity.preferenceManager.getJSONKeyStringObject("no_internet_connection") + "", VariableBag.ERROR);
                Log.e("error", "onError: " + throwable.getLocalizedMessage());
                return;
            }
            case 1: {
                LogoutSubscriber subscriber = (LogoutSubscriber) this.f$0;
                CommonResponse commonResponse = (CommonResponse) this.f$1;
                ArrayList arrayList = (ArrayList) this.f$2;
                // Each successful logout lowers indexSociety by one before logoutFromAllSociety is
                // called again with the same list. A null or failed status stops the chain with a
                // toast.
                if (commonResponse.getStatus() != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    subscriber.this$0.indexSociety--;
                    subscriber.this$0.logoutFromAllSociety(arrayList);
                    return;
                }
                DashBoardActivity dashBoardActivity = subscriber.this$0;
                Tools.toast(dashBoardActivity, "" + commonResponse.getMessage(), VariableBag.ERROR);
                return;
            }
            case 2: {
                OwnerSubscriber<MyActivity> subscriber = (OwnerSubscriber<MyActivity>) this.f$0;
                ProgressDialog progressDialog = (ProgressDialog) this.f$1;
                CommonResponse commonResponse = (CommonResponse) this.f$2;
                progressDialog.dismiss();
                new Gson().toJson(commonResponse);
                // Status "200" reloads the list through onRefresh. Any other status shows the
                // server's message and keeps the current list.
                if (commonResponse.getStatus().equalsIgnoreCase("200")) {
                    subscriber.this$0.onRefresh();
                    return;
                } else {
                    Tools.toast(subscriber.this$0, commonResponse.getMessage(), 1);
                    return;
                }
            }
            default:
                DashBoardActivity.$r8$lambda$Xf6b8f9uNqZzVXX7FCkMxWSwVxI((DashBoardActivity) this.f$0, (Uri) this.f$1, (String) this.f$2);
                return;
        }
    }
}
