// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseAuth (phone sign-in). Sign-in is an
// outside service: nothing leaves the machine. A credential signs in only when its code is the one
// PhoneAuthProvider.verifyPhoneNumber "sent" (wrote to the log) for its verification id; any other
// code fails with FirebaseAuthInvalidCredentialsException.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        String sent = PhoneAuthProvider.sentCode(credential.verificationId);
        if (sent != null && sent.equals(credential.getSmsCode())) {
            return Tasks.forResult(new AuthResult() {
            });
        }
        return Tasks.forException(new FirebaseAuthInvalidCredentialsException("Invalid verification code"));
    }
}
