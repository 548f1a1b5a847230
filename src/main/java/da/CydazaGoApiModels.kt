package da

import com.google.gson.annotations.SerializedName

/*
 * Bodies of com.cydaza.rider.data.cabifygo.CydazaGoApiDefinition (the /rider/api/v1/subscription endpoints), with
 * the fields the subscription screen reads and sends.
 */

/** Answer of GET /rider/api/v1/subscription/enabled. */
class EnabledStatusApiModel(
    @SerializedName("name") val name: String? = null,
    @SerializedName("enabled") val enabled: Boolean = false,
)

/** Answer of GET /rider/api/v1/subscription/subscribed. */
class SubscribedStatusApiModel(
    @SerializedName("subscribed") val subscribed: Boolean = false,
    @SerializedName("plan_id") val planId: String? = null,
    @SerializedName("status") val status: String? = null,
)

/** One entry of GET /rider/api/v1/subscription/plans. */
class PlanApiModel(
    @SerializedName("id") val id: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("description") val description: String? = null,
    @SerializedName("price_formatted") val priceFormatted: String = "",
    @SerializedName("period") val period: String? = null,
)

/** Body of POST /rider/api/v2/subscription/subscribe: the plan, paid with the rider's payment method (their selected one when null). */
class SubscribeRequestApiModel(
    @SerializedName("plan_id") val planId: String,
    @SerializedName("payment_method_id") val paymentMethodId: String? = null,
)

/** Answer of POST /rider/api/v2/subscription/subscribe. */
class SubscribeResponseApiModel(
    @SerializedName("subscribed") val subscribed: Boolean = false,
    @SerializedName("plan_id") val planId: String? = null,
    @SerializedName("status") val status: String? = null,
)

/** Body of POST /rider/api/v1/subscription/cancel_reason. */
class CancelReasonApiModel(
    @SerializedName("reason") val reason: String,
)

/** Answer of POST /rider/api/v1/subscription/unsubscribe. */
class UnsubscribeResponseApiModel(
    @SerializedName("subscribed") val subscribed: Boolean = false,
)
