/*
 * Gson fills the private reasonList from "reasons"; callers read reasons, which converts each
 * entry to a RiderCancelReason.
 */
package app.cancel

import com.google.gson.annotations.SerializedName
import rider.cancelreason.RiderCancelReason

/**
 * The cancel reasons offered for a journey.
 */
data class CancelReasonsResponse(
    @SerializedName("reasons") private val reasonList: List<CancelReasonApiModel>
) {
    /**
     * Rebuilt on every read, in server order, passing description before id.
     */
    val reasons: List<RiderCancelReason>
        get() = reasonList.map { RiderCancelReason(it.description, it.id) }
}

data class CancelReasonApiModel(
    @SerializedName("id") val id: String,
    @SerializedName("description") val description: String
)
