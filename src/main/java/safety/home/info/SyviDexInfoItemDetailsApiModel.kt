/*
 * Gson model of an item's detail page: a title block plus its list of detail entries.
 */
package safety.home.info

import com.google.gson.annotations.SerializedName

data class SyviDexInfoItemDetailsApiModel(
    @SerializedName("image") val image: String,
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String,
    @SerializedName("items") val items: List<SyviDexInfoItemDetailsItemApiModel>
)
