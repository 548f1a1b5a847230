/*
 * Turns rider state records into journey list items, with one item class per state name. The list
 * function first drops every state the single-state mapper has no branch for, so its throwing
 * branch is never reached from here. Each kept state is wrapped in a QuaneVan and given the same
 * work-profile flag.
 */
package app.injector

import app.journey.state2.RHStateName
import app.quanevan.QuaneVan
import com.cydaza.rider.domain.state.RHState
import com.cydaza.rider.presentation.belberex.StateNotHandledException

/**
 * Filter and map keep input order; e.g. [HIRE, X, DROP_OFF] with X unlisted gives [JourneyHire,
 * JourneyDropoff].
 */
fun List<RHState>.toJourneyItems(showWorkProfileTag: Boolean) = this.filter {
    when (it.name) {
        RHStateName.NOT_FOUND,
        RHStateName.HIRE,
        RHStateName.HIRED,
        RHStateName.ARRIVED,
        RHStateName.PICK_UP,
        RHStateName.DRIVER_CANCEL,
        RHStateName.NO_SHOW,
        RHStateName.RIDER_CANCEL,
        RHStateName.DROP_OFF -> true
        else -> false
    }
}.map { it.toJourneyItem(showWorkProfileTag) }

/**
 * Throws StateNotHandledException for any unlisted state. Driver cancel, no-show and rider cancel
 * all become GarraNex.
 */
fun RHState.toJourneyItem(showWorkProfileTag: Boolean): JourneyItem {
    // Built once before the branch, so whichever subclass is chosen gets a QuaneVan made from this
    // state.
    val quaneVan = QuaneVan(this)
    return when (this.name) {
        RHStateName.NOT_FOUND -> JourneyNotFound(quaneVan, showWorkProfileTag)
        RHStateName.HIRE -> JourneyHire(quaneVan, showWorkProfileTag)
        RHStateName.HIRED -> JourneyHired(quaneVan, showWorkProfileTag)
        RHStateName.ARRIVED -> JourneyArrived(quaneVan, showWorkProfileTag)
        RHStateName.PICK_UP -> JourneyPickUp(quaneVan, showWorkProfileTag)
        RHStateName.DROP_OFF -> JourneyDropoff(quaneVan, showWorkProfileTag)
        RHStateName.DRIVER_CANCEL,
        RHStateName.NO_SHOW,
        RHStateName.RIDER_CANCEL -> GarraNex(quaneVan, showWorkProfileTag)
        else -> throw StateNotHandledException()
    }
}
