package theme3

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import w5.LocalBrandShadows
import w5.defaultTheme

/**
 * The app theme: the dark or light colours, the typography and the brand shadows that
 * CydazaThemeAccess reads. Screens name the dark flag in several ways; the first one given wins,
 * and with none the system setting decides.
 */
@Composable
fun CydazaTheme(
    darkTheme: Boolean? = null,
    isDarkTheme: Boolean? = null,
    isDark: Boolean? = null,
    isDarkMode: Boolean? = null,
    isDarkColors: Boolean? = null,
    nightMode: Boolean? = null,
    useDarkTheme: Boolean? = null,
    content: @Composable () -> Unit,
) {
    val dark = darkTheme ?: isDarkTheme ?: isDark ?: isDarkMode ?: isDarkColors ?: nightMode ?: useDarkTheme
        ?: isSystemInDarkTheme()
    val colors = if (dark) darkCydazaColors else lightCydazaColors
    CompositionLocalProvider(
        LocalContentAlpha provides ContentAlpha.high,
        LocalCydazaColors provides colors,
        LocalCydazaTypography provides cydazaTypography,
        LocalBrandShadows provides defaultTheme,
        LocalIndication provides ripple(color = colors.primary),
        content = content,
    )
}
