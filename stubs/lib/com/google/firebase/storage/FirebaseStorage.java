// Stand-in for Firebase Cloud Storage (firebase-storage is not served). There is no storage
// backend here: every upload fails, so callers take their failure path.
package com.google.firebase.storage;

public class FirebaseStorage {
    private final String bucket;

    private FirebaseStorage(String bucket) {
        this.bucket = bucket;
    }

    public static FirebaseStorage getInstance(String bucket) {
        return new FirebaseStorage(bucket);
    }

    public StorageReference getReference() {
        return new StorageReference(bucket, "");
    }
}
