/*
 * Turns domain Breakdown entries into BreakdownUI, and BreakdownUI into PriceBreakdownItemData
 * rows, replacing a null concept or total with an empty string and marking Total kinds.
 */
package app.productdetail

import app.journey.ui.toDisplayStyle
import app.pricebreakdown.PriceBreakdownItemData
import app.pricebreakdown.PriceBreakdownItemDetail
import com.cydaza.rider.domain.estimate.SupplementType
import com.cydaza.rider.domain.pricing.Breakdown

fun BreakdownUI.toDisplayItem(): PriceBreakdownItemData = PriceBreakdownItemData(
    this.concept ?: "",
    this.total ?: "",
    this.kind is SupplementType.Total,
    this.toDisplayStyle(),
    detail = this.infoAlert?.let { alert ->
        PriceBreakdownItemDetail(alert.component1(), alert.component2())
    }
)

fun Breakdown.toBreakdownUI() =
    BreakdownUI(
        concept, total, kind, infoAlert, changedDuringJourney
    )

/**
 * A null list maps to null, not to an empty list.
 */
fun List<Breakdown>?.toBreakdownUIList() =
    this?.map { it.toBreakdownUI() }
