package com.telrofen.welcome_sdk.commons

/**
 * The SDK's local feature switches, beside the remote Statsig gates
 * ([com.telrofen.welcome_sdk.commons.statsig.StatsigFeature]). Nothing in the SDK turns one on,
 * so each stays off and only its Statsig gate can enable the feature.
 */
object FeatureFlags {

    enum class Feature {
        ID_CAPTURE_TEXT_AND_BARCODE_READABILITY,
    }

    private val enabledFeatures: Set<Feature> = emptySet()

    @JvmStatic
    fun isEnabled(feature: Feature): Boolean = feature in enabledFeatures
}
