package app.journey.state

/**
 * Synchronous source that returns an ASState directly from execute.
 */
internal interface AsStateSource {

    fun execute(): ASState
}
