/*
 * Top-level secondary menu response read by Gson; toSecondaryMenu maps it, treating missing
 * hidden_items as empty and missing local_cache as true.
 */
package app.menu.secondary

import com.google.gson.annotations.SerializedName

data class MenuSecondaryItemsApiModel(
    @SerializedName("items") val items: List<MenuSecondaryItemApiModel>,
    @SerializedName("hidden_items") val hiddenItems: List<String>?,
    @SerializedName("banner") val banner: MenuSecondaryBannerApiModel?,
    @SerializedName("local_cache") val localCache: Boolean?
)
