/*
 * Holds one row's texts, highlight flag and accent, plus an optional detail that the label's icon
 * reveals.
 */
package app.pricebreakdown

data class PriceBreakDrownItemData(
    val concept: String,
    val amount: String,
    val isHighlight: Boolean,
    val accent: PriceBreakdownItemAccent,
    val detail: PriceBreakDrownItemDetail?,
) {

    /**
     * Each accent selects one fixed style config.
     */
    enum class PriceBreakdownItemAccent {
        Featured,
        Primary,
        Discount
    }

}
