/*
 * Gson model of one page of internal invoices with its paging counters.
 */
package app.company

import app.company3.InternalInvoicesData
import com.google.gson.annotations.SerializedName

data class MyCompanyInvoicesInternalInvoices(
    @SerializedName("page")
    private var page: Int,
    @SerializedName("per")
    private var per: Int,
    @SerializedName("total")
    private var total: Int,
    @SerializedName("data")
    private var data: List<MyCompanyInvoicesItemApiModel>
) {
    /**
     * Counters copy unchanged; items convert in order, so empty data gives an empty list.
     */
    fun toDomain() = InternalInvoicesData(
        page,
        per,
        total,
        data.map { it.toDomain() })
}
