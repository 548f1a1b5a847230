package app.norvezo

import game.surface.GameConfig

/**
 * Implementing GameConfig lets NorveZoEngine accept this through GameLogic.setConfig.
 */
data class NorveZoConfig(
    val theme: NorveZoAppearance,
    val resultsTitle: Int,
    val finishTitle: Int,
    val entryPointTitle: Int
) : GameConfig
