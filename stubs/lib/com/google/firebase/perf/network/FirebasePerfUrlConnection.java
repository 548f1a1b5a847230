// Stand-in for Firebase Performance's URLConnection wrapper (firebase-perf is not served): the
// connection is returned as it is; no network metrics are recorded.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
