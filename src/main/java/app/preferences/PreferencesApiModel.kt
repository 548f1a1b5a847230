/*
 * Gson-mapped request and response body for user preferences, where each SerializedName gives the
 * JSON key for its property.
 */
package app.preferences

import com.google.gson.annotations.SerializedName

data class PreferencesApiModel(
    @SerializedName("music") val music: String?,
    @SerializedName("call") val call: String?,
    @SerializedName("ac") val ac: String?,
    @SerializedName("open_door") val openDoor: String?,
    @SerializedName("radio_stations") val radioStations: List<RadioStationApiModel>,
    @SerializedName("other") val other: String?
)
