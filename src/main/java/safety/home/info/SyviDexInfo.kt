package safety.home.info

import com.google.gson.annotations.SerializedName

/**
 * The safety info endpoint's body: its items in the order they are shown.
 */
data class SyviDexInfo(
    @SerializedName("items") val items: List<SyviDexInfoItemApiModel>
)
