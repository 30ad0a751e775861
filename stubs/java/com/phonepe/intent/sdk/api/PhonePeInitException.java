// Stand-in for PhonePe Intent SDK's com.phonepe.intent.sdk.api.PhonePeInitException.
package com.phonepe.intent.sdk.api;

public class PhonePeInitException extends Exception {

    public PhonePeInitException(String message) {
        super(message);
    }
}
