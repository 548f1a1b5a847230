package app.state2

import app.ui.base.StatefulView
import kotlin.reflect.KClass

/**
 * Interface used by any class that wants to be able to store state in [StateRegistry] from
 * [StatefulViews][StatefulView]
 */
interface StateWriter {
    /**
     * Replaces any state previously stored for the same view class.
     */
    fun putState(view: KClass<out StatefulView>, resultState: Action2)
}
