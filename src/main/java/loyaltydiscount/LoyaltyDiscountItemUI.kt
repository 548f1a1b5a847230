/*
 * Display model for one discount row, with a usability flag derived from its status.
 */
package loyaltydiscount

data class LoyaltyDiscountItemUI(
    val id: String,
    val title: String,
    val subtitle: String?,
    val status: DiscountStatus
) {
    /**
     * Set once at construction, so AVAILABLE and CLAIMED are both usable and USED is not.
     */
    val isUsable: Boolean = status != DiscountStatus.USED
}
