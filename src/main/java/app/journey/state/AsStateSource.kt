package app.journey.state

/**
 * Synchronous source that returns an ASState directly from execute, or null when there is none.
 */
interface AsStateSource {

    fun execute(): ASState?
}
