/*
 * Writes log lines for one class through SLF4J, or to standard error when no logger can be
 * obtained. The LoggerAdapter is built on the first log() call and then reused. Every message
 * method funnels into log(), and write() emits at warn level even for the info methods.
 */
package app.uuid.generator;

public class ClassLogger {
    public LoggerAdapter delegate;
    public final Class<?> type;

    public static class LoggerAdapter {
        public final org.slf4j.Logger logger;

        public static LoggerAdapter create(Class<?> cls) {
            try {
                return new LoggerAdapter(org.slf4j.LoggerFactory.getLogger(cls));
            } catch (Throwable ignored) {
                // A Throwable during lookup leaves the adapter with a null logger; because log()
                // caches the adapter, this ClassLogger then writes to stderr from then on.
                return new LoggerAdapter(null);
            }
        }

        // Falls back to stderr when no logging backend could be obtained
        public void write(String str) {
            org.slf4j.Logger target = this.logger;
            if (target != null) {
                target.warn(str);
                return;
            }
            System.err.println("WARN: " + str);
        }

        public LoggerAdapter(org.slf4j.Logger logger) {
            this.logger = logger;
        }
    }

    public ClassLogger(Class<?> cls) {
        this.type = cls;
    }

    public static ClassLogger forClass(Class<?> cls) {
        return new ClassLogger(cls);
    }

    public void info(String str) {
        log(str);
    }

    public void infoFormatted(String str, Object obj) {
        // Formatting runs before log(), so a format string that does not fit its argument throws
        // and nothing is written.
        log(String.format(str, new Object[]{obj}));
    }

    public void infoFormattedWithTwoArgs(String str, Object obj, Object obj2) {
        log(String.format(str, new Object[]{obj, obj2}));
    }

    /**
     * Synchronized, so concurrent first calls build only one adapter and writes through one
     * ClassLogger never interleave.
     */
    public final synchronized void log(String str) {
        if (this.delegate == null) {
            this.delegate = LoggerAdapter.create(this.type);
        }
        this.delegate.write(str);
    }
}
