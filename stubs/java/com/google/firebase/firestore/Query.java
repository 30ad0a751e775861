// Stand-in for Cloud Firestore's com.google.firebase.firestore.Query: the documents of one
// collection, optionally those whose array field holds a value.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {

    final FirebaseFirestore store;
    final String path;
    private final String arrayField;
    private final Object arrayValue;

    Query(FirebaseFirestore store, String path, String arrayField, Object arrayValue) {
        this.store = store;
        this.path = path;
        this.arrayField = arrayField;
        this.arrayValue = arrayValue;
    }

    public Query whereArrayContains(String field, Object value) {
        return new Query(store, path, field, FirebaseFirestore.plain(value));
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return store.listen(new Listener(this, listener));
    }

    boolean matches(QueryDocumentSnapshot doc) {
        if (arrayField == null) {
            return true;
        }
        Object array = doc.getData().get(arrayField);
        // Equality is Java's: a stored Long 1 misses Double 1.0, which Firestore treats as equal.
        return array instanceof List && ((List<?>) array).contains(arrayValue);
    }

    /** One snapshot listener: remembers what it last delivered and sends the differences. */
    static class Listener {
        final Query query;
        final EventListener<QuerySnapshot> target;
        final Map<String, Map<String, Object>> delivered = new LinkedHashMap<>();
        volatile boolean removed;
        private boolean firstSent;

        Listener(Query query, EventListener<QuerySnapshot> target) {
            this.query = query;
            this.target = target;
        }

        void refresh() {
            if (removed) {
                return;
            }
            List<DocumentSnapshot> docs = new ArrayList<>();
            List<DocumentChange> changes = new ArrayList<>();
            Map<String, Map<String, Object>> now = new LinkedHashMap<>();
            // Documents come in insertion order; Firestore orders query results by document ID.
            for (QueryDocumentSnapshot doc : query.store.documents(query.path)) {
                if (query.matches(doc)) {
                    docs.add(doc);
                    now.put(doc.getId(), doc.getData());
                    Map<String, Object> before = delivered.get(doc.getId());
                    if (before == null) {
                        changes.add(new DocumentChange(DocumentChange.Type.ADDED, doc));
                    } else if (!before.equals(doc.getData())) {
                        changes.add(new DocumentChange(DocumentChange.Type.MODIFIED, doc));
                    }
                }
            }
            for (Map.Entry<String, Map<String, Object>> e : delivered.entrySet()) {
                if (!now.containsKey(e.getKey())) {
                    changes.add(new DocumentChange(DocumentChange.Type.REMOVED, new QueryDocumentSnapshot(e.getKey(), e.getValue())));
                }
            }
            if (firstSent && changes.isEmpty()) {
                return;
            }
            firstSent = true;
            delivered.clear();
            delivered.putAll(now);
            target.onEvent(new QuerySnapshot(docs, changes), null);
        }
    }
}
