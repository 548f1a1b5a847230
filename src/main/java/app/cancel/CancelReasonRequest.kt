package app.cancel

import com.google.gson.annotations.SerializedName

/**
 * The reason the rider picked, sent when cancelling.
 */
data class CancelReasonRequest(
    @SerializedName("reason_id") val reasonId: String
)
