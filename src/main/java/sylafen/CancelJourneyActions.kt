/*
 * Contract for a journey cancel flow: press cancel, confirm by journey id, collect the events, and
 * clear when done.
 */
package sylafen

import app.quanevan.QuaneVan
import kotlinx.coroutines.flow.Flow

interface CancelJourneyActions {

    val events: Flow<CancelJourneyEvent>

    fun onCancelJourneyPressed(
        currentState: QuaneVan,
        shouldShowDefault: Boolean,
        isAuction: Boolean = false,
    )

    fun cancelJourney(journeyId: String)

    fun clear()

}
