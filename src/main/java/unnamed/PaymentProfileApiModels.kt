package unnamed

import com.cydaza.rider.paymentprofile.domain.model.DiscountItem
import com.google.gson.annotations.SerializedName

/**
 * Bodies of the payment-profile module's endpoints (paymentprofile/data/api); the responses carry
 * what the module's screens show.
 */

/**
 * Body of POST /rider/api/v1/payment_profile: the checkout context the profile is asked for
 * (PaymentProfileArguments.Checkout); every value may be absent outside checkout.
 */
data class PaymentProfileRequestBody(
    @SerializedName("product_id") val productId: String?,
    @SerializedName("estimation_group_id") val estimationGroupId: String?,
    @SerializedName("service_type") val serviceType: String?,
    @SerializedName("filter") val filter: String?
)

/**
 * Answer of POST /rider/api/v1/payment_profile: the rider's payment methods (the selected one
 * flagged), their discounts and the debt still to settle (null when there is none).
 */
data class UserPaymentProfileResponse(
    @SerializedName("payment_methods") val paymentMethods: List<PaymentProfileMethodResponse>?,
    @SerializedName("selected_payment_method") val selectedPaymentMethod: String?,
    @SerializedName("discounts") val discounts: List<DiscountItem>?,
    @SerializedName("debt") val debt: PaymentProfileDebtResponse?
)

data class PaymentProfileMethodResponse(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("gateway_type") val gatewayType: String?,
    @SerializedName("icon_url") val iconUrl: String?,
    @SerializedName("alternative_icon_url") val alternativeIconUrl: String?,
    @SerializedName("variant") val variant: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("selected") val selected: Boolean?
)

data class PaymentProfileDebtResponse(
    @SerializedName("amount_cents") val amountCents: Long,
    @SerializedName("formatted_amount") val formattedAmount: String?
)

/**
 * Answer of GET /rider/api/v2/discounts: the discount rows as DiscountItem (kept unobfuscated for
 * Gson). A missing "discounts" array gives null.
 */
data class DiscountsResponse(
    @SerializedName("discounts") val discounts: List<DiscountItem>?
)

/**
 * Answer of GET /rider/api/v1/discount/{discount_id}: the discount with its conditions.
 */
data class DiscountDetailResponse(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("details") val details: List<String>?,
    @SerializedName("formatted_max_amount") val formattedMaxAmount: String?,
    @SerializedName("percent") val percent: Float?,
    @SerializedName("use_limit") val useLimit: Int?,
    @SerializedName("type") val type: String?
)

/**
 * Success body of POST /rider/api/v1/discounts; like the older claim calls (Completable), only
 * success or failure is used, the failure body being read as ClaimDiscountCodeError.
 */
class ClaimDiscountCodeResponse
