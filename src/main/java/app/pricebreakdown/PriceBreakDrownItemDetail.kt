/*
 * Content that a row hands to the icon click callback; the title may be absent, the message may
 * not.
 */
package app.pricebreakdown

data class PriceBreakDrownItemDetail(
    val title: String?,
    val message: String,
)
