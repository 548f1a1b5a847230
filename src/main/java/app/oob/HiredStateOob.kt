/*
 * Hired state payload with two optional flags: suggested pickup point and sharing of the rider
 * location.
 */
package app.oob

import com.google.gson.annotations.SerializedName

data class HiredStateOob(
        @SerializedName("from_suggested_pickup_point") val fromSuggestedPickupPoint: Boolean? = null,
        @SerializedName("share_rider_location") val shareLocation: Boolean? = null
): OobPayload
