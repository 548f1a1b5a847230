/*
 * Holds one snapshot of a journey as received: asset, route, stops, lifecycle state, timestamps,
 * formatted price and duration, and an optional transition error.
 */
package app.journey.state

import com.cydaza.movo.domain.asset.Asset
import com.cydaza.movo.domain.journey.MovoStop
import java.util.Date

data class ASState(
    val id: String,
    val asset: Asset,
    val routePolyline: String?,
    val stops: List<MovoStop>?,
    val stateName: AsStateName,
    val sentAt: Date,
    val bookedAt: Date,
    val bookedUntil: Date,
    val pausedAt: Date?,
    val startedAt: Date?,
    val finishedAt: Date?,
    val receivedAtLocalTime: Long,
    val priceFormatted: String?,
    val durationFormatted: String?,
    val duration: Int?,
    val transitionError: ASTransitionError?,
    val shouldWaitForPrice: Boolean
) {
    /**
     * Only TERMINATED and CANCELLED count as finished; STOPPED and TIMEOUT do not, so the
     * controller keeps storing and polling them.
     */
    fun isFinished(): Boolean {
        return stateName == AsStateName.TERMINATED || stateName == AsStateName.CANCELLED
    }
}
