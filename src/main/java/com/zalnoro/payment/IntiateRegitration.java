/*
 * Submits a package registration as a multipart request and reports the server's reply through
 * RegistrationResponseCheck. The constructor keeps the RestCall, payload, payment method and two
 * part lists, and builds a PreferenceManager from the Context. doInBackground reads name, contact
 * and location values from that PreferenceManager, and payment, referral and membership values
 * from the PaymentPayload. It wraps each value as a text/plain RequestBody and passes them, with
 * the part lists and the static VariableBag.attachmentList and
 * VariableBag.registration_document_title, to payPacakgeregistrationInsert. The call runs on the
 * RxJava io scheduler with callbacks on a new thread, and doInBackground returns null immediately.
 */
package com.zalnoro.payment;

import android.content.Context;

import com.zalnoro.KBG.CommonUtils;
import com.zalnoro.network.RestCall;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.utils.AsyncTaskCoroutine;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.VariableBag;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class IntiateRegitration extends AsyncTaskCoroutine<Void, String> {
    public Context context;
    /**
     * Created in the constructor from context and used as the source of the society, block, floor,
     * unit and user fields sent in doInBackground.
     */
    public PreferenceManager preferenceManager;
    public RegistrationResponseCheck responseCheck;
    public RestCall call;
    public PaymentPayload paymentPayload;
    /**
     * Sent as its own text field exactly as given. Unlike the fields built with an appended empty
     * string, it is not converted first.
     */
    public String payUsing;
    /**
     * The two lists are prepared by the caller and forwarded unchanged in their own argument
     * positions.
     */
    public List<MultipartBody.Part> parts1;
    public List<MultipartBody.Part> parts2;



    /**
     * context must be non-null, because the PreferenceManager is built from it here. The lists and
     * the payload are stored by reference, so changes a caller makes before doInBackground runs
     * are still sent.
     */
    public IntiateRegitration(RestCall call, Context context, PaymentPayload paymentPayload,String payUsing, List<MultipartBody.Part> parts1, List<MultipartBody.Part> parts2,RegistrationResponseCheck responseCheck) {
        this.call = call;
        this.responseCheck = responseCheck;
        this.paymentPayload=paymentPayload;
        this.payUsing=payUsing;
        this.context = context;
        this.parts1 = parts1;
        this.parts2 = parts2;

        preferenceManager = new PreferenceManager(context);
    }
    /**
     * Result channel: error false carries the parsed reply, and error true carries null.
     */
    public interface RegistrationResponseCheck {
        void response(CommonResponse response, boolean error);
    }
    /**
     * Wraps the file at fileUri as a form-data part named partName, with the file's own name as
     * the filename. fileUri must be a file-system path, because it goes straight to the File
     * constructor.
     */
    private MultipartBody.Part prepareFilePart(String partName, String fileUri) {
        // Convert the file at the given URI to a File object
        File file = new File(fileUri);

        // Create a RequestBody instance from the file
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    @Override
    public String doInBackground(Void... voids) {

        preferenceManager.getSocietyId();


        // Every value below becomes a separate text/plain body. This first one carries the action
        // name for the request.
        RequestBody actionRequestBody = RequestBody.create(MediaType.parse("text/plain"), "payPacakgeregistrationInsert");
        RequestBody socityRequestBody = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId());
        RequestBody buildingRequestBody = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getBlockId());
        RequestBody floorRequestBody = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getFloorId());
        RequestBody unitRequestBody = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUnitId());
        // These values are read from preferences by key, so each key must match the one under
        // which the value was stored elsewhere in the app.
        RequestBody firstNameRequestBody = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("firstName"));
        RequestBody middleNameRequestBody = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("middleName"));
        RequestBody nameRequestBody = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("companyName"));
        RequestBody lastNameRequestBody = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("lastName"));
        RequestBody mobileRequestBody = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("mobile"));
        RequestBody emailRequestBody = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("email"));
        RequestBody prfileRequestBody = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("user_profile_pic"));
        RequestBody genderRequestBody = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("gendr"));
        RequestBody ccdRequestBody = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("CCD"));
        RequestBody companyNumberRequestBody = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("company_number"));
        RequestBody addressRequestBody = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("society_address"));
        // Payment, package, joining date and advocate fields come from the payload. Getters used
        // without an appended empty string are passed exactly as they return.
        RequestBody amountRequestBody = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getPaymentTransactionsAmount());
        RequestBody packageRequestBody = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getPacakgeId());
        RequestBody payUsingRequestBody = RequestBody.create(MediaType.parse("text/plain"), payUsing);
        RequestBody joinDateRequestBody = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getJoiingDate());
        RequestBody advocetCodeRequestBody = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getAdvocate_code());
        RequestBody sanadDateRequestBody = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getSanad_date());
        // Appending an empty string converts the value to text whatever its type, and a null
        // becomes the text null.
        RequestBody transaction_chargesRequestBody = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getTransaction_charges()+"");
        RequestBody payment_getway_master_idRequestBody = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getPayment_getway_master_id());
        RequestBody merchant_idRequestBody = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getMerchant_id());
        RequestBody merchant_keyRequestBody = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getMerchant_key());
        RequestBody salt_keyRequestBody = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getSalt_key()+"");
        RequestBody upi_idRequestBody = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getUpi_id()+"");
        // The order, referral and pincode values below are all converted the same way, so none of
        // them reaches the request body as a null reference.
        RequestBody order_idRequestBody = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getOrderId()+"");
        RequestBody refer_typeRequestBody = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getRefer_type()+"");
        RequestBody refer_type_otherRequestBody = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getRefer_type_other()+"");
        RequestBody refer_user_idRequestBody = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getRefer_user_id()+"");
        RequestBody pincodeRequestBody = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getPincode()+"");
        RequestBody refer_type_idRequestBody = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getRefer_type_id()+"");
        // The membership, professional type and encrypted request values are passed to the body as
        // their getters return them, with no conversion.
        RequestBody old_memberRequestBody = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getOld_member());
        RequestBody old_membership_numberRequestBody = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getOld_membership_number());
        RequestBody professional_typeRequestBody = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getProfessional_type());
        RequestBody enc_requestRequestBody = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getEnc_request());
        RequestBody professional_type_otherRequestBody = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getProfessional_type_other());
        // The bodies are positional, so this list must follow the parameter order of
        // payPacakgeregistrationInsert. VariableBag.attachmentList and
        // VariableBag.registration_document_title are static and read at this moment. They must be
        // filled before execution, and they are shared by every instance. subscribeOn(io) runs the
        // upload on the io pool, and observeOn(newThread) delivers the callbacks on a fresh
        // background thread.
        call.payPacakgeregistrationInsert(actionRequestBody, order_idRequestBody,buildingRequestBody,
                floorRequestBody, socityRequestBody, unitRequestBody,
                 nameRequestBody, firstNameRequestBody, middleNameRequestBody,
                lastNameRequestBody, mobileRequestBody, emailRequestBody,
                prfileRequestBody, genderRequestBody, ccdRequestBody, companyNumberRequestBody,
                amountRequestBody, packageRequestBody, amountRequestBody,
                 transaction_chargesRequestBody,payUsingRequestBody,

                parts1, parts2,
                 VariableBag.attachmentList,VariableBag.registration_document_title, joinDateRequestBody,advocetCodeRequestBody,sanadDateRequestBody,payment_getway_master_idRequestBody,upi_idRequestBody,merchant_idRequestBody,merchant_keyRequestBody,salt_keyRequestBody,refer_typeRequestBody,refer_type_idRequestBody,refer_type_otherRequestBody,refer_user_idRequestBody,pincodeRequestBody,old_memberRequestBody,old_membership_numberRequestBody,professional_typeRequestBody,enc_requestRequestBody,professional_type_otherRequestBody)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber() {
            // Completion is not reported. Success reaches the caller only through onNext.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.getLocalizedMessage();
                // Every failure, whatever its cause, reaches the caller as response(null, true).
                responseCheck.response(null, true);
            }

            @Override
            public void onNext(Object o) {
                // The Subscriber is raw, so the item is cast. This relies on the endpoint emitting
                // CommonResponse.
                CommonResponse commonResponse = (CommonResponse) o;
                CommonUtils.logResponse(commonResponse);
                // A null reply produces no callback, so the caller receives neither success nor
                // error for it.
                if (commonResponse != null) {
                    responseCheck.response(commonResponse, false);
                }
            }
        });
        // The registration result arrives asynchronously through responseCheck, so this return
        // value carries nothing.
        return null;
    }
}
