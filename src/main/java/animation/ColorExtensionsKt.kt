package animation

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import math.roundFloatToInt

/**
 * Returns a color with a scaled alpha value. The only thing that changes from the original color is the
 *      alpha value. RGB Remain the same.
 *
 *      @param[factor] factor the alpha value of this color is multiplied by.
 *      Example: half of the original alpha would be factor = 0.50
 */
@ColorInt
fun @receiver:ColorInt Int.scaleAlpha(factor: Float): Int {
    // Example: alpha 200 with factor 0.5 gives 100; red, green and blue are copied unchanged.
    return Color.argb(
        roundFloatToInt(Color.alpha(this) * factor),
        Color.red(this),
        Color.green(this),
        Color.blue(this)
    )
}

@ColorInt
fun Context.getThemeColor(@AttrRes colorAttr: Int): Int {
    val typedValue = TypedValue()
    // Passing true follows attribute references, so data holds the final color rather than a
    // reference.
    this.theme.resolveAttribute(colorAttr, typedValue, true)
    return typedValue.data
}
