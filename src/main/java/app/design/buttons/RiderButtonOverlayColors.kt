/*
 * Builds ButtonOverlayColors that map an OverlayStyle to a background color and a content color,
 * with defaults taken from the theme. The returned object only stores the four colors and picks
 * one per style on each call.
 */
package app.design.buttons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import theme.DesignTheme

object RiderButtonOverlayColors {
    
    /**
     * remember is keyed on all four colors, so recomposition returns the same instance until any
     * of them changes. By default both content colors are the same theme color, so only the
     * backgrounds differ unless a caller overrides them.
     */
    @Composable
    fun overlayColors(
        successBackground: Color = DesignTheme.colors.successBackground,
        errorBackground: Color = DesignTheme.colors.errorBackground,
        successContent: Color = DesignTheme.colors.contentOnBackground,
        errorContent: Color =  DesignTheme.colors.contentOnBackground
    ): ButtonOverlayColors = remember(successBackground, errorBackground, successContent, errorContent) {
        OverlayColorsImpl(successBackground, errorBackground, successContent, errorContent)
    }

    private class OverlayColorsImpl(
        private val successBackground: Color,
        private val errorBackground: Color,
        private val successContent: Color,
        private val errorContent: Color
    ) : ButtonOverlayColors {
        @Composable
        override fun backgroundColor(type: OverlayStyle): Color = when (type) {
            OverlayStyle.Success -> successBackground
            OverlayStyle.Error -> errorBackground
        }
        @Composable
        override fun contentColor(type: OverlayStyle): Color = when (type) {
            OverlayStyle.Success -> successContent
            OverlayStyle.Error -> errorContent
        }
    }

}
