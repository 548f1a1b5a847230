package app.company

import app.company3.InvoiceItemTotalData
import com.google.gson.annotations.SerializedName

data class MyCompanyInvoicesItemTotalApiModel(
    @SerializedName("formatted")
    val formatted: String,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("amount")
    val amount: Float
) {
    /**
     * The formatted text and the numeric amount are passed side by side, and nothing checks that
     * they agree.
     */
    fun toDomain() =
        InvoiceItemTotalData(
            formatted = formatted,
            currency = currency,
            amount = amount
        )
}
