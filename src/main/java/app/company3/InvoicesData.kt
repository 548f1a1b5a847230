/*
 * Bundles an optional external invoices URL with optional internal invoice data.
 */
package app.company3

data class MyCompanyInvoicesData(
    val externalInvoicesUrl: String?,
    val internalInvoices: MyCompanyInvoicesInternalInvoicesData?,
)

typealias InvoicesData = MyCompanyInvoicesData
