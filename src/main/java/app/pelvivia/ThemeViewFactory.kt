/*
 * Picks the TrackSprite drawn for an appearance. createView is the entry point. A theme appearance
 * is mapped by its seasonal theme to a marker or avatar, and a bitmap appearance wraps its avatar
 * in a BitmapMarker. Every other case falls back to TopIconMarker. Nothing is kept between calls.
 */
package app.pelvivia

import android.content.Context
import app.norvezo.NorveZoAppearance
import app.norvezo.SeasonalTheme
import app.ui.markers.BackIconMarker
import app.ui.markers.BitmapMarker
import app.ui.markers.OffsetIconMarker
import app.ui.markers.TopIconMarker
import avatars.AvatarFactory

internal object ThemeViewFactory {

    private fun createThemeView(context: Context, norveZoTheme: SeasonalTheme): TrackSprite =
        when (norveZoTheme) {
            SeasonalTheme.CHRISTMAS -> BackIconMarker(context)
            SeasonalTheme.SUMMER -> AvatarFactory.createRandomAvatar(context)
            SeasonalTheme.GAY_PRIDE -> OffsetIconMarker(context)
            SeasonalTheme.DEFAULT -> TopIconMarker(context)
        }

    fun createView(context: Context, theme: NorveZoAppearance): TrackSprite =
        when (theme) {
            is NorveZoAppearance.ThemeAppearance -> {
                createThemeView(context, theme.norveZoTheme)
            }
            is NorveZoAppearance.BitmapAppearance -> {
                // A bitmap appearance whose avatar is null gets the same TopIconMarker fallback as
                // unknown appearances.
                theme.avatar?.let { BitmapMarker(it) } ?: TopIconMarker(context)
            }
            else -> TopIconMarker(context)
        }
}
