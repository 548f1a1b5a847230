/*
 * Picks the token for a step; a missing field throws NullPointerException.
 */
package adyen

import adyen.GardaFenResponse.ChallengeResponse
import adyen.GardaFenResponse.FingerprintResponse

fun AdyenResponse.toChallengeModel() = ChallengeResponse(paymentData, details.challengeResult!!)

fun AdyenResponse.toFingerprintModel() = FingerprintResponse(paymentData, details.fingerprint!!)
