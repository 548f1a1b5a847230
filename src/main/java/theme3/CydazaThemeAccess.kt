/*
 * Declares the composition locals for the theme's colours and typography, which default to the
 * light colours and the app typography when no CydazaTheme is above, and an object whose getters
 * read them. Shadows are wrapped in a new CydazaShadows on each read.
 */
package theme3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import app.theme3.AppTypography
import w5.LocalBrandShadows

/**
 * Static local: providing a new value recomposes the whole provided subtree instead of tracking
 * each reader.
 */
internal val LocalCydazaColors = staticCompositionLocalOf { lightCydazaColors }

internal val cydazaTypography = CydazaTypography(AppTypography.typography)

internal val LocalCydazaTypography = staticCompositionLocalOf { cydazaTypography }

/**
 * Reads the values CydazaTheme provides. Each getter must be called during composition, under
 * those providers.
 */
object CydazaThemeAccess {

    val colors: CydazaColors
        @Composable
        @ReadOnlyComposable
        get() = LocalCydazaColors.current

    val themeColors: CydazaColors
        @Composable
        @ReadOnlyComposable
        get() = LocalCydazaColors.current

    val typography: CydazaTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalCydazaTypography.current

    val shadows: CydazaShadows
        @Composable
        @ReadOnlyComposable
        get() = CydazaShadows(LocalBrandShadows.current)

    @Composable
    @ReadOnlyComposable
    @JvmName("colorsOf")
    fun getColors(): CydazaColors = colors

    @Composable
    @ReadOnlyComposable
    @JvmName("typographyOf")
    fun getTypography(): CydazaTypography = typography

    @Composable
    @ReadOnlyComposable
    @JvmName("shadowsOf")
    fun getShadows(): CydazaShadows = shadows
}
