// Stand-in for Firebase Cloud Storage (firebase-storage is not served): a path in a bucket.
// Uploads fail, as there is no storage backend.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.io.InputStream;

public class StorageReference {
    private final String bucket;
    private final String path;

    StorageReference(String bucket, String path) {
        this.bucket = bucket;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(bucket, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public Task<Void> putStream(InputStream stream, StorageMetadata metadata) {
        return Tasks.forException(new IOException("No storage backend for gs://" + bucket + "/" + path));
    }
}
