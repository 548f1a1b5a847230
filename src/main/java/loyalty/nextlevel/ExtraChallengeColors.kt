/*
 * Groups the four colors used to draw an extra challenge's progress label and points badge. Two
 * presets, regular and positive, fill them from the current AppTheme colors.
 */
package loyalty.nextlevel

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.AppTheme

data class ExtraChallengeColors(
    val progressLabel: Color,
    val pointsBadgeBackground: Color,
    val pointsBadgeTint: Color,
    val pointsBadgeText: Color,
) {
    companion object {
        /**
         * Marked Composable because AppTheme.colors is read from the current composition.
         */
        @Composable
        fun regular() = ExtraChallengeColors(
            progressLabel = AppTheme.colors.labelRegular,
            pointsBadgeBackground = AppTheme.colors.badgeBackgroundRegular,
            pointsBadgeTint = AppTheme.colors.badgeTintRegular,
            pointsBadgeText = AppTheme.colors.badgeTextRegular,
        )

        /**
         * Unlike regular, the badge text here reuses the positive label color instead of a
         * separate badge text color.
         */
        @Composable
        fun positive() = ExtraChallengeColors(
            progressLabel = AppTheme.colors.labelPositive,
            pointsBadgeBackground = AppTheme.colors.badgeBackgroundPositive,
            pointsBadgeTint = AppTheme.colors.badgeTintPositive,
            pointsBadgeText = AppTheme.colors.labelPositive,
        )
    }
}
