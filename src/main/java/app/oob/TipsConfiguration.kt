/*
 * Turns the tip settings payload into a TipConfiguration. Each allowed amount becomes a chip
 * through TipOob.toOption, and the title, subtitle and consolidated flag are passed through
 * unchanged.
 */
package app.oob

import com.google.gson.annotations.SerializedName
import tips2.TipConfiguration

data class TipsConfiguration(
        @SerializedName("allowed_amounts") var tips: List<TipOob>,
        @SerializedName("selected_amount") var selectedAmount: Int?,
        @SerializedName("consolidated") var isTipConsolidated: Boolean,
        @SerializedName("title") var title: String,
        @SerializedName("subtitle") var description: String
) {
    fun toTipsConfig(): TipConfiguration {
        // Each chip is checked against the same selectedAmount, so chips keep the order of
        // allowed_amounts, and every amount equal to the selection is marked.
        val allowedAmounts = tips.map { it.toOption(selectedAmount) }
        return TipConfiguration(title, description, allowedAmounts, isTipConsolidated)
    }
}
