package theme4

import androidx.compose.runtime.Composable
import theme3.CydazaTheme
import theme3.CydazaThemeAccess

/** The theme's values under the name the screens of this package use. */
typealias AppTheme = CydazaThemeAccess

/**
 * The app theme. isLightNeeded = false asks for the dark colours, like the dark flags.
 */
@Composable
fun AppTheme(
    darkTheme: Boolean? = null,
    isDark: Boolean? = null,
    isDarkMode: Boolean? = null,
    isDarkModeEnabled: Boolean? = null,
    isLightNeeded: Boolean? = null,
    content: @Composable () -> Unit,
) = CydazaTheme(
    darkTheme = darkTheme ?: isDark ?: isDarkMode ?: isDarkModeEnabled ?: isLightNeeded?.not(),
    content = content,
)
