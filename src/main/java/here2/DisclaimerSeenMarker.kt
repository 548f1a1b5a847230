/*
 * Declares how a disclaimer type is recorded as seen.
 */
package here2

import com.cydaza.rider.domain.here.model.DisclaimerType

interface DisclaimerSeenMarker {
    fun markSeen(disclaimerType: DisclaimerType)
}
