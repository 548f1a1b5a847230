// Stand-in for Firebase App Distribution's OnProgressListener (firebase-appdistribution-api is not
// served): told of each download step of an update.
package com.google.firebase.appdistribution;

public interface OnProgressListener {
    void onProgressUpdate(UpdateProgress progress);
}
