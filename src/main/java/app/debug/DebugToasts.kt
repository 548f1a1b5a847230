/*
 * Provides a debug-toast switch whose body ignores both parameters entirely.
 */
package app.debug

import android.content.Context

object DebugToasts {
    fun enableDebugToasts(context: Context, enableThreadToasts: Boolean = true) {
        // Intentionally empty.
    }
}
