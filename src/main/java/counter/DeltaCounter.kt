package counter

/**
 * Mutable counter that accumulates deltas.
 *
 * @property count current accumulated value
 */
data class DeltaCounter (
    var count: Int = 0
) {
    /**
     * Negative deltas decrease the count, and Int overflow wraps around silently.
     */
    fun add(that: Int) {
        count += that
    }
}
