package xv0

import timber.log.Timber

/**
 * Timber (served, timber.log) under the name its callers use: AnalyticsComponentBuilder is its
 * DebugTree, shared the Forest that hands each call to the planted trees.
 */
class Logger2 private constructor() {

    open class AnalyticsComponentBuilder : Timber.DebugTree()

    companion object {
        @JvmStatic
        val shared: Timber.Forest
            get() = Timber.Forest

        @JvmStatic
        fun d(message: String?, vararg args: Any?) = Timber.d(message, *args)

        @JvmStatic
        fun e(t: Throwable?) = Timber.e(t)
    }
}
