/*
 * Chooses the decoration sprite for an appearance. Only a ThemeAppearance whose theme is SUMMER
 * gets SummerDecor, and everything else gets DefaultDecor.
 */
package seasonal.decor

import android.content.Context
import app.norvezo.NorveZoAppearance
import app.norvezo.SeasonalTheme

/**
 * Factory for the creation of decorative elements based on the current theme.
 */
object DecorFactory {

    /**
     * Position and canvas width pass unchanged to the chosen decor, which sizes its bitmap to
     * canvasWidthPx.
     */
    fun create(
        context: Context,
        x: Float,
        y: Float,
        canvasWidthPx: Int,
        appearance: NorveZoAppearance
    ): BaseDecor =
        when (appearance) {
            is NorveZoAppearance.ThemeAppearance -> when (appearance.norveZoTheme) {
                SeasonalTheme.SUMMER -> SummerDecor(context, x, y, canvasWidthPx)
                else -> DefaultDecor(context, x, y, canvasWidthPx)
            }

            else -> DefaultDecor(context, x, y, canvasWidthPx)
        }

}
