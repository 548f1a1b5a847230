package app.rider.state

import com.cydaza.rider.domain.state.LegacyStatePaymentMethod
import com.google.gson.annotations.SerializedName

/**
 * The state's payment method in its first form, sent beside the v2 one.
 */
data class LegacyStatePaymentMethodApiModel(
        @SerializedName("title")
        var title: String,
        @SerializedName("icon_url")
        var iconUrl: String
) {
    fun toLegacyStatePaymentMethod() = LegacyStatePaymentMethod(title = title, iconUrl = iconUrl)
}
