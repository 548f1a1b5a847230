/*
 * A closed set of step results, each carrying paymentData plus the token produced by its own 3-D
 * Secure step.
 */
package payments.psd2

sealed class AdyenStepResponse {
    data class AdyenChallengeResponse(val paymentData: String, val challengeToken: String) : AdyenStepResponse()
    data class AdyenFingerprintResponse(val paymentData: String, val fingerprintToken: String) : AdyenStepResponse()
}
