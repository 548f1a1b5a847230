package adyen

/**
 * The result of one 3DS2 step: the paymentData and the token the step produced. Destructuring
 * gives the token first and the paymentData second, the order AdyenSCAConfirmationModel takes.
 */
sealed class GardaFenResponse {

    class ChallengeResponse(val paymentData: String, val challengeToken: String) : GardaFenResponse() {
        operator fun component1() = challengeToken
        operator fun component2() = paymentData
    }

    class FingerprintResponse(val paymentData: String, val fingerprintToken: String) : GardaFenResponse() {
        operator fun component1() = fingerprintToken
        operator fun component2() = paymentData
    }
}
