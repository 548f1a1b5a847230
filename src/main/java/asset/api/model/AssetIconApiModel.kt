/*
 * Gson model of an asset's three icon URLs (selected, unselected and booked), which toAssetIcon
 * copies field for field into the domain AssetIcon.
 */
package asset.api.model

import com.cydaza.movo.domain.configuration.AssetIcon
import com.google.gson.annotations.SerializedName

data class AssetIconApiModel(
    @SerializedName("selected")
    private val selectedUrl: String,
    @SerializedName("unselected")
    private val unselectedUrl: String,
    @SerializedName("booked")
    private val bookedUrl: String
) {
    fun toAssetIcon() = AssetIcon(
        selectedUrl = selectedUrl,
        unselectedUrl = unselectedUrl,
        bookedUrl = bookedUrl
    )
}
