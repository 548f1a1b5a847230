/*
 * Has the same six fields as MediaAdTapEventPayload but is a separate type, so its generated
 * equals never matches that class.
 */
package app.tracking.payload

import analytics.DomainModel

data class MediaPopUpLinkTapEventPayload(
  val campaignId: String,
  val screenDisplayed: String,
  val creative: String,
  val slug: String,
  val journeyId: String,
  val isInteractive: Boolean
) : DomainModel
