package loyalty4

/**
 * One title shared by every item in discounts, which may be empty.
 */
data class LoyaltyDiscountListInfo(
    val title: String,
    val discounts: List<LoyaltyDiscountItem>
)
