/*
 * Gson model of the invoices response; toInvoices turns it into domain InvoicesData.
 */
package app.company

import app.company3.InvoicesData
import com.google.gson.annotations.SerializedName

data class MyCompanyInvoicesApiModel(
    @SerializedName("external_invoices_url")
    private var externalInvoicesUrl: String?,
    @SerializedName("internal_invoices")
    private var internalInvoices: MyCompanyInvoicesInternalInvoices?
) {
    /**
     * Absent internal invoices pass through as null.
     */
    fun toInvoices() = InvoicesData(externalInvoicesUrl, internalInvoices?.toDomain())
}
