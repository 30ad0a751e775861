/*
 * Sends the user's personal-profile edits to the server and hands the result back through a static
 * callback. The constructor must run first: it stores the activity and builds the preference
 * manager and the REST service from the stored base URL, API key, user id and a password that
 * Tools derives from the society id, user id and mobile number. onAPICall registers the listener,
 * and callEditProfile fires the request on the io scheduler and observes it on the main thread.
 * Each response or error is wrapped in an EditProfileRunnable (kind 0 or 1) and run on the
 * activity's UI thread, which then calls apiCall.data or apiCall.onError. All state is static, so
 * a later constructor or onAPICall call changes the activity and listener that every still-pending
 * request reports to.
 */
package com.zalnoro.NewProfile;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditProfileCalls {
    public static Activity activity;
    /**
     * Read by EditProfileRunnable only when a result arrives, so onAPICall must have been called
     * before then.
     */
    public static APICall apiCall;
    public static RestCall restCall;
    public static PreferenceManager preferenceManager;

    public EditProfileCalls(Activity mainActivity) {
        activity = mainActivity;
        preferenceManager = new PreferenceManager(activity);
        // The credentials are read once here, so preference changes take effect only when a new
        // EditProfileCalls is built.
        restCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));

    }

    public static void onAPICall(APICall apiCallProfile) {
        apiCall = apiCallProfile;
    }

    public interface APICall {
        void onError(Throwable error);

        <T> T data(Object o);
    }


    /**
     * Society, user, unit and language ids come from preferences, and the arguments are forwarded
     * in a different order from this signature, with a fixed "6" sent between Hobbies and Country.
     */
    public static void callEditProfile(String editTitle,
                                       String transferExecutiveComments, String isCriminalHistory,
                                       String isForeigner, String pinCode, String state, String gender,
                                       String bloodGroup, String parkingFlatId,
                                       String EmergencyContactID1, String EmergencyContactID2,
                                       String Nationality, String Languages, String Hobbies,
                                       String Country, String DOB, String PersonalEmail,
                                       String vehicleNumber, String solId) {
        restCall.setPersonalData("setProsnalDetails", editTitle, preferenceManager.getSocietyId(),
                preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(),
                transferExecutiveComments, isCriminalHistory, isForeigner,
                gender, pinCode, state, PersonalEmail, vehicleNumber, solId, EmergencyContactID1,
                bloodGroup, parkingFlatId, Nationality, Languages, Hobbies,
                "6", Country, DOB, EmergencyContactID2, preferenceManager.getLanguageId()
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public final void onCompleted() {

                    }

                    @Override
                    public final void onError(Throwable e) {
                        // The error is wrapped as kind 1 and reaches apiCall.onError.
                        activity.runOnUiThread(new EditProfileRunnable(e,1));
                    }

                    @SuppressLint("CheckResult")
                    @Override
                    public final void onNext(Object o) {
                        // Any other response type throws ClassCastException here.
                        CommonResponse commonResponse = (CommonResponse) o;
                        activity.runOnUiThread(new EditProfileRunnable(commonResponse,0));
                    }
                });


    }

}
