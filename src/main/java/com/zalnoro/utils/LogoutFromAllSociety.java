/*
 * Logs the user out on the server through RestCall.user_logout, started from an AsyncTask. The
 * RxJava subscriber only logs the response message or the error.
 */
package com.zalnoro.utils;

import android.os.AsyncTask;
import android.util.Log;

import com.zalnoro.network.RestCall;
import com.zalnoro.networkResponce.CommonResponse;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class LogoutFromAllSociety extends AsyncTask<Void, Void, Void> {

    private final RestCall call;
    private final String userId;
    private final String mobile;
    private final String langId;
    private final String cCode;

    public LogoutFromAllSociety(RestCall call, String userId, String mobile, String langId, String cCode) {
        this.call = call;
        this.userId = userId;
        this.mobile = mobile;
        this.langId = langId;
        this.cCode = cCode;
    }

    @Override
    public Void doInBackground(Void... voids) {
        // Subscribing does not block. doInBackground returns at once while the request runs on the
        // io scheduler, and the callbacks arrive on a new thread rather than the UI thread. cCode
        // is passed before langId here, the reverse of the constructor order.
        call.user_logout("user"+"_"+"logout","",userId,mobile,cCode,langId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("retrofitCall", "onError: " + e);
                    }

                    @Override
                    public void onNext(Object o) {
                        CommonResponse commonResponse = (CommonResponse) o;
                        Tools.log("@@@@@@","onNext: " + commonResponse.getMessage());
                    }
                });
        return null;
    }
}
