package com.telrofen.welcome_sdk.commons.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The tones the SDK's screens are painted with; [IncodeColorScheme] maps them onto the roles the
 * composables ask for. Taken from [IncodeThemeConfig.colorPalette].
 */
@Immutable
data class IncodeColorPalette(
    val primary50: Color = Color(0xFFE5F0FF),
    val primary500: Color = Color(0xFF007AFF),
    val primary700: Color = Color(0xFF0059BA),
    val secondary50: Color = Color(0xFFFFFFFF),
    val neutral0: Color = Color(0xFFFFFFFF),
    val neutral50: Color = Color(0xFFE9E9EB),
    val neutral200: Color = Color(0xFFD9D9D9),
    val neutral400: Color = Color(0xFFBCBCBC),
    val neutral600: Color = Color(0xFF464444),
    val neutral900: Color = Color(0xFF171717),
    val warning500: Color = Color(0xFFFFB020),
    val error500: Color = Color(0xFFE5343D),
)
