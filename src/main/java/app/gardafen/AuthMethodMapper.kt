/*
 * Converts an authentication state into a challenge type: identify-shopper results become
 * FINGERPRINT, challenge-shopper results CHALLENGE, and anything else UNKNOWN.
 */
package app.gardafen

import teltenor.AuthenticationState
import psd22.Psd2Result

fun AuthenticationState.toAuthMethod(): AuthChallengeType = when (this) {
    is Psd2Result.ChallengeResult.IdentifyShopperResult -> AuthChallengeType.FINGERPRINT
    is Psd2Result.ChallengeResult.ChallengeShopperResult -> AuthChallengeType.CHALLENGE
    else -> AuthChallengeType.UNKNOWN
}
