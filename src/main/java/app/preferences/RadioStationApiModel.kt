/*
 * Gson-mapped radio station entry sent and received inside user preferences.
 */
package app.preferences

import com.google.gson.annotations.SerializedName

data class RadioStationApiModel(
    @SerializedName("region_id") val regionId: String,
    @SerializedName("name") val name: String,
    @SerializedName("frequency") val frequency: String
)
