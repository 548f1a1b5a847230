/*
 * Serializes a tap on a media ad as an analytics payload. It takes the campaign, screen, creative,
 * slug, journey and interactivity values one-to-one from a MediaAdTapEventPayload. The companion
 * factory is the entry point, and it accepts no other payload type.
 */
package app.api

import analytics.DomainModel
import analytics.impl.ApiModel
import app.tracking.payload.MediaAdTapEventPayload
import com.google.gson.annotations.SerializedName

/**
 * slug is written under campaign_slug, and every other property maps to its own snake_case key.
 */
data class MediaAdTapEventPayloadApiModel(
        @SerializedName("campaign_id") private val campaignId: String,
        @SerializedName("screen_displayed") private val screenDisplayed: String,
        @SerializedName("creative") private val creative: String,
        @SerializedName("campaign_slug") private val slug: String,
        @SerializedName("journey_id") private val journeyId: String,
        @SerializedName("is_interactive") private val isInteractive: Boolean
) : ApiModel {
  companion object {
    fun fromDomainModel(domainModel: DomainModel?): ApiModel =
            if (domainModel is MediaAdTapEventPayload) {
              MediaAdTapEventPayloadApiModel(
                      domainModel.campaignId,
                      domainModel.screenDisplayed,
                      domainModel.creative,
                      domainModel.slug,
                      domainModel.journeyId,
                      domainModel.isInteractive
              )
            } else {
              // Null or any other DomainModel subtype ends here as an IllegalArgumentException.
              throw IllegalArgumentException("incorrect domain model")
            }
  }

  override fun toString(): String {
    return "MediaAdTapEventPayloadApiModel(campaignId=$campaignId, screenDisplayed=$screenDisplayed, creative=$creative, slug=$slug, journeyId=$journeyId, isInteractive=$isInteractive)"
  }
}
