/*
 * Flags recording which of three provider checks did not pass.
 */
package app.selfie.verification

data class ExternalProviderDenialReason(
    val idVerificationFailed: Boolean,
    val livenessCheckFailed: Boolean,
    val facialRecognitionFailed: Boolean,
)
