/*
 * Holds two colors, one for the collapsed state and one for the expanded state.
 */
package loyalty.ui

import androidx.compose.ui.graphics.Color

data class LoyaltyActionTextColor(
    val collapsedColor: Color,
    val expandedColor: Color,
)
