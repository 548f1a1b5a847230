/*
 * Builds the app's Compose theme by providing one colour palette, typography, shadows,
 * left-to-right layout and a ripple configuration to its content, and adds a palette extension for
 * a highlight colour.
 */
package theme3

import androidx.compose.material.ContentAlpha
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.RippleConfiguration
import androidx.compose.material.RippleDefaults
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import app.ui.theme.AppTypography2
import app.ui.theme.LocalAppTypography
import w5.BrandShadowDefaults
import brand.shadows.LocalBrandShadows
import ui.theme.ColorPalette
import ui.theme.DefaultColors
import ui.theme.LocalThemeColors

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun DesignTheme(
    darkTheme: Boolean = false,
    content: @Composable () -> Unit
) {
    val colors = DefaultColors.palette()

    // Ripple alphas are derived for the primary colour as a light theme. Below, the pressed,
    // hovered and dragged values are reused and the focused alpha is set to zero, so focus draws
    // no ripple.
    val rippleAlpha = RippleDefaults.rippleAlpha(
        contentColor = colors.primary,
        lightTheme = true,
    )
    CompositionLocalProvider(
        LocalContentAlpha provides ContentAlpha.high,
        LocalThemeColors provides colors,
        LocalAppTypography provides AppTypography2.typography,
        LocalBrandShadows provides BrandShadowDefaults.defaultTheme,
        LocalLayoutDirection provides LayoutDirection.Ltr,
        LocalRippleConfiguration provides RippleConfiguration(
            rippleAlpha = RippleAlpha(
                pressedAlpha = rippleAlpha.pressedAlpha,
                focusedAlpha = 0f,
                hoveredAlpha = rippleAlpha.hoveredAlpha,
                draggedAlpha = rippleAlpha.draggedAlpha,
            )
        ),
        content = content,
    )
}

/**
 * Chooses between two fixed colours depending on whether the palette reports itself as light.
 */
val ColorPalette.accessibleHighlight: Color
    get() = Color(
        when {
            isLight() -> 0xFFFAF8FF
            else -> 0xFF2C2643
        }
    )
