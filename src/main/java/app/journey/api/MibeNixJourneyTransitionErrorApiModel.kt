package app.journey.api

import app.journey.state.TransitionError
import com.google.gson.annotations.SerializedName

data class MibeNixJourneyTransitionErrorApiModel(
        @SerializedName("title") val title: String,
        @SerializedName("subtitle") val subtitle: String,
        @SerializedName("image_url") val image: String,
        @SerializedName("action_text") val actionText: String,
        @SerializedName("id") val id: String?
) {
    /**
     * The arguments are positional, so their order must match TransitionError's constructor.
     */
    fun toDomain() = TransitionError(
            title,
            subtitle,
            image,
            actionText,
            id
    )
}
