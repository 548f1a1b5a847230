package theme4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import theme3.CydazaColors
import theme3.CydazaThemeAccess
import theme3.CydazaTypography

/**
 * The theme's values, read as CydazaThemeAccess reads them. An object rather than an alias, as
 * screens import its members.
 */
object AppThemeAccess {

    val colors: CydazaColors
        @Composable
        @ReadOnlyComposable
        get() = CydazaThemeAccess.colors

    val typography: CydazaTypography
        @Composable
        @ReadOnlyComposable
        get() = CydazaThemeAccess.typography
}
