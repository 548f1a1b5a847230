package ui.extensions

import android.content.res.Resources
import androidx.compose.ui.unit.Dp

/**
 * Conversions between dp and px with the system density, like toPx and toDp. The Int results
 * truncate.
 */
fun toPxInt(dp: Int): Int = dp.toPxInt()

@JvmName("intToPxInt")
fun Int.toPxInt(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

fun toPxFloat(dp: Float): Float = dp.toPxFloat()

@JvmName("floatToPxFloat")
fun Float.toPxFloat(): Float = this * Resources.getSystem().displayMetrics.density

fun Dp.toPxFloat(): Float = value.toPxFloat()

fun Int.toDpInt(): Int = (this / Resources.getSystem().displayMetrics.density).toInt()

fun Float.toDpFloat(): Float = this / Resources.getSystem().displayMetrics.density
