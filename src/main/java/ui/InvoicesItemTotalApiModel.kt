/*
 * Gson model of an invoice amount that keeps the server's formatted text next to the currency and
 * numeric amount.
 */
package ui

import com.google.gson.annotations.SerializedName
import invoices.InvoicesItemTotalData

data class InvoicesItemTotalApiModel(
    @SerializedName("formatted") private val formatted: String,
    @SerializedName("currency") private val currency: String,
    @SerializedName("amount") private val amount: Float,
    ) {
    /**
     * Passes all three values through unchanged.
     */
    fun toDomain() = InvoicesItemTotalData(formatted, currency, amount)
}
