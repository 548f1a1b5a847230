// Stand-in for Cloud Firestore's field value sentinels (firebase-firestore is not served): a server
// timestamp is stamped by the in-memory store with the local clock when the document is written.
package com.google.firebase.firestore;

public abstract class FieldValue {
    private static final FieldValue SERVER_TIMESTAMP = new FieldValue() {
    };

    FieldValue() {
    }

    public static FieldValue serverTimestamp() {
        return SERVER_TIMESTAMP;
    }
}
