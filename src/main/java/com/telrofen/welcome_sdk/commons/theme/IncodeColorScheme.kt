package com.telrofen.welcome_sdk.commons.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The colour roles of the SDK's screens, each taken from a tone of the [palette].
 */
@Immutable
class IncodeColorScheme(val palette: IncodeColorPalette) {
    val surfacePrimary500: Color = palette.primary500
    val surfaceSecondary50: Color = palette.secondary50
    val surfaceNeutralLight: Color = palette.neutral0
    val surfaceNeutralDark: Color = palette.neutral900
    val buttonPrimarySurfaceDefault: Color = palette.primary500
    val borderPrimary: Color = palette.neutral200
    val textBodyPrimary: Color = palette.neutral900
    val textBodySecondary: Color = palette.neutral600
    val textBodyInvert: Color = palette.neutral0
    val textBrandAccent: Color = palette.primary500
    val linkTextDefault: Color = palette.primary500
    val iconWarning: Color = palette.warning500
    val error: Color = palette.error500

    /** The Material 3 colour scheme the SDK's screens hand to MaterialTheme. */
    fun toMaterial(): ColorScheme = lightColorScheme(
        primary = surfacePrimary500,
        onPrimary = textBodyInvert,
        primaryContainer = palette.primary50,
        onPrimaryContainer = palette.primary700,
        secondary = buttonPrimarySurfaceDefault,
        onSecondary = textBodyInvert,
        background = surfaceNeutralLight,
        onBackground = textBodyPrimary,
        surface = surfaceSecondary50,
        onSurface = textBodyPrimary,
        onSurfaceVariant = textBodySecondary,
        outline = borderPrimary,
        error = error,
        onError = textBodyInvert,
    )

    override fun equals(other: Any?): Boolean = other is IncodeColorScheme && palette == other.palette

    override fun hashCode(): Int = palette.hashCode()
}
