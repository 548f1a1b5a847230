package zensaro

import com.google.gson.annotations.SerializedName

/**
 * The label search response: the options that match the query, in the server's order.
 */
data class AssetMatcher(
    @SerializedName("options") val options: List<GarneViaOptionApiModel>
)
