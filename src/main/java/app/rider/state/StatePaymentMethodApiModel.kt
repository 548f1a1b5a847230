/*
 * Holds a state's payment method as Gson reads it from snake_case JSON keys; toRhState turns it
 * into a domain StatePaymentMethod when the state carries one.
 */
package app.rider.state

import com.cydaza.rider.domain.state.StatePaymentMethod
import com.google.gson.annotations.SerializedName

/**
 * Label and gateway are declared non-null, while both icon URLs and the extra info may be null.
 */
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
     * Each field is passed through under the same name.
     */
    fun toStatePaymentMethod() = StatePaymentMethod(
            labelIcon = labelIcon,
            label = label,
            gateway = gateway,
            iconUrl = iconUrl,
            extraInfo = extraInfo
    )
}
