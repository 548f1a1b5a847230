package app.dravatec.stops

/**
 * A [Function0] implementation that invokes [onClick] with the stop's index.
 */
internal class IndexClickHandler(
    private val onClick: (Int) -> Unit,
    private val index: Int
) : Function0<Unit> {
    override fun invoke() {
        return this.run()
    }
    
    private fun run() {
        // Sends the index fixed at construction, so each row reports itself.
        onClick(index)
    }
}
