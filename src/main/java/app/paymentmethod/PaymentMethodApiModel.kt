package app.paymentmethod

import com.google.gson.annotations.SerializedName
import payment.method.PaymentMethodStatus
import payment7.GatewayType

/**
 * Gson does not enforce Kotlin nullability, so absent fields can still arrive as null.
 */
data class PaymentMethodApiModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("gateway_type")
    val gatewayType: GatewayType,
    @SerializedName("variant")
    val variant: String?,
    @SerializedName("state")
    val state: PaymentMethodStatus,
    @SerializedName("icon_url")
    val iconUrl: String,
    @SerializedName("alternative_icon_url")
    val alternativeIconUrl: String?
)
