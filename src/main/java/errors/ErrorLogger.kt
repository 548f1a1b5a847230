package errors

import android.os.Looper
import timber.log.Timber

/** Reports work that runs on the main thread where it should not. */
object ErrorLogger {

    @JvmStatic
    fun checkNotOnMainThread(message: String) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Timber.e(IllegalStateException(message))
        }
    }
}
