/*
 * Maps a JourneyRegionPayload to a JSON body that holds its journey and region ids, both nullable.
 * The factory throws IllegalArgumentException for null or any other payload type.
 */
package app.api

import analytics.DomainModel
import analytics.impl.ApiModel
import app.tracking.payload.JourneyRegionPayload
import com.google.gson.annotations.SerializedName

data class ShareLocationEventPayloadApiModel(
    @SerializedName("journey_id")
    val journeyId: String?,
    @SerializedName("region_id")
    val regionId: String?
) : ApiModel {
    companion object Factory {
        fun fromDomainModel(domainModel: DomainModel?): ApiModel {
            if (domainModel == null || domainModel !is JourneyRegionPayload) {
                throw java.lang.IllegalArgumentException("incorrect domain model")
            }
            // The arguments are positional: journey id first, then region id.
            return ShareLocationEventPayloadApiModel(domainModel.journeyId, domainModel.regionId)
        }
    }
}
