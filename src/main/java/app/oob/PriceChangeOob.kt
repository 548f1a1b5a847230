/*
 * Price change details, made up of a reason, link text, a breakdown title and breakdown entries.
 * All are optional and null when the JSON leaves them out.
 */
package app.oob

import com.google.gson.annotations.SerializedName

data class PriceChangeOob(
        @SerializedName("change_reason") val changeReason: String? = null,
        @SerializedName("link_text") val priceLink: String? = null,
        @SerializedName("breakdown_title") val breakdownTitle: String? = null,
        @SerializedName("breakdown") val breakdownList: List<BreakdownOob>? = null
)
