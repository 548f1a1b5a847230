package app.ui.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import theme3.CydazaTypography
import theme3.LocalCydazaTypography
import theme3.cydazaTypography

/** The typography DesignTheme provides: the app theme's, under the same composition local. */
internal val LocalAppTypography: ProvidableCompositionLocal<CydazaTypography> get() = LocalCydazaTypography

object AppTypography2 {
    val typography: CydazaTypography get() = cydazaTypography
}
