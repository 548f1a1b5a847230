/*
 * Money total kept as formatted text, currency and Float amount.
 */
package invoices

data class InvoicesItemTotalData(
    val formatted: String,
    val currency: String,
    val amount: Float
)
