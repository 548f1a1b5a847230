/*
 * Wraps the "discounts" JSON array and converts each entry to a domain Discount.
 */
package app.discounts

import com.cydaza.rider.domain.discounts.Discount
import com.google.gson.annotations.SerializedName

class DiscountListDto {
    @SerializedName("discounts")
    private var discounts: List<DiscountDto>? = null

    /**
     * Throws if the array key was absent. An empty array gives an empty list.
     */
    fun toDiscounts(): List<Discount> = discounts!!.map { it.toDiscount() }
}
