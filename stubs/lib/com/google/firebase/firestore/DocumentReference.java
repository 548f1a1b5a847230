// Stand-in for Cloud Firestore's document reference (firebase-firestore is not served): a document
// path of the in-memory store; set replaces the whole document.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return FirebaseFirestore.idOf(path);
    }

    public String getPath() {
        return path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    public Task<Void> set(Map<String, ?> data) {
        @SuppressWarnings("unchecked")
        Map<String, Object> values = (Map<String, Object>) data;
        firestore.write(path, values);
        return Tasks.forResult(null);
    }
}
