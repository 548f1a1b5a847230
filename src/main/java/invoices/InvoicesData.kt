/*
 * Bundles the page, per and total counts with the invoice items.
 */
package invoices

data class InvoicesData(
    val page: Int,
    val per: Int,
    val total: Int,
    val data: List<InvoicesItemData>
)
