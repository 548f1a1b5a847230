package unnamed

/**
 * Where the discounts list scrolls to when it opens or reloads (DiscountsActivity): a discount by
 * id, the loyalty section, or the pending claim.
 */
sealed interface ScrollTarget

data class DiscountId(val id: String) : ScrollTarget

data object LoyaltyTarget : ScrollTarget

data object PendingClaimTarget : ScrollTarget
