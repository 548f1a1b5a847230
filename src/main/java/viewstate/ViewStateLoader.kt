package viewstate

import kotlin.reflect.KClass

/**
 * The read side of the view state store, as both store families name it. Reading removes the
 * state, so a second read for the same view returns null until something is saved again.
 */
interface ViewStateLoader : ViewStateReader, ViewStateLookup {

    fun load(view: KClass<*>): ViewState? = popViewState(view)

    fun consume(view: KClass<*>): ViewState? = popViewState(view)
}
