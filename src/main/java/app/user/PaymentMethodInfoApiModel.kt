/*
 * Holds a payment method record read by Gson and turns it into the domain PaymentMethodInfo; the
 * private fields leave this type only through toPaymentMethodInfo.
 */
package app.user

import com.cydaza.rider.domain.payment.PaymentMethodInfo
import com.google.gson.annotations.SerializedName
import payment.method.PaymentMethodStatus

data class PaymentMethodInfoApiModel(
    @SerializedName("id")
    private val id: String?,
    @SerializedName("formatted")
    private val formattedText: String,
    @SerializedName("icon_url")
    private val icon: String,
    @SerializedName("gateway_type")
    private val gateway: String?,
    @SerializedName("state")
    private val state: PaymentMethodStatus?
) {
    fun toPaymentMethodInfo(): PaymentMethodInfo {
        // Arguments go by position, id and gateway are passed on possibly null, and the last
        // argument is always null.
        return PaymentMethodInfo(
            id,
            formattedText,
            icon,
            gateway,
            // A missing state is treated as valid
            state ?: PaymentMethodStatus.VALID,
            null
        )
    }
}
