/*
 * Pairs a discount's UI model with its status in one value.
 */
package loyalty2

import loyaltydiscount.DiscountStatus
import vouchers.DiscountUI

data class LoyaltyDiscountDetailUI(
    val discount: DiscountUI,
    val state: DiscountStatus
)
