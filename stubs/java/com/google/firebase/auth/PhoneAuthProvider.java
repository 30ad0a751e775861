// Stand-in for Firebase Auth's com.google.firebase.auth.PhoneAuthProvider. verifyPhoneNumber sends
// no SMS: it reports code-sent on the main thread with a new verification id and resend token.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

public class PhoneAuthProvider {

    private static int lastId;

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        String verificationId = "verification-" + (++lastId) + "-" + options.phoneNumber;
        ForceResendingToken token = new ForceResendingToken();
        new Handler(Looper.getMainLooper()).post(() -> options.callbacks.onCodeSent(verificationId, token));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        if (verificationId == null || smsCode == null || smsCode.isEmpty()) {
            throw new IllegalArgumentException("A verification id and a code are needed");
        }
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public static class ForceResendingToken {
        private ForceResendingToken() {
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }
}
