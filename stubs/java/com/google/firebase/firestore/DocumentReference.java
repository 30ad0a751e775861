// Stand-in for Cloud Firestore's com.google.firebase.firestore.DocumentReference.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DocumentReference {

    private final FirebaseFirestore store;
    private final String collection;
    private final String id;

    DocumentReference(FirebaseFirestore store, String collection, String id) {
        this.store = store;
        this.collection = collection;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public CollectionReference collection(String name) {
        return new CollectionReference(store, collection + "/" + id + "/" + name);
    }

    @SuppressWarnings("unchecked")
    public Task<Void> set(Object data) {
        return store.write(collection, id, (Map<String, Object>) FirebaseFirestore.plain(data));
    }

    public Task<Void> update(Map<String, Object> fields) {
        Map<String, Object> current = store.get(collection, id);
        if (current == null) {
            return Tasks.forException(new FirebaseFirestoreException("No document to update: " + collection + "/" + id));
        }
        Map<String, Object> data = new LinkedHashMap<>(current);
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            if (e.getValue() instanceof FieldValue) {
                List<Object> list = data.get(e.getKey()) instanceof List
                        ? new ArrayList<>((List<?>) data.get(e.getKey())) : new ArrayList<>();
                ((FieldValue) e.getValue()).apply(list);
                data.put(e.getKey(), list);
            } else {
                // Keys go in literally, so a dotted key adds a top-level field; Firestore's update
                // reads dots as a path into nested maps.
                data.put(e.getKey(), FirebaseFirestore.plain(e.getValue()));
            }
        }
        return store.write(collection, id, data);
    }

    public Task<Void> delete() {
        return store.write(collection, id, null);
    }
}
