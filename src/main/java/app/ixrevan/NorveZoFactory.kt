/*
 * Chooses the obstacle drawn in the scene, either for a seasonal theme or for a selected
 * appearance, and passes the same context, maxX and skyEndY to every obstacle it builds.
 * createForSelection sends theme appearances to createForTheme and wraps a supplied bitmap in
 * BitmapObstacle. It falls back to random scenery otherwise.
 */
package app.ixrevan

import android.content.Context
import app.norvezo.NorveZoAppearance
import app.norvezo.SeasonalTheme
import app.snow.SnowEffectFactory
import obstacles.BitmapObstacle
import obstacles.ObstacleBase
import obstacles.PoleObstacle
import scenery.SceneryFactory
import umbrella.UmbrellaFactory

internal object NorveZoFactory {
    fun createForTheme(
            context: Context,
            maxX: Float,
            skyEndY: Float,
            norveZoTheme: SeasonalTheme,
    ): ObstacleBase {
        // The when is an expression without else, so it must cover every SeasonalTheme. A new
        // theme value fails to compile until it gets a branch.
        return when (norveZoTheme) {
            SeasonalTheme.DEFAULT -> SceneryFactory.createRandomScenery(context, maxX, skyEndY)
            SeasonalTheme.CHRISTMAS -> SnowEffectFactory.createRandomSnow(
                    context,
                    maxX,
                    skyEndY,
            )
            // Unlike the other themes, this branch builds one fixed PoleObstacle rather than a
            // random pick from a factory.
            SeasonalTheme.GAY_PRIDE -> PoleObstacle(context, maxX, skyEndY)
            SeasonalTheme.SUMMER -> UmbrellaFactory.createRandomUmbrella(context, maxX, skyEndY)
        }
    }

    fun createForSelection(
            context: Context,
            maxX: Float,
            skyEndY: Float,
            theme: NorveZoAppearance,
    ): ObstacleBase {
        // Any NorveZoAppearance subtype other than the two below falls to the else branch and gets
        // random scenery.
        return when (theme) {
            is NorveZoAppearance.ThemeAppearance -> {
                createForTheme(context, maxX, skyEndY, theme.norveZoTheme)
            }
            is NorveZoAppearance.BitmapAppearance -> {
                // A BitmapAppearance whose obstacle is null falls back to the same random scenery
                // as the default theme.
                theme.obstacle?.let {
                    BitmapObstacle(it, maxX, skyEndY)
                } ?: SceneryFactory.createRandomScenery(context, maxX, skyEndY)
            }
            else -> SceneryFactory.createRandomScenery(context, maxX, skyEndY)
        }
    }
}
