/*
 * Wallet error body read by Gson that is also a Throwable, so it can be thrown and carried as an
 * error while callers classify it by errorCode.
 */
package wallet

import com.google.gson.annotations.SerializedName
import rider.psd2.Psd2ActionApiModel
import rider.psd2.Psd2ResultCode

data class WalletErrorApiModel(
    @SerializedName("error_code") val errorCode: String,
    @SerializedName("psd2_action") val psd2Action: Psd2ActionApiModel?
) : Throwable() {

    fun isPendingDebt(): Boolean = errorCode == "pending_debt"
    /**
     * True for either the identify-shopper or the challenge-shopper PSD2 result code; psd2Action
     * is not checked.
     */
    fun requiresShopperAction(): Boolean =
        errorCode == Psd2ResultCode.IDENTIFY_SHOPPER.value || errorCode == Psd2ResultCode.CHALLENGE_SHOPPER.value
}
