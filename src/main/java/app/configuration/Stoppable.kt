package app.configuration

import userstate.PositionListener

/**
 * Work that is stopped with stop(); as a PositionListener it stops when the app goes to the
 * background, and starts again by Resettable.reset() on the way back.
 */
interface Stoppable : PositionListener {
    fun stop()

    override fun onBackground() = stop()
}
