/*
 * One invoice entry; equality compares all five fields, including total.
 */
package invoices

data class InvoicesItemData(
    val id: String,
    val numberOfSales: Int,
    val date: String,
    val code: String,
    val total: InvoicesItemTotalData
)
