/*
 * Works the same as ViewStateRegistry but through the writer, reader, saver and loader interfaces.
 * There is one state per view class, saving replaces it, and popping removes it.
 */
package viewstate

import kotlin.reflect.KClass

// Mechanism to persist ViewStates between views. Storage is volatile.
open class ViewStateStore: ViewStateWriter, ViewStateReader, ViewStateSaver, ViewStateLoader {

    private val viewStates: MutableMap<KClass<*>, ViewState> = HashMap()

    override fun <STATE : ViewState> popViewState(view: KClass<*>): STATE? {
        val state = viewStates.remove(view)
        // A missing key gives null, and any stored state is cast unchecked to the caller's STATE.
        return when (state) {
            is ViewState -> state as STATE
            else -> null
        }
    }

    override fun saveViewState(view: KClass<*>, viewState: ViewState) {
        viewStates.put(view, viewState)
    }
}
