// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseAuthInvalidCredentialsException.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthInvalidCredentialsException extends FirebaseException {

    /**
     * Firebase's constructor takes an error code too.
     */
    public FirebaseAuthInvalidCredentialsException(String message) {
        super(message);
    }
}
