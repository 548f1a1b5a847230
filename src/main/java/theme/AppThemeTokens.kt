/*
 * Read-only access to the theme's colours, shapes and typography from the nearest providers in
 * composition.
 */
package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.theme.ColorPalette
import theme3.LocalCydazaColors as LocalColorPalette
import app.theme2.BrandShapes
import app.theme2.LocalBrandShapes
import typography.LocalTypography
import typography.ThemeTypography

/**
 * Each getter reads its composition local at call time. It only works inside a composable and
 * gives whatever the closest provider set.
 */
object AppThemeTokens {
  val colors: ColorPalette
    @Composable
    @ReadOnlyComposable
    get() = LocalColorPalette.current

  val shapes: BrandShapes
    @Composable
    @ReadOnlyComposable
    get() = LocalBrandShapes.current

  val typography: ThemeTypography
    @Composable
    @ReadOnlyComposable
    get() = LocalTypography.current
}
