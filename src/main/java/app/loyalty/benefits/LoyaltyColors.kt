/*
 * Maps subtitle classes to theme colors and benefit levels to fixed colors; both whens are
 * exhaustive, so a new enum constant needs a branch here.
 */
package app.loyalty.benefits

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme3.AppTheme

@Composable
fun SubtitleClass.loyaltyColor(): Color {
    return when (this) {
        SubtitleClass.POSITIVE -> AppTheme.colors.positive()
        SubtitleClass.INFO -> AppTheme.colors.info()
        SubtitleClass.BRAND -> AppTheme.colors.brand()
        // DEFAULT reuses the INFO theme color.
        SubtitleClass.DEFAULT -> AppTheme.colors.info()
    }
}

/**
 * Not composable: returns constant colors that do not depend on the theme.
 */
fun BenefitLevel.levelColor(): Color {
    return when (this) {
        BenefitLevel.BRONZE -> Color(0xFFFC8549)
        BenefitLevel.SILVER -> Color(0xFFADADD6)
        BenefitLevel.GOLD -> Color(0xFFFFD36B)
        // Same value as BRONZE.
        BenefitLevel.UNKNOWN -> Color(0xFFFC8549)
    }
}
