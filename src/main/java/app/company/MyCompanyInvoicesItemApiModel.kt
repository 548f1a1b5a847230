package app.company

import app.company3.InvoiceItemData
import com.google.gson.annotations.SerializedName

data class MyCompanyInvoicesItemApiModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("number_of_sales")
    val numberOfSales: Int,
    @SerializedName("date")
    val date: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("total")
    val total: MyCompanyInvoicesItemTotalApiModel
) {
    fun toDomain() =
        InvoiceItemData(
            id = id,
            numberOfSales = numberOfSales,
            date = date,
            code = code,
            total = total.toDomain()
        )
}
