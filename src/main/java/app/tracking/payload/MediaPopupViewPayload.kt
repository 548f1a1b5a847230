package app.tracking.payload

import analytics.DomainModel

/**
 * What a media pop-up view event tells: the campaign and creative shown, where and in which
 * journey.
 */
data class MediaPopupViewPayload(
  val campaignId: String,
  val screenDisplayed: String,
  val creative: String,
  val slug: String,
  val journeyId: String,
  val isInteractive: Boolean
) : DomainModel
