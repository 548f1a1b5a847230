package xv0;

import timber.log.Timber;

/**
 * Timber (served, timber.log) under the short name its callers use. a is the logger the Kotlin
 * callers go through (of type b_2); the static methods are Timber's own under their short names:
 * d debug, i info, l verbose, f and m warn, g and h error.
 */
public final class a_2 {
    public static final b_2 a = new b_2();

    private a_2() {
    }

    public static void d(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void f(String message, Object... args) {
        Timber.w(message, args);
    }

    public static void g(Throwable t) {
        Timber.e(t);
    }

    public static void h(Throwable t, String message, Object... args) {
        Timber.e(t, message, args);
    }

    public static void i(String message, Object... args) {
        Timber.i(message, args);
    }

    public static void l(String message, Object... args) {
        Timber.v(message, args);
    }

    public static void m(String message, Object... args) {
        Timber.w(message, args);
    }

    /** Timber's logger: each call goes to the planted trees. */
    public static final class b_2 {
        b_2() {
        }

        public void v(String message, Object... args) {
            Timber.v(message, args);
        }

        public void d(String message, Object... args) {
            Timber.d(message, args);
        }

        public void d(Throwable t, String message, Object... args) {
            Timber.d(t, message, args);
        }

        public void w(String message, Object... args) {
            Timber.w(message, args);
        }

        public void w(Throwable t) {
            Timber.w(t);
        }

        public void e(String message, Object... args) {
            Timber.e(message, args);
        }

        public void e(Throwable t, String message, Object... args) {
            Timber.e(t, message, args);
        }

        public void e(Throwable t) {
            Timber.e(t);
        }
    }
}
