/*
 * Converts pixels and dp using the system display density, not the app's resources.
 */
package ui.extensions

import android.content.res.Resources

val Float.toDp: Float get() = this / Resources.getSystem().displayMetrics.density

/**
 * Int results truncate, e.g. 5 px at density 3 gives 1.
 */
val Int.toDp: Int get() = (this / Resources.getSystem().displayMetrics.density).toInt()

val Float.toPx: Float get() = this * Resources.getSystem().displayMetrics.density

val Int.toPx: Int get() = (this * Resources.getSystem().displayMetrics.density).toInt()
