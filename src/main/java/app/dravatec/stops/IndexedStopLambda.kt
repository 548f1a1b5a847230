/*
 * Adapts an (index, stop) callback to take only the index, looking the stop up in stops.
 */
package app.dravatec.stops

import app.dravatec.StopFieldState

class IndexedStopLambda(
    private val onStop: (index: Int, stop: StopFieldState) -> Any,
    private val stops: List<StopFieldState>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return onStop(index, stops[index])
    }
}
