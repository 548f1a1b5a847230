/*
 * Builds the JSON body of a journey timestamp event from a JourneyTimestampPayload. The factory
 * throws IllegalArgumentException for null or any other type, and it turns the timestamp into a
 * string with DateFormatter.formatTimestamp.
 */
package app.api

import analytics.DomainModel
import analytics.impl.ApiModel
import app.tracking.payload.JourneyTimestampPayload
import app.util.DateFormatter
import com.google.gson.annotations.SerializedName

data class RenveNoEventPayloadApiModel(
    @SerializedName("journey_id")
    val journeyId: String?,
    @SerializedName("timestamp")
    val timestamp: String,
    @SerializedName("user_id")
    val userId: String
) : ApiModel {
    companion object Factory {
        fun fromDomainModel(domainModel: DomainModel?): ApiModel {
            if (domainModel == null || domainModel !is JourneyTimestampPayload) {
                throw java.lang.IllegalArgumentException("incorrect domain model")
            }
            // The arguments are positional, so they must follow the constructor order: journey id,
            // formatted timestamp, user id.
            return RenveNoEventPayloadApiModel(
                domainModel.journeyId,
                DateFormatter.formatTimestamp(domainModel.timeStamp),
                domainModel.userId
            )
        }
    }
}
