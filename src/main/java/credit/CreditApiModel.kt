/*
 * Gson model of the credit status response, turned into the domain CreditStatus by toCreditStatus.
 */
package credit

import com.cydaza.rider.domain.payment.credit.CreditStatus
import com.google.gson.annotations.SerializedName

class CreditApiModel {
    /**
     * Gson builds this class through its no-arg constructor, so any field missing from the JSON
     * keeps its initializer value of false or null.
     */
    @field:SerializedName("should_display") private var shouldDisplay = false
    @field:SerializedName("enabled") private var enabled = false
    @field:SerializedName("balance") private var balance: CreditBalanceApiModel? = null
    @field:SerializedName("wallet_id") private var walletId: String? = null

    /**
     * The zero check is true only when a balance is present and its amount is exactly 0. A missing
     * balance also gives a null formatted amount and an empty currency.
     */
    fun toCreditStatus() = CreditStatus(
        shouldDisplay,
        enabled,
        // False when there is no balance at all
        balance?.amount() == 0f,
        balance?.formattedAmount(),
        walletId,
        balance?.currency() ?: ""
    )
}
