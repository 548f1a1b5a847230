package typography

import androidx.compose.runtime.staticCompositionLocalOf
import app.theme3.AppTypography
import app.theme3.Typography

/** The type scale that AppTheme provides and AppThemeTokens reads. */
typealias ThemeTypography = Typography

val LocalTypography = staticCompositionLocalOf { AppTypography.typography }
