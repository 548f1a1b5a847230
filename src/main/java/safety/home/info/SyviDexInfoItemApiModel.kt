/*
 * Gson model of one info item, where SerializedName maps JSON keys such as target_url to Kotlin
 * names; only targetUrl and details are declared nullable.
 */
package safety.home.info

import com.google.gson.annotations.SerializedName

data class SyviDexInfoItemApiModel(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: String,
    @SerializedName("image") val image: String,
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String,
    @SerializedName("color") val color: String,
    @SerializedName("target_url") val targetUrl: String?,
    @SerializedName("details") val details: SyviDexInfoItemDetailsApiModel?
)
