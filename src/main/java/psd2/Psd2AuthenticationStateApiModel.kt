/*
 * Maps the PSD2 authentication state returned by the API and parsed by Gson to a Psd2Result. The
 * result code picks the case. Shopper identification or challenge carries the action and its
 * timeout. Authorized or finished carries extraInfo. Any other code ends as FinishedResult.
 */
package psd2

import com.google.gson.annotations.SerializedName
import psd22.Psd2Result
import rider.psd2.Psd2ActionApiModel
import rider.psd2.Psd2ResultCode

data class Psd2AuthenticationStateApiModel(
    @SerializedName("result_code") val resultCode: String,
    @SerializedName("extra_info") val extraInfo: HashMap<String, *>?,
    @SerializedName("action") val action: Psd2ActionApiModel?
) {

    fun toAuthenticationState(): Psd2Result {
        return when (Psd2ResultCode.fromValue(resultCode)) {
            Psd2ResultCode.IDENTIFY_SHOPPER -> {
                // Both challenge codes require an action; a null action throws
                // NullPointerException here.
                Psd2Result.ChallengeResult.IdentifyShopperResult(action!!.toDomain(), action.timeoutInSeconds)
            }
            Psd2ResultCode.CHALLENGE_SHOPPER -> {
                Psd2Result.ChallengeResult.ChallengeShopperResult(action!!.toDomain(), action.timeoutInSeconds)
            }
            Psd2ResultCode.AUTHORIZED, Psd2ResultCode.AUTHENTICATION_FINISHED -> {
                Psd2Result.AuthorizedResult(extraInfo)
            }
            else -> Psd2Result.FinishedResult
        }
    }

    /**
     * Only for callers that expect a challenge; any other code makes the cast throw
     * ClassCastException.
     */
    fun getNonFinalState(): Psd2Result.ChallengeResult {
        return toAuthenticationState() as Psd2Result.ChallengeResult
    }
}
