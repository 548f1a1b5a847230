package app.journey.state

/**
 * Synchronous source that returns an ASState directly from execute.
 */
interface AsStateSource {

    fun execute(): ASState
}
