package com.telrofen.welcome_sdk.commons.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * The look an integrator gives the SDK's Compose screens: the colour palette and the typography.
 * [IncodeTheme.IncodeComposeTheme] uses the defaults when none is set.
 */
@Immutable
data class IncodeThemeConfig(
    val colorPalette: IncodeColorPalette = IncodeColorPalette(),
    val typography: IncodeTypography = IncodeTypography(),
)

/** The font families, weights and letter spacings [IncodeTextStyles] builds its styles from. */
@Immutable
data class IncodeTypography(
    val family: Family = Family(),
    val fontWeight: Weights = Weights(),
    val letterSpacing: LetterSpacings = LetterSpacings(),
) {
    /** [text] sets body text, [display] the large display styles. */
    @Immutable
    data class Family(
        val text: FontFamily = FontFamily.Default,
        val display: FontFamily = FontFamily.Default,
    )

    @Immutable
    data class Weights(
        val regular: FontWeight = FontWeight.Normal,
        val medium: FontWeight = FontWeight.Medium,
        val bold: FontWeight = FontWeight.Bold,
        val extraBold: FontWeight = FontWeight.ExtraBold,
    )

    @Immutable
    data class LetterSpacings(
        val none: TextUnit = IncodeTypefaceTokens.LetterSpacingNone,
        val medium: TextUnit = 0.25.sp,
        val large: TextUnit = 0.5.sp,
    )
}
