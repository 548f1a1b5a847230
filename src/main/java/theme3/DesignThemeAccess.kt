/*
 * Exposes the current theme colours, shadows and typography as read-only composable getters over
 * their composition locals, so each resolves to whatever DesignTheme or another provider has
 * supplied above the caller.
 */
package theme3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import theme3.CydazaTypography as AppTypography
import app.ui.theme.LocalAppTypography
import w5.BrandShadowsTheme
import brand.shadows.LocalBrandShadows
import ui.theme.ColorPalette
import ui.theme.LocalThemeColors

object DesignThemeAccess {

    val colors: ColorPalette
        @Composable
        @ReadOnlyComposable
        get() = LocalThemeColors.current

    val shadows: BrandShadowsTheme
        @Composable
        @ReadOnlyComposable
        get() = LocalBrandShadows.current

    val typography: AppTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalAppTypography.current
}
