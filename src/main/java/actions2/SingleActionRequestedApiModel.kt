package actions2

import actions.SingleActionRequested
import app.error.model.PresentationStyle
import com.google.gson.annotations.SerializedName

data class SingleActionRequestedApiModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("message")
    val message: String,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("error_style")
    val errorStyle: String?,
    @SerializedName("track_id")
    val trackId: String?,
    @SerializedName("custom_action")
    val action: ActionOptionApiModel,
) {
    /**
     * Unlike the ActionRequested mapping, imageUrl is copied without withGravatarNotFound, and the
     * nullable error_style string is resolved by PresentationStyle.fromStyle.
     */
    fun toDomain(): SingleActionRequested = SingleActionRequested(
        title = this.title,
        message = this.message,
        imageUrl = this.imageUrl,
        errorStyle = PresentationStyle.fromStyle(this.errorStyle),
        trackId = this.trackId,
        action = this.action.toDomainOption(),
    )
}
