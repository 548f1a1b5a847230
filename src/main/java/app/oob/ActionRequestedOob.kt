package app.oob

import actions.ActionRequested
import app.util.withGravatarNotFound
import com.google.gson.annotations.SerializedName

class ActionRequestedOob(

    @SerializedName("image_url")
    private var imageUrl: String?,

    @SerializedName("title")
    private var title: String?,

    @SerializedName("message")
    private var message: String,

    @SerializedName("highlight_message")
    private var highlightMessage: String?,

    @SerializedName("track_id")
    private var trackId: String,

    @SerializedName("actions")
    private var actions: List<ActionOptionOob>
) {

    /**
     * The image URL passes through withGravatarNotFound only when it is non-null, and a null URL
     * stays null. The actions keep their JSON order.
     */
    fun toDomain(): ActionRequested {
        return ActionRequested(
            imageUrl?.withGravatarNotFound(),
            title,
            message,
            highlightMessage,
            trackId,
            actions.map { it.toDomain() }
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionRequestedOob) return false

        if (imageUrl != other.imageUrl) return false
        if (title != other.title) return false
        if (message != other.message) return false
        if (highlightMessage != other.highlightMessage) return false
        if (trackId != other.trackId) return false
        // List equality compares the options pairwise in order, using ActionOptionOob.equals, so
        // the same options in a different order are not equal.
        if (actions != other.actions) return false

        return true
    }

    override fun hashCode(): Int {
        // imageUrl, title and highlightMessage may be null, and each contributes 0 to the hash in
        // that case.
        var result = imageUrl.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + highlightMessage.hashCode()
        result = 31 * result + trackId.hashCode()
        result = 31 * result + actions.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionRequestedOob(imageUrl=$imageUrl, title=$title, message=$message, highlightMessage=$highlightMessage, trackId=$trackId, actions=$actions)"
    }
}
