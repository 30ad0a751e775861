// Stand-in for Cloud Firestore's com.google.firebase.firestore.CollectionReference.
package com.google.firebase.firestore;

import java.util.UUID;

public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore store, String path) {
        super(store, path, null, null);
    }

    public DocumentReference document() {
        // Twenty hex digits here; Firestore draws auto IDs from letters and digits.
        return document(UUID.randomUUID().toString().replace("-", "").substring(0, 20));
    }

    public DocumentReference document(String id) {
        return new DocumentReference(store, path, id);
    }
}
