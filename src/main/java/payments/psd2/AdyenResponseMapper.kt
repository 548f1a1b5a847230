/*
 * Turns a parsed provider response into a typed step response carrying paymentData and one token.
 * Both public methods delegate to private extensions that use `!!`, so a missing token throws
 * NullPointerException.
 */
package payments.psd2

object AdyenResponseMapper {

    fun toChallengeResponse(response: AdyenResponse): AdyenStepResponse.AdyenChallengeResponse =
        response.buildChallengeResponse()

    fun toFingerprintResponse(response: AdyenResponse): AdyenStepResponse.AdyenFingerprintResponse =
        response.buildFingerprintResponse()

    /**
     * Inside the manager this throw happens in `map`, so it reaches that flow's error handler.
     */
    private fun AdyenResponse.buildChallengeResponse() =
        AdyenStepResponse.AdyenChallengeResponse(
            paymentData,
            details.challengeResult!!
        )

    private fun AdyenResponse.buildFingerprintResponse() =
        AdyenStepResponse.AdyenFingerprintResponse(
            paymentData,
            details.fingerprint!!
        )
}
