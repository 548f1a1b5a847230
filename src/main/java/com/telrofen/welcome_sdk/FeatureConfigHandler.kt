/*
 * Function object that stores a feature-flag map on IncodeWelcome through setFeatureConfig.
 */
package com.telrofen.welcome_sdk

internal class FeatureConfigHandler(private val welcome: IncodeWelcome) : (Map<String, Boolean>) -> Unit {
    override fun invoke(map: Map<String, Boolean>) {
        applyFeatures(map)
    }

    private fun applyFeatures(map: Map<String, Boolean>) {
        welcome.setFeatureConfig(map)
    }
}
