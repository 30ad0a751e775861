// Stand-in for Cloud Firestore's com.google.firebase.firestore.EventListener.
package com.google.firebase.firestore;

public interface EventListener<T> {

    void onEvent(T value, FirebaseFirestoreException error);
}
