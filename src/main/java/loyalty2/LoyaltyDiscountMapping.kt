/*
 * Builds the detail UI model from a loyalty discount item by converting its discount and its state
 * separately.
 */
package loyalty2

import loyalty4.LoyaltyDiscountItem
import loyaltydiscount.toDiscountStatus
import vouchers.toDiscountUI

fun LoyaltyDiscountItem.toLoyaltyDiscountDetailUI(): LoyaltyDiscountDetailUI {
    return LoyaltyDiscountDetailUI(
        discount.toDiscountUI(),
        state.toDiscountStatus()
    )
}
