package com.telrofen.welcome_sdk.commons.theme

import androidx.compose.runtime.staticCompositionLocalOf

/** The theme values [IncodeTheme.IncodeComposeTheme] provides to the SDK's composables. */
val LocalIncodeColorPalette = staticCompositionLocalOf { IncodeColorPalette() }

val LocalIncodeColorScheme = staticCompositionLocalOf { IncodeColorScheme(IncodeColorPalette()) }

internal val LocalIncodeTextStyles = staticCompositionLocalOf {
    IncodeTextStyles.create(IncodeThemeConfig(), IncodeColorScheme(IncodeColorPalette()))
}
