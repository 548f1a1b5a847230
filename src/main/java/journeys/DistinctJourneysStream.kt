package journeys

import io.reactivex.Observable as r_2

/**
 * Stream of [OngoingJourneys] that only emits again when the journeys of the RHStates change.
 */
interface DistinctJourneysStream {
    /**
     * The value is recomputed from the snapshot when an emission passes.
     */
    fun getStream(): r_2<OngoingJourneys>
}
