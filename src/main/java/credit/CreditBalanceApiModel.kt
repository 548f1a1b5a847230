package credit

import com.google.gson.annotations.SerializedName

/**
 * The balance object of the credit response; Gson fills these fields.
 */
class CreditBalanceApiModel {
    @field:SerializedName("amount") private var amount = 0f
    @field:SerializedName("formatted_amount") private var formattedAmount: String? = null
    @field:SerializedName("currency") private var currency: String? = null

    fun amount() = amount

    fun formattedAmount() = formattedAmount

    fun currency() = currency
}
