/*
 * Carries one partial selfie verification session's result: identity fields, OCR data, scores,
 * face and name match flags, completed steps, status and an optional denial reason.
 */
package com.cydaza.rider.domain.lannevik

import app.cache.Keyed
import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class PartialLanneVikResult(
    val sessionId: String,
    val gender: String,
    val fullName: String,
    val birthdate: String,
    val ocrData: Map<String, Any>,
    val extendedUserScore: Map<String, Any>,
    val resultScore: String,
    val faceMatch: Boolean,
    val nameMatch: Boolean,
    val stepsDone: Set<String>,
    val verificationStatus: String,
    val denialReason: PartialLanneVikExternalProviderDenialReason?
) : Keyed<String> {
    companion object {
        const val PARTIAL_SELFIE_VERIFICATION_RESULT = "partial_selfie_verification_result"
    }
    /**
     * Every instance returns the same constant key, whatever its sessionId, so all results share
     * one cache key.
     */
    override val key: String get() = PARTIAL_SELFIE_VERIFICATION_RESULT
}
