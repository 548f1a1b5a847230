/*
 * Closed set of tooltip states: either no tooltip or TooltipV2.
 */
package app.loyalty4

sealed class LoyaltyTooltipState {

    data object None: LoyaltyTooltipState()

    data object TooltipV2: LoyaltyTooltipState()
}
