/*
 * Copies an ad impression field for field into the Gson model that trackImpression posts.
 */
package app.advertisement

import rider.ads.tracking.AdvertisementImpression

fun AdvertisementImpression.toApiModel() =
    AdvertisementImpressionApiModel(
        campaignId = campaignId,
        screen = screen,
        creativeId = creativeId,
        journeyId = journeyId
    )
