/*
 * Single entry point for acting on a loyalty action value.
 */
package app.loyalty.navigation

import loyalty4.LoyaltyAction

interface LoyaltyNavigator {
    fun navigate(target: LoyaltyAction)
}
