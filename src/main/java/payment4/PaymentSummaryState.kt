/*
 * Bundles nullable display strings and a highlight flag for one payment summary.
 */
package payment4

data class PaymentSummaryState(
    val price: String?,
    val label: String?,
    val labelIcon: String?,
    val icon: String?,
    val extraInfo: String?,
    val highlight: Boolean
)
