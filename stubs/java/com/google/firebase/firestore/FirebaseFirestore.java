// Stand-in for Cloud Firestore's com.google.firebase.firestore.FirebaseFirestore: a small in-memory
// document store (one per process). Documents are kept as plain maps (objects go in and out through
// Gson); snapshot listeners get their changes on the main thread after each write.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    /** collection path -> (document id -> data), in insertion order */
    private final Map<String, LinkedHashMap<String, Map<String, Object>>> collections = new LinkedHashMap<>();
    private final List<Query.Listener> listeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    /** Plain JSON-like form (maps, lists, strings, numbers, booleans) of any value. */
    static Object plain(Object value) {
        return value == null ? null : GSON.fromJson(GSON.toJsonTree(value), Object.class);
    }

    synchronized Map<String, Object> get(String collection, String id) {
        LinkedHashMap<String, Map<String, Object>> docs = collections.get(collection);
        return docs == null ? null : docs.get(id);
    }

    synchronized List<QueryDocumentSnapshot> documents(String collection) {
        List<QueryDocumentSnapshot> list = new ArrayList<>();
        LinkedHashMap<String, Map<String, Object>> docs = collections.get(collection);
        if (docs != null) {
            for (Map.Entry<String, Map<String, Object>> e : docs.entrySet()) {
                list.add(new QueryDocumentSnapshot(e.getKey(), new LinkedHashMap<>(e.getValue())));
            }
        }
        return list;
    }

    /** Stores data (null deletes) and tells the listeners of that collection. */
    Task<Void> write(String collection, String id, Map<String, Object> data) {
        synchronized (this) {
            LinkedHashMap<String, Map<String, Object>> docs = collections.get(collection);
            if (docs == null) {
                docs = new LinkedHashMap<>();
                collections.put(collection, docs);
            }
            if (data == null) {
                docs.remove(id);
            } else {
                docs.put(id, data);
            }
        }
        for (Query.Listener listener : listeners()) {
            if (listener.query.path.equals(collection)) {
                main.post(listener::refresh);
            }
        }
        return Tasks.forResult(null);
    }

    synchronized List<Query.Listener> listeners() {
        return new ArrayList<>(listeners);
    }

    ListenerRegistration listen(Query.Listener listener) {
        synchronized (this) {
            listeners.add(listener);
        }
        main.post(listener::refresh);
        return () -> {
            synchronized (FirebaseFirestore.this) {
                listeners.remove(listener);
            }
            listener.removed = true;
        };
    }
}
