/*
 * Holds the four icon URLs an asset selector uses, read by Gson from the default, details,
 * disabled and focus keys, and copies them unchanged into the domain AssetIconSelector.
 */
package asset.api.model

import com.cydaza.movo.domain.configuration.AssetIconSelector
import com.google.gson.annotations.SerializedName

data class AssetIconSelectorApiModel(
    @SerializedName("default")
    private val defaultUrl: String,
    @SerializedName("details")
    private val detailsUrl: String,
    @SerializedName("disabled")
    private val disabledUrl: String,
    @SerializedName("focus")
    private val focusUrl: String
) {
    fun toAssetIconSelector() = AssetIconSelector(
        defaultUrl = defaultUrl,
        detailsUrl = detailsUrl,
        disabledUrl = disabledUrl,
        focusUrl = focusUrl
    )
}
