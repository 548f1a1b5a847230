/*
 * Holds immutable settings for a pulse animation: whether to show it, its position, padding,
 * circle count and two timing values.
 */
package pulse

import android.graphics.Point
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class PulseAnimationState(
    val shouldShowPulseAnimation: Boolean = false,
    val point: Point = Point(),
    val padding: Dp = 32.dp,
    val numberOfCircles: Int = 2,
    val animationDuration: Int = 1500,
    val pulseSpaceAnimation: Int = 3000
)
