/*
 * Rounds a metre count up to a coarser step, then renders it as metre or kilometre plural text.
 * roundedDistance chains the two steps through applyThen.
 */
package app.ui.utils

import app.imageloader.PluralRes
import app.imageloader.TextWrapper
import com.cydaza.rider.R
import kotlin.math.ceil

// Rounds up to the next multiple of [value]; non-positive values give [value]
fun Long.roundUpTo(value: Long) = if (this > 0) ((this + value - 1) / value) * value else value

/**
 * The step is 10 below 100, 50 from 100, and 100 from 950. For example, 120 gives 150 and 951
 * gives 1000.
 */
fun Long.toRoundedDistance() = when {
    this >= 950 -> roundUpTo(100)
    this >= 100 -> roundUpTo(50)
    else -> roundUpTo(10)
}

val Long.roundedDistance: TextWrapper get() = applyThen(this::toRoundedDistance, Long::toFormattedDistance)

fun Long.toFormattedDistance(): TextWrapper =
    if (this >= 1000) {
        val distance = (toFloat() / 1000)
        // 1500 gives the text "1.5" with plural quantity 2. Anything under 1.1 km uses quantity 1
        // and no decimal, so 1050 gives "1".
        val roundedToNextDecimal = if (distance < 1.1) 1 else ceil(distance.toDouble()).toInt()
        val format = if (roundedToNextDecimal == 1) "%.0f" else "%.1f"
        TextWrapper(PluralRes(R.plurals.kilometers, roundedToNextDecimal, arrayOf(String.format(format, distance))))
    } else {
        TextWrapper(PluralRes(R.plurals.meters, toInt(), arrayOf(toString())))
    }

fun <R, T> applyThen(source: () -> R, func: (R) -> T) = func(source())
