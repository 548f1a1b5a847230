/*
 * Bundles a persistent list of discounts with the loyalty action used for alliances navigation.
 */
package vouchers2

import app.collections.immutable.PersistentList
import loyalty4.LoyaltyAction
import vouchers.DiscountUI

data class DiscountsState(
    val discounts: PersistentList<DiscountUI>,
    val alliancesNavTarget: LoyaltyAction
)
