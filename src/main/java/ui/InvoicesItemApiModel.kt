/*
 * Gson model of one invoice row; the JSON key number_of_sales maps to numberOfSales, and the
 * nested total has its own model.
 */
package ui

import com.google.gson.annotations.SerializedName
import invoices.InvoicesItemData

data class InvoicesItemApiModel(
    @SerializedName("id") private val id: String,
    @SerializedName("number_of_sales") private val numberOfSales: Int,
    @SerializedName("date") private val date: String,
    @SerializedName("code") private val code: String,
    @SerializedName("total") private val total: InvoicesItemTotalApiModel,
){
    /**
     * The date is passed on as the raw string from JSON; it is not parsed here.
     */
    fun toDomain() = InvoicesItemData(id, numberOfSales, date, code, total.toDomain())
}
