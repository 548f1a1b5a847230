/*
 * Marks a disclaimer type as seen by writing true to the store. It never writes false.
 */
package here2

import com.cydaza.rider.domain.here.model.DisclaimerType

class DisclaimerSeenMarkerImpl(
    private val disclaimerTypeContentResource: DisclaimerSeenStore
) : DisclaimerSeenMarker {

    override fun markSeen(disclaimerType: DisclaimerType) =
        disclaimerTypeContentResource.setSeen(disclaimerType, true)
}
