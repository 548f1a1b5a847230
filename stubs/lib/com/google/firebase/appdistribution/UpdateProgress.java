// Stand-in for Firebase App Distribution's UpdateProgress (firebase-appdistribution-api is not
// served): how much of the new APK has been downloaded.
package com.google.firebase.appdistribution;

public final class UpdateProgress {
    private final long apkBytesDownloaded;
    private final long apkFileTotalBytes;

    public UpdateProgress(long apkBytesDownloaded, long apkFileTotalBytes) {
        this.apkBytesDownloaded = apkBytesDownloaded;
        this.apkFileTotalBytes = apkFileTotalBytes;
    }

    public long getApkBytesDownloaded() {
        return apkBytesDownloaded;
    }

    public long getApkFileTotalBytes() {
        return apkFileTotalBytes;
    }
}
