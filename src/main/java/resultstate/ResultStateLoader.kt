package resultstate

import app.state2.Action2
import app.state2.StateReader
import app.ui.base.StatefulView
import kotlin.reflect.KClass

/**
 * Reads the results earlier screens left for a view. load and consume take the result out, as
 * takeState does, so each result is read once.
 */
interface ResultStateLoader : StateReader {

    fun load(view: KClass<out StatefulView>): Action2? = takeState(view)

    fun consume(view: KClass<out StatefulView>): Action2? = takeState(view)
}
