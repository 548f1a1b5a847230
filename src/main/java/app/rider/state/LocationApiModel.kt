/*
 * Gson model of a located point: required Coordinates plus optional bearing and accuracy, which
 * are null when absent from the JSON.
 */
package app.rider.state

import app.geo.Coordinates
import com.google.gson.annotations.SerializedName

data class LocationApiModel(
        @SerializedName("point")
        var point: Coordinates,
        @SerializedName("bearing")
        var bearing: Double? = null,
        @SerializedName("accuracy")
        var accuracy: Double? = null
)
