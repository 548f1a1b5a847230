package app.rider.state

import com.google.gson.annotations.SerializedName

/**
 * The active journeys' states, as GET states/active returns them.
 */
data class ActiveStatesApiModel(
    @SerializedName("items") val items: List<StateApiModel>
)

typealias StateListEnvelope = ActiveStatesApiModel
