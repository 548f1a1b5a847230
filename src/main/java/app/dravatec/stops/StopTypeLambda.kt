package app.dravatec.stops

import app.dravatec.StopFieldState

/**
 * Used as a content-type lambda. stops[index] still throws for an out-of-range index.
 */
class StopTypeLambda(
    private val stops: List<StopFieldState>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Every item shares the same (null) content type.
        stops[index]
        return null
    }
}
