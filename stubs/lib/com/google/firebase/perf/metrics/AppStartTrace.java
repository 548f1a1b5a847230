// Stand-in for Firebase Performance's AppStartTrace (firebase-perf is not served): the launcher
// activity reports its lifecycle times to it; no trace is recorded here, so the calls do nothing.
package com.google.firebase.perf.metrics;

public final class AppStartTrace {
    private AppStartTrace() {
    }

    public static void setLauncherActivityOnCreateTime(String activity) {
    }

    public static void setLauncherActivityOnStartTime(String activity) {
    }

    public static void setLauncherActivityOnResumeTime(String activity) {
    }
}
