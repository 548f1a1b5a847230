/*
 * Sends a journey id and a list of accessibility device options as an analytics payload serialized
 * by Gson. Instances are built from an AccessibilityDeviceOptionsPayload by the companion factory.
 */
package app.api

import analytics.DomainModel
import analytics.impl.ApiModel
import app.tracking.payload.AccessibilityDeviceOptionsPayload
import com.google.gson.annotations.SerializedName

data class AccessibilityDeviceOptionsEventPayloadApiModel(@SerializedName("journey_id") private val journeyId: String,
                                                          @SerializedName("options") private val options: List<String>) : ApiModel {
  companion object {
    /**
     * Null or any other DomainModel subtype fails the type check and throws
     * IllegalArgumentException.
     */
    fun fromDomainModel(domainModel: DomainModel?): ApiModel =
        if (domainModel is AccessibilityDeviceOptionsPayload) {
          AccessibilityDeviceOptionsEventPayloadApiModel(domainModel.journeyId, domainModel.options)
        } else {
          throw IllegalArgumentException("incorrect domain model")
        }
  }

  override fun toString(): String {
    return "AccessibilityDeviceOptionsEventPayloadApiModel(journeyId=$journeyId, options=$options)"
  }
}
