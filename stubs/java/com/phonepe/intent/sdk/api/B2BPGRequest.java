// Stand-in for PhonePe Intent SDK's com.phonepe.intent.sdk.api.B2BPGRequest: a signed pay request.
package com.phonepe.intent.sdk.api;

public class B2BPGRequest {

    final String data;
    final String checksum;
    final String url;

    B2BPGRequest(String data, String checksum, String url) {
        this.data = data;
        this.checksum = checksum;
        this.url = url;
    }
}
