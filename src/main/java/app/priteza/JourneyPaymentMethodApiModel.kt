/*
 * Holds a payment method's subtitle and icon URL read by Gson, with value equality over both
 * nullable fields.
 */
package app.priteza

import com.google.gson.annotations.SerializedName

class JourneyPaymentMethodApiModel {
    @SerializedName("subtitle")
    var subtitle: String? = null

    @SerializedName("icon_url")
    var iconUrl: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JourneyPaymentMethodApiModel) return false

        if (subtitle != other.subtitle) return false
        if (iconUrl != other.iconUrl) return false

        return true
    }

    /**
     * Null fields count as 0, so two objects with both fields null are equal and share hash 0.
     */
    override fun hashCode(): Int {
        var result = subtitle?.hashCode() ?: 0
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "JourneyPaymentMethodApiModel(subtitle=$subtitle, iconUrl=$iconUrl)"
    }
}
