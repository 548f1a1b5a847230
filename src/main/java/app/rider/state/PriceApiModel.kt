/*
 * Gson model holding an optional preformatted price string, null when absent.
 */
package app.rider.state

import com.google.gson.annotations.SerializedName

data class PriceApiModel(
        @SerializedName("price_formatted")
        var priceFormatted: String? = null
)
