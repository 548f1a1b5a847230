package wallet.api

import app.balance.RechargeOption
import com.google.gson.annotations.SerializedName

data class RechargeOptionApiModel(
    @SerializedName("id") private var id: String,
    @SerializedName("cost_amount_formatted") private var costAmountFormatted: String,
    @SerializedName("gift_amount_formatted") private var giftAmountFormatted: String,
    @SerializedName("gift_label") private var giftLabel: String,
    @SerializedName("final_balance_formatted") private var finalBalanceFormatted: String,
    @SerializedName("cost_amount") private var costAmount: Float,
    @SerializedName("currency_code") private var currencyCode: String
) {

    /**
     * isSelected compares this id with the response's default id by string equality. With
     * defaultSelectedId "opt2", only the option whose id is "opt2" is selected, and duplicate ids
     * would all be selected. The other fields pass through unchanged.
     */
    internal fun toDomain(defaultSelectedId: String): RechargeOption =
        RechargeOption(
            id = id,
            costAmountFormatted = costAmountFormatted,
            giftAmountFormatted = giftAmountFormatted,
            giftLabel = giftLabel,
            finalBalanceFormatted = finalBalanceFormatted,
            isSelected = id.equals(defaultSelectedId),
            costAmount = costAmount,
            currencyCode = currencyCode
        )

}
