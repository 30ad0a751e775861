// Stand-in for the PayUmoney plug-n-play SDK's com.payumoney.core.entity.TransactionResponse: the
// outcome of a payment that went through.
package com.payumoney.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TransactionResponse implements Parcelable {

    public enum TransactionStatus {
        /**
         * SUCCESSFUL is the only status here; the SDK's enum also has failure and cancel states.
         */
        SUCCESSFUL
    }

    private final TransactionStatus transactionStatus;
    private final String transactionId;
    private final String payuResponse;
    private final String transactionDetails;

    public TransactionResponse(TransactionStatus status, String transactionId, String payuResponse, String transactionDetails) {
        this.transactionStatus = status;
        this.transactionId = transactionId;
        this.payuResponse = payuResponse;
        this.transactionDetails = transactionDetails;
    }

    public TransactionStatus getTransactionStatus() {
        return transactionStatus;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getPayuResponse() {
        return payuResponse;
    }

    public String getTransactionDetails() {
        return transactionDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(transactionStatus == null ? null : transactionStatus.name());
        dest.writeString(transactionId);
        dest.writeString(payuResponse);
        dest.writeString(transactionDetails);
    }

    public static final Creator<TransactionResponse> CREATOR = new Creator<TransactionResponse>() {
        @Override
        public TransactionResponse createFromParcel(Parcel in) {
            String status = in.readString();
            return new TransactionResponse(status == null ? null : TransactionStatus.valueOf(status),
                    in.readString(), in.readString(), in.readString());
        }

        @Override
        public TransactionResponse[] newArray(int size) {
            return new TransactionResponse[size];
        }
    };
}
