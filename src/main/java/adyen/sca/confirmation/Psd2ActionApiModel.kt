/*
 * Action object nested in the confirmation response. toPsd2Action copies it into the provider's
 * Psd2Action, while AdyenSCAConfirmationResponse reads timeoutInSeconds separately for the shopper
 * states.
 */
package adyen.sca.confirmation

import com.cydaza.rider.sca.provider.adyen.Psd2Action
import com.google.gson.annotations.SerializedName

data class Psd2ActionApiModel(
    @SerializedName("payment_data")
    var paymentData: String,
    @SerializedName("payment_method_type")
    var paymentMethodType: String,
    @SerializedName("token")
    var token: String,
    @SerializedName("type")
    var type: String,
    @SerializedName("extra_info")
    var extraInfo: HashMap<String, *>?,
    @SerializedName("timeout_in_seconds")
    var timeoutInSeconds: Int?,
) {
    /**
     * timeoutInSeconds is not copied here; it may be null and is handed on as is by the caller.
     */
    fun toPsd2Action(): Psd2Action {
        return Psd2Action(
            paymentData = paymentData,
            token = token,
            type = type,
            paymentMethodType = paymentMethodType,
            extraInfo = extraInfo
        )
    }
}
