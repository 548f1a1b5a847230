/*
 * Parsed discount section: a title plus its entries, converted together into a
 * LoyaltyDiscountList.
 */
package app.loyalty5

import com.google.gson.annotations.SerializedName
import loyalty4.LoyaltyDiscountList

class DiscountSectionApiModel {
    @SerializedName("title")
    lateinit var title: String

    @SerializedName("discounts")
    lateinit var discounts: List<DiscountEntryApiModel>

    /**
     * Each entry is mapped with toDiscountEntry, keeping the order the list arrived in.
     */
    internal fun toDiscountSection() = LoyaltyDiscountList(
        title = title,
        discounts = discounts.map { it.toDiscountEntry() }
    )
}
