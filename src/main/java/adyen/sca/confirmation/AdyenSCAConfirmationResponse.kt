/*
 * Response body of the confirmation call, read by Gson; its toResult turns the result code into
 * the app's SCA state.
 */
package adyen.sca.confirmation

import com.google.gson.annotations.SerializedName
import app.sca.AuthorizedState
import app.sca.ScaState.ScaResult
import app.sca.ScaState.ScaResult.ChallengeShopper
import app.sca.ScaState.ScaResult.IdentifyShopper
import app.sca.UnknownState

data class AdyenSCAConfirmationResponse(
    @SerializedName("result_code")
    var resultCode: String,
    @SerializedName("extra_info")
    var extraInfo: HashMap<String, *>?,
    @SerializedName("action")
    var action: Psd2ActionApiModel?,
) {
    fun toResult(): ScaResult {
        return when (AdyenResultCode.fromValue(resultCode)) {
            // The identify and challenge codes need an action, and a null action here throws
            // NullPointerException.
            AdyenResultCode.IDENTIFY_SHOPPER ->
                IdentifyShopper(action!!.toPsd2Action(), action!!.timeoutInSeconds)
            AdyenResultCode.CHALLENGE_SHOPPER ->
                ChallengeShopper(action!!.toPsd2Action(), action!!.timeoutInSeconds)
            // Both Authorised and AuthenticationFinished count as authorized, and extraInfo is
            // passed through.
            AdyenResultCode.AUTHORIZED, AdyenResultCode.AUTHENTICATION_FINISHED ->
                AuthorizedState(extraInfo = extraInfo)
            else -> {
                // Reached for UNKNOWN, meaning any code that is not in the enum.
                UnknownState
            }
        }
    }
}
