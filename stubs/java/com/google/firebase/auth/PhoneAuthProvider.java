// Stand-in for Firebase Auth's com.google.firebase.auth.PhoneAuthProvider. verifyPhoneNumber sends
// no SMS: it writes a new six-digit code for the number to the log, keeps it under a new
// verification id, and reports code-sent on the main thread with that id and a resend token.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PhoneAuthProvider {

    private static int lastId;
    private static final Map<String, String> SENT = new ConcurrentHashMap<>();

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        String verificationId = "verification-" + (++lastId) + "-" + options.phoneNumber;
        String code = String.format("%06d", new SecureRandom().nextInt(1000000));
        SENT.put(verificationId, code);
        System.out.println("[firebase auth stand-in] SMS code for " + options.phoneNumber + ": " + code);
        ForceResendingToken token = new ForceResendingToken();
        new Handler(Looper.getMainLooper()).post(() -> options.callbacks.onCodeSent(verificationId, token));
    }

    static String sentCode(String verificationId) {
        return verificationId == null ? null : SENT.get(verificationId);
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
