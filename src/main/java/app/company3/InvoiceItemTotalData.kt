/*
 * Holds an invoice total as amount, currency and preformatted text.
 */
package app.company3

data class MyCompanyInvoicesItemTotalData(
    val formatted: String,
    val currency: String,
    val amount: Float,
)

typealias InvoiceItemTotalData = MyCompanyInvoicesItemTotalData
