/*
 * Declares the read side: whether a disclaimer type was seen.
 */
package here2

import com.cydaza.rider.domain.here.model.DisclaimerType

interface DisclaimerSeenQuery {
    fun isSeen(disclaimerType: DisclaimerType): Boolean
}
