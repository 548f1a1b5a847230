/*
 * Holds an invitation's money value as Gson reads it: a currency code, an integer amount and a
 * display string. Only formatted can be read from outside the class.
 */
package app.user

import com.google.gson.annotations.SerializedName

class InvitationValueApiModel(@SerializedName("currency") private val currency: String,
                                       @SerializedName("amount") private val amount: Int,
                                       @SerializedName("formatted") val formatted: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InvitationValueApiModel) return false

        if (currency != other.currency) return false
        if (amount != other.amount) return false
        if (formatted != other.formatted) return false

        return true
    }

    override fun hashCode(): Int {
        var result = currency.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + formatted.hashCode()
        return result
    }

    /**
     * Prints amount under the label value and formatted under valueFormatted, so this text does
     * not match the JSON keys.
     */
    override fun toString(): String {
        return "InvitationValueApiModel(currency=$currency, value=$amount, valueFormatted=$formatted)"
    }
}
