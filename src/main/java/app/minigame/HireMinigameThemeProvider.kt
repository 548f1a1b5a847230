package app.minigame

import app.remotesettings2.RemoteSettingKey
import app.remotesettings2.RemoteSettingsReader
import app.norvezo.NorveZoAppearance
import app.norvezo.NorveZoConfig
import app.norvezo.SeasonalTheme

/**
 * Provider for the hire minigame theme.
 */
class HireMinigameThemeProvider(
    private val getRemoteSettingsUseCase: RemoteSettingsReader
) {
    /**
     * Stays null until setTheme is called, and once set it takes precedence over the remote
     * setting.
     */
    private var cachedConfig: NorveZoConfig? = null

    /**
     * Update theme based on custom assets downloaded
     */
    fun setTheme(theme: NorveZoAppearance) {
        cachedConfig = GameConfigFactory.createConfig(theme)
    }

    /**
     * If custom assets have not been downloaded yet, use the configured theme to determine assets.
     */
    fun getGameConfig(): NorveZoConfig {
        // The remote setting is read on every call, even when the cached config is returned.
        val configuredTheme = getRemoteSettingsUseCase
            .getStringSetting(RemoteSettingKey.HIRE_MINI_GAME_THEME)

        return cachedConfig ?: GameConfigFactory.createConfigForTheme(
            SeasonalTheme.fromKey(configuredTheme)
        )
    }
}
