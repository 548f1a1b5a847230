/*
 * Holds three flags telling which external provider checks failed in a partial verification.
 */
package com.cydaza.rider.domain.lannevik

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class PartialLanneVikExternalProviderDenialReason(
    val idVerificationFailed: Boolean,
    val livenessCheckFailed: Boolean,
    val facialRecognitionFailed: Boolean
)
