/*
 * Converts between pixels and density-independent pixels using the system display density; the Int
 * versions drop any fraction of the result.
 */
package app.imageloader

import android.content.res.Resources

fun Float.pxToDp(): Float = (this / Resources.getSystem().displayMetrics.density)

fun Int.pxToDpInt(): Int = (this / Resources.getSystem().displayMetrics.density).toInt()

fun Float.dpToPx(): Float = (this * Resources.getSystem().displayMetrics.density)

fun Int.dpToPxInt(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
