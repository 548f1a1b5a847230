/*
 * Drop-off state payload whose only field is an optional price change, null by default.
 */
package app.oob

import com.google.gson.annotations.SerializedName

data class DropOffStateOob(
        @SerializedName("price_change") val priceChangeOob: PriceChangeOob? = null
): OobPayload
