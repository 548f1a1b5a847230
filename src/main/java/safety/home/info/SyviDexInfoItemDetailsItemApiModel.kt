/*
 * Gson model of one detail entry, whose bullets JSON array is read as a list of AuthModel values.
 */
package safety.home.info

import com.google.gson.annotations.SerializedName

data class SyviDexInfoItemDetailsItemApiModel(
    @SerializedName("image") val image: String,
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String,
    @SerializedName("color") val color: String,
    @SerializedName("bullets") val bullets: List<AuthModel>
)
