package app.state2

import app.ui.base.StatefulView
import kotlin.reflect.KClass

/**
 * Interface used by any class that wants to be able to read state from previous [StatefulViews][StatefulView]
 * in the execution steps
 */
interface StateReader {
    /**
     * Retrieves and clears (from the state registry) the last state that was registered for the given [view]
     */
    fun <STATE : Action2> takeState(view: KClass<out StatefulView>): STATE?

    /**
     * Retrieves the last state that was registered for the given [view], but does not remove it from the Registry
     */
    fun <STATE : Action2> getState(view: KClass<out StatefulView>): STATE?
}
