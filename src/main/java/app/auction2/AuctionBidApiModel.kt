/*
 * Gson bid payload: the amount in cents plus its currency string.
 */
package app.auction2

import com.google.gson.annotations.SerializedName

data class AuctionBidApiModel(
  @SerializedName("amount_in_cents") private val amount: Long,
  @SerializedName("currency") private val currency: String
)
