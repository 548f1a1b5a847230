// Stand-in for Cloud Firestore's query document snapshot (firebase-firestore is not served): a
// document a query returned, which always has data.
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {

    QueryDocumentSnapshot(String id, Map<String, Object> data) {
        super(id, data);
    }
}
