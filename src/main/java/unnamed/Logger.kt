package unnamed

import android.util.Log

/**
 * The capture library's log: messages and caught exceptions go to the platform log under the
 * caller's tag.
 */
object Logger {

    @JvmStatic
    fun log(tag: String?, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun logException(tag: String?, exception: Throwable) {
        Log.e(tag, exception.message.orEmpty(), exception)
    }
}
