// Stand-in for Cloud Firestore's com.google.firebase.firestore.FirebaseFirestoreException.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {

    /**
     * Firestore's constructor also takes a Code; this one has none.
     */
    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
