/*
 * Holds a state's vehicle as Gson reads it; when present, toRhState builds a domain Vehicle,
 * turning a null name or map icon URL into an empty string.
 */
package app.rider.state

import com.google.gson.annotations.SerializedName

data class VehicleApiModel(
        @SerializedName("name")
        var name: String?,

        @SerializedName("color")
        var color: String,

        @SerializedName("localized_color")
        var localizedColor: String,

        @SerializedName("plate")
        var plate: String,

        @SerializedName("license")
        var license: String?,

        @SerializedName("map_icon_url")
        var mapIconURL: String?,

        @SerializedName("icon_url")
        var iconURL: String
)
