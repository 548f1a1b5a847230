// Stand-in for Cloud Firestore (firebase-firestore is not served). There is no Firestore server
// here: documents live in memory for the life of the process, one store per FirebaseApp name.
// Writes replace the document, server timestamps are stamped with the local clock, and snapshot
// listeners get the current documents when they register and every change after that, each change on the main
// thread, as Firestore delivers its snapshot events there.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Documents are kept by full path in insertion order; write copies the map, replaces any
 * FieldValue with the current time, then, outside the lock, posts one snapshot holding just that
 * change to every listener whose query path is the document's parent collection.
 */
public class FirebaseFirestore {
    private static final Map<String, FirebaseFirestore> instances = new HashMap<>();

    private final Map<String, Map<String, Object>> documents = new LinkedHashMap<>();
    private final List<Query.Registration> registrations = new ArrayList<>();
    private FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder().build();

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        return instanceFor("[DEFAULT]");
    }

    public static synchronized FirebaseFirestore getInstance(FirebaseApp app) {
        return instanceFor(app.getName());
    }

    private static FirebaseFirestore instanceFor(String name) {
        FirebaseFirestore firestore = instances.get(name);
        if (firestore == null) {
            firestore = new FirebaseFirestore();
            instances.put(name, firestore);
        }
        return firestore;
    }

    public synchronized FirebaseFirestoreSettings getFirestoreSettings() {
        return settings;
    }

    /**
     * Settings may be replaced at any time in this stub, unlike Firestore, which throws
     * IllegalStateException once the instance has been used.
     */
    public synchronized void setFirestoreSettings(FirebaseFirestoreSettings settings) {
        this.settings = settings;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    static String parentOf(String documentPath) {
        int slash = documentPath.lastIndexOf('/');
        return slash < 0 ? "" : documentPath.substring(0, slash);
    }

    static String idOf(String documentPath) {
        return documentPath.substring(documentPath.lastIndexOf('/') + 1);
    }

    void write(String documentPath, Map<String, Object> data) {
        Map<String, Object> stored = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            Object value = entry.getValue();
            stored.put(entry.getKey(), value instanceof FieldValue ? Timestamp.now() : value);
        }
        List<Query.Registration> listeners;
        DocumentChange.Type type;
        synchronized (this) {
            type = documents.containsKey(documentPath) ? DocumentChange.Type.MODIFIED : DocumentChange.Type.ADDED;
            documents.put(documentPath, stored);
            listeners = new ArrayList<>(registrations);
        }
        String collectionPath = parentOf(documentPath);
        QueryDocumentSnapshot document = new QueryDocumentSnapshot(idOf(documentPath), Collections.unmodifiableMap(stored));
        for (Query.Registration registration : listeners) {
            if (registration.query.path.equals(collectionPath)) {
                List<DocumentChange> changes = Collections.singletonList(new DocumentChange(type, document));
                QuerySnapshot snapshot = new QuerySnapshot(registration.query.documents(), changes);
                new Handler(Looper.getMainLooper()).post(() -> registration.listener.onEvent(snapshot, null));
            }
        }
    }

    synchronized List<QueryDocumentSnapshot> documentsIn(String collectionPath) {
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : documents.entrySet()) {
            if (parentOf(entry.getKey()).equals(collectionPath)) {
                result.add(new QueryDocumentSnapshot(idOf(entry.getKey()), Collections.unmodifiableMap(entry.getValue())));
            }
        }
        return result;
    }

    synchronized void register(Query.Registration registration) {
        registrations.add(registration);
    }

    synchronized void unregister(Query.Registration registration) {
        registrations.remove(registration);
    }
}
