package app.oob

import actions.ActionRequestedOption
import actions.ButtonStyle
import com.google.gson.annotations.SerializedName

class ActionOptionOob(

    @SerializedName("action_id")
    private var actionId: String,

    @SerializedName("track_id")
    private var trackId: String,

    @SerializedName("text")
    private var text: String,

    @SerializedName("style")
    private var style: String?
) {

    /**
     * Only actionId is passed by position; a null style still goes to ButtonStyle.fromKey.
     */
    fun toDomain(): ActionRequestedOption {
        return ActionRequestedOption(
            actionId,
            trackId = trackId,
            text = text,
            style = ButtonStyle.fromKey(style)
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionOptionOob) return false

        // Fields are compared in declaration order, and the first mismatch returns false. Two null
        // styles count as equal.
        if (actionId != other.actionId) return false
        if (trackId != other.trackId) return false
        if (text != other.text) return false
        if (style != other.style) return false

        return true
    }

    override fun hashCode(): Int {
        var result = actionId.hashCode()
        result = 31 * result + trackId.hashCode()
        result = 31 * result + text.hashCode()
        // style is nullable, and hashCode on a null reference gives 0, so an option with no style
        // still hashes without error.
        result = 31 * result + style.hashCode()
        return result
    }

    /**
     * Lists all four fields for logging, with a null style printed as "null".
     */
    override fun toString(): String {
        return "ActionOptionOob(actionId=$actionId, trackId=$trackId, text=$text, style=$style)"
    }
}
