/*
 * Pairs a tooltip IntOffset with an integer arrow correction value.
 */
package app.tooltip

import androidx.compose.ui.unit.IntOffset

data class TooltipOffset(val offset: IntOffset, val arrowCorrection: Int)
