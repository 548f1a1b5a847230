package ui.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import theme3.CydazaColors
import theme3.LocalCydazaColors
import theme3.lightCydazaColors

/** The palette DesignTheme provides: the app theme's colours, under the same composition local. */
typealias ColorPalette = CydazaColors

internal val LocalThemeColors: ProvidableCompositionLocal<ColorPalette> get() = LocalCydazaColors

object DefaultColors {
    /** The light palette. */
    fun palette(): ColorPalette = lightCydazaColors
}
