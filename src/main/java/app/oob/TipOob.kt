/*
 * One allowed tip amount with its display text. toOption turns it into a TipChip that is marked
 * selected when its amount matches the chosen one.
 */
package app.oob

import com.google.gson.annotations.SerializedName
import tips2.TipChip

data class TipOob(
        @SerializedName("amount") var value: Int,
        @SerializedName("amount_formatted") var valueFormatted: String
) {
    fun toOption(amountSelected: Int?): TipChip {
        // A null selection marks no chip as selected; with amountSelected 5, only a tip whose
        // value is 5 is selected.
        return TipChip(value, valueFormatted, if (amountSelected == null) false else value == amountSelected)
    }
}
