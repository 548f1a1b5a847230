/*
 * Serializes a tap on a link inside a media pop-up, taking six campaign and journey values from a
 * MediaPopUpLinkTapEventPayload. Its fields and JSON keys match MediaAdTapEventPayloadApiModel, so
 * only the source payload type and this class tell the two events apart.
 */
package app.api

import analytics.DomainModel
import analytics.impl.ApiModel
import app.tracking.payload.MediaPopUpLinkTapEventPayload
import com.google.gson.annotations.SerializedName

data class MediaPopUpLinkTapPayloadApiModel(
        @SerializedName("campaign_id") private val campaignId: String,
        @SerializedName("screen_displayed") private val screenDisplayed: String,
        @SerializedName("creative") private val creative: String,
        @SerializedName("campaign_slug") private val slug: String,
        @SerializedName("journey_id") private val journeyId: String,
        @SerializedName("is_interactive") private val isInteractive: Boolean
) : ApiModel {
  companion object {
    /**
     * Throws IllegalArgumentException for null or any other payload type, so callers have to
     * dispatch on the payload class before calling this.
     */
    fun fromDomainModel(domainModel: DomainModel?): ApiModel =
            if (domainModel is MediaPopUpLinkTapEventPayload) {
              MediaPopUpLinkTapPayloadApiModel(
                      domainModel.campaignId,
                      domainModel.screenDisplayed,
                      domainModel.creative,
                      domainModel.slug,
                      domainModel.journeyId,
                      domainModel.isInteractive
              )
            } else {
              throw IllegalArgumentException("incorrect domain model")
            }
  }

  override fun toString(): String {
    return "MediaPopUpLinkTapPayloadApiModel(campaignId=$campaignId, screenDisplayed=$screenDisplayed, creative=$creative, slug=$slug, journeyId=$journeyId, isInteractive=$isInteractive)"
  }
}
