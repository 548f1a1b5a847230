package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import android.content.res.Configuration
import android.view.View

/** Sizes and measures of the SDK's views. */
object LayoutUtils {

    /** A length in pixels as density-independent pixels on this device. */
    @JvmStatic
    fun convertPxToDp(context: Context, px: Float): Float = px / context.resources.displayMetrics.density

    /** Whether the device is a tablet: its smallest screen side is at least 600dp. */
    @JvmStatic
    fun isRunningOnTablet(context: Context): Boolean =
        context.resources.configuration.smallestScreenWidthDp >= 600 ||
            (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
            Configuration.SCREENLAYOUT_SIZE_LARGE

    /** Gives the views (null entries are skipped) the width of the widest of them, once laid out. */
    @JvmStatic
    fun equalizeWidths(vararg views: View?) {
        val present = views.filterNotNull()
        val first = present.firstOrNull() ?: return
        first.post {
            val widest = present.maxOf { it.width }
            present.forEach { view ->
                view.layoutParams = view.layoutParams.apply { width = widest }
            }
        }
    }

    /** Keeps the view at the width it is laid out with, so later text changes don't resize it. */
    @JvmStatic
    fun setFixedWidth(view: View) {
        view.post {
            view.layoutParams = view.layoutParams.apply { width = view.width }
        }
    }
}
