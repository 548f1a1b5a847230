/*
 * Gson model of an asset hint read from icon_url, title and subtitle, which toAssetHint copies
 * unchanged into the domain AssetHint.
 */
package asset.api.model

import com.cydaza.movo.domain.configuration.AssetHint
import com.google.gson.annotations.SerializedName

data class AssetHintApiModel(
    @SerializedName("icon_url")
    private val iconUrl: String,
    @SerializedName("title")
    private val title: String,
    @SerializedName("subtitle")
    private val subtitle: String
) {
    fun toAssetHint() = AssetHint(
        iconUrl = iconUrl,
        title = title,
        subtitle = subtitle
    )
}
