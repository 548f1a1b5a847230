/*
 * Turns an EstimationEventPayload into the serialized estimation event. Products become ranked
 * EstimationApiModel entries, stops are converted by toJourneyStops, and the timestamp is
 * formatted to a string. Instances are built through the companion factory, which rejects any
 * other payload type.
 */
package app.api

import analytics.DomainModel
import analytics.impl.ApiModel
import app.journey8.JourneyStop
import app.journey8.toJourneyStops as toStops
import app.tracking.payload.EstimationEventPayload
import app.util.DateFormatter.formatTimestamp
import com.google.gson.annotations.SerializedName

data class EstimationEventPayloadApiModel(
        @SerializedName("estimations") private val estimations: List<EstimationApiModel>,
        @SerializedName("stops") private val stops: List<JourneyStop?>,
        @SerializedName("group_id") private val groupId: String?,
        @SerializedName("timestamp") private val timestamp: String,
        @SerializedName("type") private val type: String,
        @SerializedName("user_id") private val userId: String) : ApiModel {
  companion object {
    fun fromDomainModel(domainModel: DomainModel?): ApiModel {
      return if (domainModel !is EstimationEventPayload) {
        throw IllegalArgumentException("incorrect domain model")
      } else {
        // groupId comes only from the first product, so it is null when the product list is empty
        // or that product has no groupId. toList turns each converted collection into the List
        // that the fields require.
        EstimationEventPayloadApiModel(
                domainModel.products.toEstimations(domainModel.selectedId).toList(),
                domainModel.stops.toStops().toList(),
                domainModel.products.firstOrNull()?.groupId,
                formatTimestamp(domainModel.timeStamp),
                domainModel.type,
                domainModel.userId
        )
      }
    }
  }

  override fun toString(): String {
    return "EstimationEventPayloadApiModel(estimations=$estimations, stops=$stops, groupId=$groupId, timestamp=$timestamp, type=$type, userId=$userId)"
  }
}
