package theme3

import androidx.compose.runtime.Composable

/** The theme's values under the name the screens of this package use. */
typealias AppTheme = CydazaThemeAccess

@Composable
fun AppTheme(
    darkTheme: Boolean? = null,
    isDarkTheme: Boolean? = null,
    isDark: Boolean? = null,
    isDarkMode: Boolean? = null,
    darkMode: Boolean? = null,
    content: @Composable () -> Unit,
) = CydazaTheme(darkTheme = darkTheme ?: isDarkTheme ?: isDark ?: isDarkMode ?: darkMode, content = content)
