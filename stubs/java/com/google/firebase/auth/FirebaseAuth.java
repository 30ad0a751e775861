// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseAuth (phone sign-in). Sign-in is an
// outside service: nothing leaves the machine. A credential signs in only when its code is the one
// a test set with setTestSmsCode; any other code fails with FirebaseAuthInvalidCredentialsException.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static String testSmsCode;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** Test hook: the SMS code that the next sign-ins accept (null: none is accepted). */
    public static void setTestSmsCode(String code) {
        testSmsCode = code;
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        if (testSmsCode != null && testSmsCode.equals(credential.getSmsCode())) {
            return Tasks.forResult(new AuthResult() {
            });
        }
        return Tasks.forException(new FirebaseAuthInvalidCredentialsException("Invalid verification code"));
    }
}
