// Stand-in for Firebase App Distribution's AppDistributionRelease (firebase-appdistribution-api is
// not served): a tester release, by its shown version and version code.
package com.google.firebase.appdistribution;

public final class AppDistributionRelease {
    private final String displayVersion;
    private final long versionCode;

    public AppDistributionRelease(String displayVersion, long versionCode) {
        this.displayVersion = displayVersion;
        this.versionCode = versionCode;
    }

    public String getDisplayVersion() {
        return displayVersion;
    }

    public long getVersionCode() {
        return versionCode;
    }
}
