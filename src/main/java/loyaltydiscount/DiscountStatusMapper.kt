/*
 * Converts the loyalty4 DiscountState into the local DiscountStatus by matching each constant with
 * its same-named counterpart.
 */
package loyaltydiscount

import loyalty4.DiscountState

/**
 * The when has no else branch, so adding a DiscountState constant fails compilation until it is
 * mapped here.
 */
fun DiscountState.toDiscountStatus(): DiscountStatus {
    return when (this) {
        DiscountState.AVAILABLE -> DiscountStatus.AVAILABLE
        DiscountState.CLAIMED -> DiscountStatus.CLAIMED
        DiscountState.USED -> DiscountStatus.USED
    }
}
