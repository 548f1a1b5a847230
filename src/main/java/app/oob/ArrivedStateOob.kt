/*
 * Holds the arrived-state payload read by Gson: a waiting-time text and two optional flags. It is
 * one of the OobPayload types and compares by all three fields.
 */
package app.oob

import com.google.gson.annotations.SerializedName

class ArrivedStateOob(

    @SerializedName("waiting_time_text")
    var waitingTimeText: String,

    @SerializedName("from_suggested_pickup_point")
    var fromSuggestedPickupPoint: Boolean?,

    @SerializedName("share_rider_location")
    var shareLocation: Boolean?
): OobPayload {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArrivedStateOob) return false

        if (waitingTimeText != other.waitingTimeText) return false
        // Nullable Booleans are compared as they stand, so a missing flag (null) is not equal to
        // false.
        if (fromSuggestedPickupPoint != other.fromSuggestedPickupPoint) return false
        if (shareLocation != other.shareLocation) return false

        return true
    }

    override fun hashCode(): Int {
        var result = waitingTimeText.hashCode()
        // A null flag hashes to 0, while true and false hash to fixed non-zero values, so null and
        // false also hash differently.
        result = 31 * result + fromSuggestedPickupPoint.hashCode()
        result = 31 * result + shareLocation.hashCode()
        return result
    }

    override fun toString(): String {
        return "ArrivedStateOob(waitingTimeText=$waitingTimeText, fromSuggestedPickupPoint=$fromSuggestedPickupPoint, shareLocation=$shareLocation)"
    }

}
