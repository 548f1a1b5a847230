/*
 * Holds one discount as Gson parses it from JSON keys such as "id" and "use_limit", and turns it
 * into the domain Discount through toDiscount.
 */
package app.discounts

import com.cydaza.rider.domain.discounts.Discount
import com.google.gson.annotations.SerializedName
import discounts.DiscountType

class DiscountDto {
    @SerializedName("details")
    private var details: List<String>? = null

    @SerializedName("formatted_max_amount")
    private var formattedMaxAmount: String? = null

    @SerializedName("id")
    private var discountId: String? = null

    @SerializedName("percent")
    private var percent: Float? = null

    @SerializedName("source")
    private var source: DiscountSourceDto? = null

    @SerializedName("subtitle")
    private var subtitle: String? = null

    @SerializedName("title")
    private var title: String? = null

    @SerializedName("use_limit")
    private var useLimit: Int? = null

    /**
     * Throws a NullPointerException if "id" was absent. A missing title or missing details become
     * empty, and a missing source maps to UNKNOWN.
     */
    fun toDiscount(): Discount = Discount(
            discountId!!,
            title.orEmpty(),
            subtitle,
            details.orEmpty(),
            formattedMaxAmount,
            useLimit,
            percent,
            source?.category() ?: DiscountType.UNKNOWN
    )
}
