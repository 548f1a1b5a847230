/*
 * Gson request body that serializes the offer id as counter_offer_id alongside the action string.
 */
package counteroffer

import com.google.gson.annotations.SerializedName

class CounterOfferActionBody(
    @SerializedName("counter_offer_id") private val offerId: String,
    @SerializedName("action") private val action: String
)
