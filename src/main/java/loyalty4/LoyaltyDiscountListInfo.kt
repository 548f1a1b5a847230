package loyalty4

/**
 * One title shared by every item in discounts, which may be empty.
 */
data class LoyaltyDiscountListInfo(
    val title: String,
    val discounts: List<LoyaltyDiscountItem>
)

/** The discount list under the name the loyalty sources and screens use. */
typealias LoyaltyDiscountList = LoyaltyDiscountListInfo
