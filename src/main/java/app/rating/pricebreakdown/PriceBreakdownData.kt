/*
 * Both fields are nullable and default to null, so PriceBreakdownData() with no arguments is a
 * valid value with neither a title nor rows.
 */
package app.rating.pricebreakdown

import app.pricebreakdown.PriceBreakdownItemData
import kotlinx.collections.immutable.ImmutableList

data class PriceBreakdownData(
    val priceBreakdownTitle: String? = null,
    val priceBreakdownList: ImmutableList<PriceBreakdownItemData>? = null
)
