/*
 * Adapts a ZoomAnimationStore to JourneyTracker: a journey counts as tracked while its animation
 * should play, and stopping it marks it seen.
 */
package app.journey4

import journey.tracking.JourneyTracker
import zoomanimation.ZoomAnimationStore

internal class JourneyStore(private val dataSource: ZoomAnimationStore) : JourneyTracker {

    override fun isTracked(journeyId: String): Boolean {
        return dataSource.shouldPlay(
            journeyId = journeyId
        )
    }

    override fun stop(journeyId: String) {
        dataSource.markSeen(
            journeyId = journeyId
        )
    }
}
