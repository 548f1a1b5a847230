package unnamed

import android.app.Application
import android.content.Context

/** Finds the process's Application from any context (an activity's, a service's). */
object ApplicationLocator {
    fun from(context: Context): Application = context.applicationContext as Application
}
