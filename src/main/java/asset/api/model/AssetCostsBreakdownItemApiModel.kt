/*
 * Converts one cost breakdown line from its Gson fields into the domain AssetCostsBreakdownItem,
 * once for each breakdown entry of AssetCostsApiModel.
 */
package asset.api.model

import com.cydaza.movo.domain.configuration.AssetCostsBreakdownItem
import com.google.gson.annotations.SerializedName
import pricing.api.InfoAlertApiModel

data class AssetCostsBreakdownItemApiModel(
    @SerializedName("description")
    private val description: String,
    @SerializedName("formatted_cost")
    private val formattedCost: String,
    @SerializedName("info_alert")
    private val infoAlert: InfoAlertApiModel?,
) {
    /**
     * When info_alert is absent from the JSON, infoAlert stays null.
     */
    fun toAssetCostsBreakdownItem() = AssetCostsBreakdownItem(
        description = description,
        formattedCost = formattedCost,
        infoAlert = infoAlert?.toInfoAlert(),
    )
}
