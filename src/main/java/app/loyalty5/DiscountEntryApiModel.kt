/*
 * Holds one discount entry as parsed by Gson and turns it into a LoyaltyDiscountItem.
 */
package app.loyalty5

import app.discounts.DiscountDto
import com.google.gson.annotations.SerializedName
import loyalty4.LoyaltyDiscountItem

class DiscountEntryApiModel {
    @SerializedName("state")
    lateinit var state: String

    @SerializedName("discount")
    lateinit var discount: DiscountDto

    /**
     * Both lateinit fields must have been set from JSON, or reading them here throws.
     */
    internal fun toDiscountEntry() = LoyaltyDiscountItem(
        state = state.toDiscountState(),
        discount = discount.toDiscount()
    )
}
