/*
 * Describes how the game looks: either a seasonal theme or two optional bitmaps.
 */
package app.norvezo

import android.graphics.Bitmap

sealed class NorveZoAppearance {
    class ThemeAppearance(val norveZoTheme: SeasonalTheme) : NorveZoAppearance()
    class BitmapAppearance(val avatar: Bitmap?, val obstacle: Bitmap?) : NorveZoAppearance()
}
