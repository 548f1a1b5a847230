/*
 * Converts dp to pixels using display density and truncates the fraction. For example, 2dp at
 * density 2.625 gives 5.25, which becomes 5 px. dpToPx takes whole dp; toPixels takes fractional
 * dp.
 */
package com.telrofen.welcome_sdk.commons.ui.otp

import android.content.Context
import android.util.TypedValue

internal object Utils {
    @JvmStatic
    fun dpToPx(c: Context, dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            c.resources.displayMetrics
        ).toInt()
    }

    @JvmStatic
    fun toPixels(context: Context, value: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            value,
            context.resources.displayMetrics
        ).toInt()
    }
}
