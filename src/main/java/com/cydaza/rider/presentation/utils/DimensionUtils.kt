package com.cydaza.rider.presentation.utils

import app.imageloader.dpToPx as dpToPxFloat
import app.imageloader.dpToPxInt

/**
 * dp to px with the system display density (app.imageloader); the Int results truncate.
 */
object DimensionUtils {

    fun dpToPx(dp: Int): Int = dp.dpToPxInt()

    fun dpToPx(dp: Float): Float = dp.dpToPxFloat()

    fun toPx(dp: Int): Int = dp.dpToPxInt()

    /**
     * A size already in px, as a Float.
     */
    fun pxToFloat(px: Int): Float = px.toFloat()

    fun dataToPx(dp: Float): Float = dp.dpToPxFloat()
}
