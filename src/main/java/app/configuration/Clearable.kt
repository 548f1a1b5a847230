package app.configuration

import userstate.PositionListener

/**
 * State that is dropped with clear(); as a PositionListener it is cleared when the app goes to the
 * background, and built again by Resettable.reset() on the way back.
 */
interface Clearable : PositionListener {
    fun clear()

    override fun onBackground() = clear()
}
