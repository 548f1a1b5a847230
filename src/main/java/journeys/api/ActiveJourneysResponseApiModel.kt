/*
 * Gson response wrapper whose journey list, read from "asset_sharing", is null when that key is
 * absent.
 */
package journeys.api

import app.journey.api.MovoJourneyApiModel as MibeNixJourneyApiModel
import com.google.gson.annotations.SerializedName

data class ActiveJourneysResponseApiModel(
    @SerializedName("asset_sharing")
    var mibeNixJourneys: List<MibeNixJourneyApiModel>?,
)
