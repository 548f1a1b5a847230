/*
 * Gson-mapped preference group from the API, with a key, a display name and its options.
 */
package app.preferences

import com.google.gson.annotations.SerializedName

data class PreferencesOptionsApiModel(
    @SerializedName("key") var key: String,
    @SerializedName("name") var name: String,
    @SerializedName("options") var options: List<PreferencesOptionApiModel>
)
