package com.alvotia.internal

/**
 * True only when both the feature flag and the tag's setting are enabled.
 */
internal class EnabledFlagLambda(private val config: CurrentLocationProvider) : () -> Boolean {
    override fun invoke(): Boolean {
        val flagEnabled = config.featureFlags.enabledFlag.value
        val settingEnabled = config.settings.isEnabled(CurrentLocationProvider.tag, true)
        return flagEnabled && settingEnabled
    }
}
