/*
 * Gson model of a driver: id, name, avatar URL and phone number are declared non-null, while the
 * drop-off count (kept as a string) and the map of preference flags default to null.
 */
package app.rider.state

import com.google.gson.annotations.SerializedName

data class DriverApiModel(
        @SerializedName("id")
        var id: String,
        @SerializedName("name")
        var name: String,
        @SerializedName("avatar_url")
        var avatarURL: String,
        @SerializedName("phone_number")
        var phoneNumber: String,
        @SerializedName("total_dropoffs")
        var dropOffCount: String? = null,
        @SerializedName("preferences")
        var preferences: HashMap<String, Boolean>? = null
)
