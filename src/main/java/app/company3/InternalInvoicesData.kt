/*
 * Holds one page of invoice items with its page, per and total counts, plus a shorter alias.
 */
package app.company3

data class MyCompanyInvoicesInternalInvoicesData(
    val page: Int,
    val per: Int,
    val total: Int,
    val data: List<MyCompanyInvoicesItemData>,
)

typealias InternalInvoicesData = MyCompanyInvoicesInternalInvoicesData
