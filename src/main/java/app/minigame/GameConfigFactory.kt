/*
 * Builds NorveZoConfig objects for the hire minigame, pairing a given appearance with fixed score,
 * arrival and entry-point string resources; createConfigForTheme first wraps a SeasonalTheme in
 * ThemeAppearance.
 */
package app.minigame

import app.norvezo.NorveZoAppearance
import app.norvezo.NorveZoConfig
import app.norvezo.SeasonalTheme
import com.cydaza.rider.R

/**
 * Factory for creating [NorveZoConfig] instances.
 */
object GameConfigFactory {

    fun createConfig(gameTheme: NorveZoAppearance): NorveZoConfig = NorveZoConfig(
        theme = gameTheme,
        resultsTitle = R.string.hire_minigame_score,
        finishTitle = R.string.hire_minigame_driver_arrived,
        entryPointTitle = R.string.hire_minigame_entrypoint_message
    )

    fun createConfigForTheme(theme: SeasonalTheme): NorveZoConfig {
        return createConfig(NorveZoAppearance.ThemeAppearance(theme))
    }
}
