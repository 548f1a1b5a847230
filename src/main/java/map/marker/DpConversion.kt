/*
 * Converts dp to whole pixels using the system display density.
 */
package map.marker

import android.content.res.Resources

fun Int.toPixels(): Int = this.dpToPixels()

/**
 * The result is truncated; for example, 8 dp at density 2.75 is 22.0, so 22 px.
 */
fun Int.dpToPixels(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
