/*
 * Carries the parsed payment initiation response between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel must read and write the same fields in the same order and
 * with the same types. That order is not declaration order: returnUrl comes second. Any new field
 * must therefore take the same position in both methods, or every later field is read shifted.
 */
package app.upi.handler;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.socketverification.socket.SocketPaymentResponse;

import java.util.ArrayList;

public class PaymentResult implements Parcelable {

    public String merchantName;
    public String merchantVpa;
    public String referenceId;
    public String amount;
    public String txnId;
    public String intentUri;
    public String returnUrl;
    /**
     * Stays "0" unless the initiation handler finds a non-empty combine flag other than the text
     * null. When read back from a Parcel, the value is whatever was written.
     */
    public String statusCode = "0";
    public String token;
    public String vpaRegex;
    public String result;
    public String message;
    public int status;
    public ArrayList<UpiAppInfo> upiApps;

    public SocketPaymentResponse socketResponse;

    public PaymentResult(Parcel in) {
        merchantName = in.readString();
        returnUrl = in.readString();
        merchantVpa = in.readString();
        referenceId = in.readString();
        amount = in.readString();
        txnId = in.readString();
        intentUri = in.readString();
        statusCode = in.readString();
        token = in.readString();
        vpaRegex = in.readString();
        // A null list is written as a marker and read back as null, not as an empty list.
        upiApps = in.createTypedArrayList(UpiAppInfo.CREATOR);
        message = in.readString();
        result = in.readString();
        status = in.readInt();
        // Passing SocketPaymentResponse's class loader lets the nested parcelable be found when
        // unparcelling.
        socketResponse = in.readParcelable(SocketPaymentResponse.class.getClassLoader());
    }

    public static final Creator<PaymentResult> CREATOR = new Creator<PaymentResult>() {
        @Override
        public PaymentResult createFromParcel(Parcel in) {
            return new PaymentResult(in);
        }

        @Override
        public PaymentResult[] newArray(int size) {
            return new PaymentResult[size];
        }
    };

    public PaymentResult() {
    }

    @Override
    public final int describeContents() {
        // No file descriptors are carried, so no content flags are reported.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(merchantName);
        dest.writeString(returnUrl);
        dest.writeString(merchantVpa);
        dest.writeString(referenceId);
        dest.writeString(amount);
        dest.writeString(txnId);
        dest.writeString(intentUri);
        dest.writeString(statusCode);
        dest.writeString(token);
        dest.writeString(vpaRegex);
        dest.writeTypedList(upiApps);
        dest.writeString(message);
        dest.writeString(result);
        dest.writeInt(status);
        dest.writeParcelable(socketResponse, flags);
    }
}
