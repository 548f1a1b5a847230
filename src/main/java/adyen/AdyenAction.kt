/*
 * Sealed Adyen action payloads, each pairing payment data with either a challenge or a fingerprint
 * token.
 */
package adyen

sealed class AdyenAction {
    data class AdyenChallengeResponse(
        val paymentData: String,
        val challengeToken: String
    ) : AdyenAction()

    data class AdyenFingerprintResponse(
        val paymentData: String,
        val fingerprintToken: String
    ) : AdyenAction()
}
