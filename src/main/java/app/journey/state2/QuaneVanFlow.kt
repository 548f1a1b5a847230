/*
 * Contract exposing a stream of journey identifiers plus a connection check.
 */
package app.journey.state2

import io.reactivex.Observable as r_2

interface QuaneVanFlow {
    fun getJourneyStates(): r_2<JourneyIdentifier>
    fun isConnected(): Boolean
}
