/*
 * Tip option read by Gson, with the amount kept as unparsed text.
 */
package app.rating

import com.google.gson.annotations.SerializedName
import rating4.TipAmountModel

/**
 * One tip option offered for a journey.
 */
data class TipOptionApiModel(
    @SerializedName("amount") private val amount: String,
    @SerializedName("label") private val label: String,
    @SerializedName("kind") private val kind: String
) {
    /**
     * A new TipAmountModel on each read, from amount, label and kind.
     */
    val tipAmount: TipAmountModel
        get() = TipAmountModel(amount, label, kind)
}
