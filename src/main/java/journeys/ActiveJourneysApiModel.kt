package journeys

import app.journey.api.MovoJourneyApiModel
import com.google.gson.annotations.SerializedName

/**
 * Nullable because the asset_sharing key may be absent from the response.
 */
data class ActiveJourneysApiModel(
    @SerializedName("asset_sharing")
    val journeys: List<MovoJourneyApiModel>?,
)
