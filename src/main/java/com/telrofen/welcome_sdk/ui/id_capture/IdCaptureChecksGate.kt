/*
 * Turns on the barcode and text readability algorithm when either the local feature flag or the
 * Statsig feature is on.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.commons.FeatureFlags
import com.telrofen.welcome_sdk.commons.statsig.StatsigFeature

import kotlin.jvm.JvmStatic

object IdCaptureChecksGate {
	@JvmStatic
	fun useBarcodeAndTextReadabilityAlgorithm(): Boolean = FeatureFlags.isEnabled(FeatureFlags.Feature.ID_CAPTURE_TEXT_AND_BARCODE_READABILITY) ||
		StatsigFeature.IdCaptureTextAndBarcodeReadabilityFeature.isAvailable()
}
