package unnamed

import com.cydaza.rider.paymentprofile.domain.model.DiscountItem
import com.google.gson.annotations.SerializedName

/**
 * Bodies of the payment-profile module's endpoints (paymentprofile/data/api). The view models that
 * read them are not in the code yet, so the responses carry only what the screens' models show.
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
 * Answer of POST /rider/api/v1/payment_profile; nothing reads its fields yet.
 */
class UserPaymentProfileResponse

/**
 * Answer of GET /rider/api/v2/discounts: the discount rows as DiscountItem (kept unobfuscated for
 * Gson). A missing "discounts" array gives null.
 */
data class DiscountsResponse(
    @SerializedName("discounts") val discounts: List<DiscountItem>?
)

/**
 * Answer of GET /rider/api/v1/discount/{discount_id}; nothing reads its fields yet.
 */
class DiscountDetailResponse

/**
 * Success body of POST /rider/api/v1/discounts; like the older claim calls (Completable), only
 * success or failure is used, the failure body being read as ClaimDiscountCodeError.
 */
class ClaimDiscountCodeResponse
