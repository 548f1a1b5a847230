package dimensions

import app.imageloader.dpToPxInt

/**
 * dp to px with the system display density (app.imageloader); the results truncate.
 */
fun Int.dpToPx(): Int = dpToPxInt()

@JvmName("dpToPxOf")
fun dpToPx(dp: Int): Int = dp.dpToPxInt()

fun Int.toPxInt(): Int = dpToPxInt()
