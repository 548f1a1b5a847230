package xv0;

import timber.log.Timber;

/** Timber (served, timber.log) under the name its callers use: logError logs a failure. */
public final class Logger {
    private Logger() {
    }

    public static void logError(Throwable t) {
        Timber.e(t);
    }
}
