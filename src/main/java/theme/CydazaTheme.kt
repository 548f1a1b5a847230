package theme

import androidx.compose.runtime.Composable
import theme3.CydazaThemeAccess

/** The theme's values under the name the screens of this package use. */
typealias CydazaTheme = CydazaThemeAccess

@Composable
fun CydazaTheme(
    darkTheme: Boolean? = null,
    isDarkTheme: Boolean? = null,
    isDark: Boolean? = null,
    isThemeDark: Boolean? = null,
    useDarkTheme: Boolean? = null,
    content: @Composable () -> Unit,
) = theme3.CydazaTheme(
    darkTheme = darkTheme ?: isDarkTheme ?: isDark ?: isThemeDark ?: useDarkTheme,
    content = content,
)
