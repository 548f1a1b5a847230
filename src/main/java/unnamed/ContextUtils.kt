package unnamed

import android.app.Application
import android.content.Context

/** Context helpers of the newer screens. */
object ContextUtils {
    /** The process's Application, reached from any context. */
    fun getApplication(context: Context): Application = context.applicationContext as Application
}
