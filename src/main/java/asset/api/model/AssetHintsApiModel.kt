/*
 * Converts the unlocked and pre-locked hint lists from Gson into AssetHints, mapping each entry in
 * order; the JSON key pre_locked becomes the domain field prelocked.
 */
package asset.api.model

import com.cydaza.movo.domain.configuration.AssetHints
import com.google.gson.annotations.SerializedName

data class AssetHintsApiModel(
    @SerializedName("unlocked")
    private val unlocked: List<AssetHintApiModel>,
    @SerializedName("pre_locked")
    private val preLocked: List<AssetHintApiModel>
) {
    fun toAssetHints() = AssetHints(
        unlocked = unlocked.map { it.toAssetHint() },
        prelocked = preLocked.map { it.toAssetHint() }
    )
}
