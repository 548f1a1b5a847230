// Stand-in for Cloud Firestore's listener registration (firebase-firestore is not served): remove
// stops the snapshots of one listener.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
