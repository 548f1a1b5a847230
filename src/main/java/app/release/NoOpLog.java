/*
 * Provides logging-shaped static methods that all do nothing. getPriority ignores its argument and
 * always returns -1.
 */
package app.release;

public final class NoOpLog {
    private NoOpLog() {
    }

    public static void info(String message) {
    }

    public static int getPriority(String priority) {
        return -1;
    }

    public static void logPair(String tag, Object first, Object second) {
    }

    public static void logTriple(String tag, Object first, Object second, Object extra) {
    }

    public static void flush() {
    }

    public static void logCode(String tag, int code) {
    }
}
