package com.telrofen.welcome_sdk.commons.statsig

import com.statsig.androidsdk.Statsig

/**
 * A feature that a Statsig feature gate turns on. The gate is read only once Statsig is
 * initialized ([StatsigManager]); until then the feature is not available.
 */
sealed class StatsigFeature(private val gateName: String) {

    fun isAvailable(): Boolean = StatsigManager.statsigInitialized.value && Statsig.checkGate(gateName)

    object IdCaptureTextAndBarcodeReadabilityFeature : StatsigFeature("id_capture_text_and_barcode_readability")
}
