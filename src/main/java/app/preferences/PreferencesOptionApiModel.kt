package app.preferences

import com.google.gson.annotations.SerializedName

/**
 * One option of a preference option group.
 */
data class PreferencesOptionApiModel(
    @SerializedName("key") var key: String,
    @SerializedName("name") var name: String
)
