package unnamed

import com.cydaza.rider.paymentprofile.domain.model.DiscountItem

/**
 * The kind of discount the detail screen asks the server for ("type" of
 * GET /rider/api/v1/discount/{discount_id}): a loyalty programme's or any other (promotion or
 * invitation code), as discounts.DiscountType tells them apart.
 */
enum class DiscountType(val value: String) {
    STANDARD("standard"),
    LOYALTY("loyalty");

    companion object {
        fun fromValue(value: String?): DiscountType = entries.firstOrNull { it.value == value } ?: STANDARD

        /**
         * Gson leaves status null when the server sends none: such a discount is a standard one.
         */
        @Suppress("USELESS_CAST")
        fun of(item: DiscountItem): DiscountType = when (item.status as DiscountItem.Status?) {
            DiscountItem.Status.LOYALTY_AVAILABLE, DiscountItem.Status.LOYALTY_CLAIMED, DiscountItem.Status.LOYALTY_USED -> LOYALTY
            else -> STANDARD
        }
    }
}
