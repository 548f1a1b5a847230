/*
 * Gson model of a payment option that becomes a domain PaymentMethodOption only when its id
 * resolves to a GatewayType.
 */
package app.paymentmethod

import app.util.transformValues
import com.google.gson.annotations.SerializedName
import payment7.GatewayType
import payment7.PaymentMethodOption

data class PaymentMethodOptionApiModel(
    @SerializedName("id") private val id: String,
    @SerializedName("title") private val title: String,
    @SerializedName("key") private val key: String,
    @SerializedName("subtitle") private val subtitle: String?,
    @SerializedName("popup_displays") private val popupDisplays: Map<String, PopupDisplayApiModel>?,
    @SerializedName("icon_url") private val iconUrl: String?
) {
    fun toDomain(): PaymentMethodOption? {
        val gatewayType = GatewayType.fromValue(id)
        return if (gatewayType != null) {
            // A null popup map stays null; entries with null values are dropped.
            PaymentMethodOption(id, key, title, subtitle, gatewayType, popupDisplays?.transformValues { it.value?.toDomainModel() }, iconUrl)
        } else {
            // PaymentMethodOptionsApiModel skips null options with mapNotNull, so these options
            // are left out of the result.
            null
        }
    }
}
