/*
 * Holds campaign, screen, creative, slug and journey strings plus an interactivity flag as one
 * DomainModel record.
 */
package app.tracking.payload

import analytics.DomainModel

data class MediaAdTapEventPayload(
  val campaignId: String,
  val screenDisplayed: String,
  val creative: String,
  val slug: String,
  val journeyId: String,
  val isInteractive: Boolean
) : DomainModel
