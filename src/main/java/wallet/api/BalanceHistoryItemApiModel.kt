package wallet.api

import app.balance.BalanceHistoryItem
import app.balance.MovementType
import com.google.gson.annotations.SerializedName

data class BalanceHistoryItemApiModel(
    @SerializedName("order_id") private var orderId: String?,
    @SerializedName("description") private var description: String,
    @SerializedName("formatted_amount") private var formattedAmount: String,
    @SerializedName("icon_url") private var iconUrl: String,
    @SerializedName("created_at") private var createdAt: String,
    @SerializedName("type") private var type: String
) {

    /**
     * A null order id becomes an empty string. The raw type string goes through MovementType.fromName,
     * and MovementsApiModel drops items that end up UNKNOWN.
     */
    internal fun toDomain(): BalanceHistoryItem =
        BalanceHistoryItem(
            orderId = orderId.orEmpty(),
            description = description,
            formattedAmount = formattedAmount,
            iconUrl = iconUrl,
            createdAt = createdAt,
            type = MovementType.fromName(type)
        )

}
