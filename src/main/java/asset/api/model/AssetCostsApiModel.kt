/*
 * Holds the cost payload Gson reads for an asset and converts it into the domain
 * AssetAdditionalCosts. The two formatted strings pass through unchanged, and each breakdown entry
 * is converted by its own model.
 */
package asset.api.model

import com.cydaza.movo.domain.configuration.AssetAdditionalCosts
import com.google.gson.annotations.SerializedName

data class AssetCostsApiModel(
    @SerializedName("formatted_selection_cost")
    private val formattedSelectionCost: String,
    @SerializedName("formatted_booking_cost")
    private val formattedBookingCost: String,
    @SerializedName("breakdown")
    private val breakdown: List<AssetCostsBreakdownItemApiModel>,
)  {
    fun toAssetAdditionalCosts() = AssetAdditionalCosts(
        formattedSelectionCost = formattedSelectionCost,
        formattedBookingCost = formattedBookingCost,
        breakdownItems = breakdown.map {
            // Because map keeps list order, the breakdown items stay in the order the JSON lists
            // them.
            it.toAssetCostsBreakdownItem()
        }
    )
}
