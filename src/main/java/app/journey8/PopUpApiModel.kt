package app.journey8

import app.journey3.GarraNexPopUp
import com.google.gson.annotations.SerializedName

/**
 * The pop-up the server asks to show when a journey can't be created.
 */
data class PopUpApiModel(
    @SerializedName("title") val title: String?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("deep_link") val deepLink: String?,
    @SerializedName("action_text") val actionText: String?
) {
    fun toDomain() = GarraNexPopUp(title, imageUrl, message, deepLink, actionText)
}
