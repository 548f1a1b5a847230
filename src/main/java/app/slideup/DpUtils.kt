package app.slideup

import android.content.res.Resources
import kotlin.math.abs

/** Converts [Float] to Dp */
fun toDp(px: Float): Float = px.pxToDp()

/** Converts a pixel value to a density independent pixel value */
private fun Float.pxToDp(): Float = abs(this) / Resources.getSystem().displayMetrics.density
