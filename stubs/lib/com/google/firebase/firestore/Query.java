// Stand-in for Cloud Firestore's query (firebase-firestore is not served): the documents of one
// collection of the in-memory store, optionally ordered by one field.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * orderBy keeps documents that lack the field and sorts them first, unlike Firestore, which leaves
 * them out.
 */
public class Query {
    final FirebaseFirestore firestore;
    final String path;
    private final String orderField;

    Query(FirebaseFirestore firestore, String path, String orderField) {
        this.firestore = firestore;
        this.path = path;
        this.orderField = orderField;
    }

    public Query orderBy(String field) {
        return new Query(firestore, path, field);
    }

    public Task<QuerySnapshot> get() {
        return Tasks.forResult(new QuerySnapshot(documents(), Collections.<DocumentChange>emptyList()));
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        final Registration registration = new Registration(this, listener);
        firestore.register(registration);
        List<QueryDocumentSnapshot> current = documents();
        List<DocumentChange> changes = new ArrayList<>();
        for (QueryDocumentSnapshot document : current) {
            changes.add(new DocumentChange(DocumentChange.Type.ADDED, document));
        }
        // The first snapshot arrives synchronously, before this method returns, unlike Firestore,
        // which delivers it later on the main thread.
        listener.onEvent(new QuerySnapshot(current, changes), null);
        return new ListenerRegistration() {
            @Override
            public void remove() {
                firestore.unregister(registration);
            }
        };
    }

    List<QueryDocumentSnapshot> documents() {
        List<QueryDocumentSnapshot> result = firestore.documentsIn(path);
        if (orderField != null) {
            Collections.sort(result, new Comparator<QueryDocumentSnapshot>() {
                @Override
                @SuppressWarnings({"unchecked", "rawtypes"})
                public int compare(QueryDocumentSnapshot first, QueryDocumentSnapshot second) {
                    Object a = first.get(orderField);
                    Object b = second.get(orderField);
                    if (a == null || b == null) {
                        return a == null ? (b == null ? 0 : -1) : 1;
                    }
                    if (a instanceof Comparable && a.getClass().isInstance(b)) {
                        return ((Comparable) a).compareTo(b);
                    }
                    // Values of mixed types compare as text, so a Long 10 sorts before a Double
                    // 9.5.
                    return String.valueOf(a).compareTo(String.valueOf(b));
                }
            });
        }
        return result;
    }

    static final class Registration {
        final Query query;
        final EventListener<QuerySnapshot> listener;

        Registration(Query query, EventListener<QuerySnapshot> listener) {
            this.query = query;
            this.listener = listener;
        }
    }
}
