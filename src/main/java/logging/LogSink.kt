package logging

import timber.log.Timber

/** Where the SDK's HTTP logging writes its lines: debug messages in Timber's forest (served, timber.log). */
object LogSink {

    @JvmStatic
    fun d(message: String?) {
        Timber.d(message)
    }
}
