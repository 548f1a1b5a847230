/*
 * Describes one invoice by id, sales count, date, code and a nested total.
 */
package app.company3

data class MyCompanyInvoicesItemData(
    val id: String,
    val numberOfSales: Int,
    val date: String,
    val code: String,
    val total: MyCompanyInvoicesItemTotalData,
)

typealias InvoiceItemData = MyCompanyInvoicesItemData
