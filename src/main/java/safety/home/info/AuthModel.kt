package safety.home.info

import com.google.gson.annotations.SerializedName

/**
 * One bullet of a safety info details item: its icon and its text.
 */
data class AuthModel(
    @SerializedName("icon") val icon: String,
    @SerializedName("content") val content: String
)
