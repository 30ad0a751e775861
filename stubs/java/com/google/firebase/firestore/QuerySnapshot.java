// Stand-in for Cloud Firestore's com.google.firebase.firestore.QuerySnapshot.
package com.google.firebase.firestore;

import java.util.List;

/**
 * Unlike Firestore's, not Iterable and lacks size, isEmpty, toObjects.
 */
public class QuerySnapshot {

    private final List<DocumentSnapshot> documents;
    private final List<DocumentChange> changes;

    QuerySnapshot(List<DocumentSnapshot> documents, List<DocumentChange> changes) {
        this.documents = documents;
        this.changes = changes;
    }

    public List<DocumentSnapshot> getDocuments() {
        return documents;
    }

    public List<DocumentChange> getDocumentChanges() {
        return changes;
    }
}
