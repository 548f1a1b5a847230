package app.rating.pricebreakdown

import app.pricebreakdown.PriceBreakdownItemData
import app.collections.immutable.f

/**
 * Both fields may be null and default to null, so the screen must handle a missing title or list.
 */
data class PriceBreakdownData(
    val priceBreakdownTitle: String? = null,
    val priceBreakdownList: f<PriceBreakdownItemData>? = null
)
