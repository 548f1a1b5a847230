/*
 * Gson-mapped auction bid: an amount in cents and a currency under snake_case JSON keys.
 */
package rider.journey.api

import com.google.gson.annotations.SerializedName

data class AuctionBidApiModel(
    @SerializedName("amount_in_cents")
    private val amountInCents: Long,
    @SerializedName("currency")
    private val currency: String
)
