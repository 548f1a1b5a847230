/*
 * Holds a driver-cancellation payload read by Gson, with a title, a reason code, an optional
 * message and image, and a list of actions. It is one of the OobPayload types and compares by all
 * five fields.
 */
package app.oob

import com.google.gson.annotations.SerializedName

class DriverCancelOob(

    @SerializedName("title")
    var title: String,

    @SerializedName("message")
    var message: String?,

    @SerializedName("image_url")
    var imageUrl: String?,

    @SerializedName("reason_code")
    var reasonCode: String,

    @SerializedName("actions")
    var actions: List<DriverCancelOobAction>
): OobPayload {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DriverCancelOob) return false

        if (title != other.title) return false
        if (message != other.message) return false
        if (imageUrl != other.imageUrl) return false
        if (reasonCode != other.reasonCode) return false
        // The action lists are compared pairwise in order, using DriverCancelOobAction's own
        // equals.
        if (actions != other.actions) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // message and imageUrl may be null, and each adds 0 to the hash in that case.
        result = 31 * result + message.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + reasonCode.hashCode()
        result = 31 * result + actions.hashCode()
        return result
    }

    override fun toString(): String {
        return "DriverCancelOob(title=$title, message=$message, imageUrl=$imageUrl, reasonCode=$reasonCode, actions=$actions)"
    }

}
