/*
 * Colors for the typing indicator, where null keeps the drawable's own color.
 */
package typingindicator

import androidx.annotation.ColorInt

data class TypingIndicatorCellState(
    @ColorInt
    val backgroundColor: Int? = null,
    @ColorInt
    val dotColor: Int? = null,
)
