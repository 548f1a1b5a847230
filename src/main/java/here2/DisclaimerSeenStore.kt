/*
 * Declares reading and writing of a seen flag per disclaimer type.
 */
package here2

import com.cydaza.rider.domain.here.model.DisclaimerType

interface DisclaimerSeenStore {
    fun isSeen(disclaimerType: DisclaimerType): Boolean
    fun setSeen(disclaimerType: DisclaimerType, seen: Boolean)

}
