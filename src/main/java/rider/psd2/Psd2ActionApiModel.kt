/*
 * Gson model of a PSD2 payment action from the API.
 */
package rider.psd2

import com.cydaza.rider.domain.payment.sca.psd2.Psd2Action
import com.google.gson.annotations.SerializedName

data class Psd2ActionApiModel(
    @SerializedName("payment_data") var paymentData: String,
    @SerializedName("payment_method_type") var paymentMethodType: String,
    @SerializedName("token") var token: String,
    @SerializedName("type") var type: String,
    @SerializedName("extra_info") var extraInfo: HashMap<String, *>?,
    @SerializedName("timeout_in_seconds") var timeoutInSeconds: Int?
) {
    /**
     * The arguments are not in field order: token and type come before paymentMethodType.
     * timeoutInSeconds is dropped.
     */
    fun toDomain(): Psd2Action = Psd2Action(paymentData, token, type, paymentMethodType, extraInfo)
}
