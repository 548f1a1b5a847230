package wallet.api

import app.balance.MovementType
import app.balance.MovementsData
import com.google.gson.annotations.SerializedName

data class MovementsApiModel(
    @SerializedName("page") private var page: Int,
    @SerializedName("pages") private var pages: Int,
    @SerializedName("items") private var items: List<BalanceHistoryItemApiModel>
) {

    /**
     * Items mapped to UNKNOWN are dropped, so a page can hold fewer items than the server sent.
     * The page numbers are passed on unchanged.
     */
    internal fun toDomain(): MovementsData =
        MovementsData(
            page = page,
            pages = pages,
            items = items.map(BalanceHistoryItemApiModel::toDomain)
                .filter { !it.type.equals(MovementType.UNKNOWN) }
        )

}
