/*
 * Answers whether a disclaimer type was seen by delegating to the shared store.
 */
package here2

import com.cydaza.rider.domain.here.model.DisclaimerType

class DisclaimerSeenChecker(
    private val disclaimerTypeContentResource: DisclaimerSeenStore
) : DisclaimerSeenQuery {

    override fun isSeen(disclaimerType: DisclaimerType) =
        disclaimerTypeContentResource.isSeen(disclaimerType)
}
