package ui

import com.google.gson.annotations.SerializedName
import invoices.InvoicesData

data class InvoicesApiModel(
    @SerializedName("page") private val page: Int,
    @SerializedName("per") private val per: Int,
    @SerializedName("total") private val total: Int,
    @SerializedName("data") private val data: List<InvoicesItemApiModel>,
) {
    /**
     * Converts each item in list order and keeps page, per and total unchanged.
     */
    fun toDomain() = InvoicesData(page, per, total, data.map { it.toDomain() })
}
