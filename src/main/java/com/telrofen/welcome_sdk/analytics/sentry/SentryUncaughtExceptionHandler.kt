/*
 * Exposes the JVM-wide default uncaught exception handler as an interface property; Adapter is one
 * shared instance keeping the default accessors.
 */
package com.telrofen.welcome_sdk.analytics.sentry

interface SentryUncaughtExceptionHandler {
    /**
     * Reads and writes go straight to Thread's static default, affecting the whole process.
     */
    var defaultUncaughtExceptionHandler: Thread.UncaughtExceptionHandler?
        get() = Thread.getDefaultUncaughtExceptionHandler()
        set(value) = Thread.setDefaultUncaughtExceptionHandler(value)

    /** Singleton that uses the default implementation backed by the JVM-wide handler. */
    class Adapter private constructor() : SentryUncaughtExceptionHandler {
        companion object {
            private val instance = Adapter()

            @JvmStatic
            fun getInstance(): SentryUncaughtExceptionHandler {
                return instance
            }
        }
    }
}
