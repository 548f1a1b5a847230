/*
 * Chooses the accent used to draw a single price breakdown entry.
 */
package app.journey.ui

import app.pricebreakdown.PriceBreakDrownItemData as PriceBreakdownItemData
import app.productdetail.BreakdownUI
import com.cydaza.rider.domain.estimate.SupplementType

fun BreakdownUI.toDisplayStyle(): PriceBreakdownItemData.PriceBreakdownItemAccent = when {
    // Branches are checked top to bottom, so a Discount entry changed during the journey gets
    // Featured, not Discount.
    changedDuringJourney || kind is SupplementType.WaitingTime || kind is SupplementType.PriceRecalculated -> PriceBreakdownItemData.PriceBreakdownItemAccent.Featured
    kind is SupplementType.Discount -> PriceBreakdownItemData.PriceBreakdownItemAccent.Discount
    else -> PriceBreakdownItemData.PriceBreakdownItemAccent.Primary
}
