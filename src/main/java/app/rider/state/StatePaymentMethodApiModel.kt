package app.rider.state

import com.cydaza.rider.domain.state.StatePaymentMethod
import com.google.gson.annotations.SerializedName

data class StatePaymentMethodApiModel(
        @SerializedName("label_icon_url")
        var labelIcon: String?,
        @SerializedName("label")
        var label: String,
        @SerializedName("icon_url")
        var iconUrl: String?,
        @SerializedName("gateway")
        var gateway: String,
        @SerializedName("extra_payment_info")
        var extraInfo: String?
) {

    /**
     * labelIcon becomes the payment method image URL and extraInfo becomes additionalInfo. iconUrl
     * is passed separately.
     */
    fun toStatePaymentMethod() = StatePaymentMethod(
            paymentMethodImageUrl = labelIcon,
            paymentMethodLabel = label,
            gateway = gateway,
            iconUrl = iconUrl,
            additionalInfo = extraInfo
    )
}
