/*
 * Holds at most one Action2 per StatefulView class in an in-memory map. putState replaces any
 * earlier value and getState reads it. takeState reads and then removes the value, so a taken
 * state is returned only once.
 */
package app.state2

import app.ui.base.StatefulView
import kotlin.reflect.KClass

/**
 * Class that temporary keeps the result from each execution that has a [StatefulView]
 */
open class StateRegistry : StateWriter, StateReader, resultstate.ResultStateLoader {

    private val states: MutableMap<KClass<out StatefulView>, Action2> = mutableMapOf()

    /**
     * For a view with nothing stored this returns null and leaves the map unchanged.
     */
    override fun <STATE : Action2> takeState(view: KClass<out StatefulView>): STATE? = removeState(view)

    @Suppress("UNCHECKED_CAST")
    override fun <STATE : Action2> getState(view: KClass<out StatefulView>): STATE? = states[view] as? STATE

    override fun putState(view: KClass<out StatefulView>, resultState: Action2) {
        states[view] = resultState
    }

    private fun <STATE : Action2> removeState(view: KClass<out StatefulView>): STATE? {
        val state = states[view]
        states.remove(view)
        return state as STATE?
    }
}
