/*
 * Unlike the other upload tasks here, the request runs synchronously inside doInBackground through
 * toBlocking(), so its result or failure comes back through AsyncTask's own return path.
 * onPostExecute, on the main thread, turns that into the final notification text and then tells
 * the listener. The response, or null, travels as the task result, while the error text travels in
 * a field.
 */
package com.zalnoro.utils;

import android.app.NotificationManager;
import android.os.AsyncTask;

import androidx.core.app.NotificationCompat;

import com.zalnoro.network.RestCall;
import com.zalnoro.networkResponce.CommonResponse;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Creates a tenant account for the member's unit (addTenantNew, switch_user_controller.php) off
 * the UI thread, with the tenant's photo, agreement and police verification documents, while the
 * upload notification (id 1) shows progress; the listener hears whether it worked and the
 * server's message.
 */
@SuppressWarnings("deprecation")
public class UploadTenantAccount extends AsyncTask<Void, Void, CommonResponse> {

    public interface UploadData {
        void upload(boolean isSucess, String message);
    }

    private final NotificationCompat.Builder builder;
    private final NotificationManager notificationManager;
    private final RestCall call;
    private final RequestBody profileImage, action, societyId, firstName, lastName, mobile, email, ownerFirstName,
            ownerLastName, ownerEmail, ownerMobile, userId, unitId, blockId, floorId, societyName, agreementEndDate,
            gender, agreementStartDate, countryCode, lastAddress, languageId;
    private final List<MultipartBody.Part> agreementDocs, policeDocs;
    private UploadData uploadData;
    /**
     * Set only when the request throws in doInBackground and read in onPostExecute; AsyncTask
     * makes that write visible there.
     */
    private String error;

    public UploadTenantAccount(NotificationCompat.Builder builder, NotificationManager notificationManager, RestCall call,
                               RequestBody profileImage, RequestBody action, RequestBody societyId, RequestBody firstName,
                               RequestBody lastName, RequestBody mobile, RequestBody email, RequestBody ownerFirstName,
                               RequestBody ownerLastName, RequestBody ownerEmail, RequestBody ownerMobile, RequestBody userId,
                               RequestBody unitId, RequestBody blockId, RequestBody floorId, RequestBody societyName,
                               RequestBody agreementEndDate, RequestBody gender, RequestBody agreementStartDate,
                               RequestBody countryCode, List<MultipartBody.Part> agreementDocs, List<MultipartBody.Part> policeDocs,
                               RequestBody lastAddress, RequestBody languageId) {
        this.builder = builder;
        this.notificationManager = notificationManager;
        this.call = call;
        this.profileImage = profileImage;
        this.action = action;
        this.societyId = societyId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.mobile = mobile;
        this.email = email;
        this.ownerFirstName = ownerFirstName;
        this.ownerLastName = ownerLastName;
        this.ownerEmail = ownerEmail;
        this.ownerMobile = ownerMobile;
        this.userId = userId;
        this.unitId = unitId;
        this.blockId = blockId;
        this.floorId = floorId;
        this.societyName = societyName;
        this.agreementEndDate = agreementEndDate;
        this.gender = gender;
        this.agreementStartDate = agreementStartDate;
        this.countryCode = countryCode;
        this.agreementDocs = agreementDocs;
        this.policeDocs = policeDocs;
        this.lastAddress = lastAddress;
        this.languageId = languageId;
    }

    public void setUpInterface(UploadData uploadData) {
        this.uploadData = uploadData;
    }

    @Override
    protected CommonResponse doInBackground(Void... voids) {
        try {
            // Argument order differs from the constructor: lastAddress follows mobile, gender
            // follows email, and the start date comes before the end date.
            return call.addTenant(action, societyId, profileImage, firstName, lastName, mobile, lastAddress, email, gender,
                    ownerFirstName, ownerLastName, ownerEmail, ownerMobile, userId, unitId, blockId, floorId, societyName,
                    agreementStartDate, agreementEndDate, countryCode, agreementDocs, policeDocs, languageId).toBlocking().value();
        } catch (Exception e) {
            // Any exception, from the network or from reading the response, ends here; returning
            // null is how onPostExecute learns the request failed.
            error = e.getLocalizedMessage();
            return null;
        }
    }

    @Override
    protected void onPostExecute(CommonResponse response) {
        // A null response or a status not equal to SUCCESS_CODE, compared case-sensitively, counts
        // as failure.
        boolean success = response != null && VariableBag.SUCCESS_CODE.equals(response.getStatus());
        // On failure without a response the text is the exception's localized message, which can
        // itself be null.
        String message = response != null ? response.getMessage() : error;
        // Only the text, progress and auto-cancel are changed, so the title and icon stay as the
        // caller set them.
        builder.setContentText(message).setProgress(0, 0, false).setAutoCancel(true);
        // Posts under id 1, the same slot UploadComplaint uses, so one result can replace the
        // other.
        notificationManager.notify(1, builder.build());
        // The listener is optional, but it must be set before onPostExecute runs to hear the
        // result.
        if (uploadData != null) {
            uploadData.upload(success, message);
        }
    }
}
