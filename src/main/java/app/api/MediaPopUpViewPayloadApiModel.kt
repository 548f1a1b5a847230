/*
 * Serializes the viewing of a media pop-up as an analytics payload built from a
 * MediaPopupViewPayload. It carries the campaign, screen, creative, slug, journey and
 * interactivity fields, and its field set and JSON keys are the same as those of the two tap
 * payloads.
 */
package app.api

import analytics.DomainModel
import analytics.impl.ApiModel
import app.tracking.payload.MediaPopupViewPayload
import com.google.gson.annotations.SerializedName

/**
 * slug goes out as campaign_slug and isInteractive as is_interactive, while the other properties
 * keep their snake_case names.
 */
data class MediaPopUpViewPayloadApiModel(
        @SerializedName("campaign_id") private val campaignId: String,
        @SerializedName("screen_displayed") private val screenDisplayed: String,
        @SerializedName("creative") private val creative: String,
        @SerializedName("campaign_slug") private val slug: String,
        @SerializedName("journey_id") private val journeyId: String,
        @SerializedName("is_interactive") private val isInteractive: Boolean
) : ApiModel {
  companion object {
    /**
     * The is check smart-casts domainModel, so the fields below are read straight from the
     * payload. Null falls through to the else branch.
     */
    fun fromDomainModel(domainModel: DomainModel?): ApiModel =
            if (domainModel is MediaPopupViewPayload) {
              MediaPopUpViewPayloadApiModel(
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
    return "MediaPopUpViewPayloadApiModel(campaignId=$campaignId, screenDisplayed=$screenDisplayed, creative=$creative, slug=$slug, journeyId=$journeyId, isInteractive=$isInteractive)"
  }
}
