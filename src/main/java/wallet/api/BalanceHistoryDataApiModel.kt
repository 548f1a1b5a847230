package wallet.api

import app.balance.BalanceHistoryData
import com.google.gson.annotations.SerializedName

data class BalanceHistoryDataApiModel(
    @SerializedName("current_balance_formatted") private var currentBalanceFormatted: String,
    @SerializedName("balance_expires_at") private var balanceExpiresAt: String?,
    @SerializedName("movements") private var movements: MovementsApiModel
) {

    /**
     * A missing expiry becomes an empty string, so BalanceHistoryData never receives null here.
     */
    internal fun toDomain(): BalanceHistoryData =
        BalanceHistoryData(
            currentBalanceFormatted = currentBalanceFormatted,
            balanceExpiresAt = balanceExpiresAt.orEmpty(),
            movements = movements.toDomain()
        )

}
