/*
 * Copies journeyId and selectedTags, so blockedBy keeps its "by_rider" default.
 */
package app.rating

import rating4.DriverBlockingMatchRequest

fun DriverBlockingMatchRequest.toDriverBlockingMatchRequest() = DriverBlockingMatchRequestApiModel(
    journeyId = journeyId,
    selectedTags = selectedTags
)
