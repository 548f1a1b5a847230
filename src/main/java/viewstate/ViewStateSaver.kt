package viewstate

import kotlin.reflect.KClass

/**
 * The write side of the view state store, as both store families name it.
 */
interface ViewStateSaver : ViewStateWriter, ViewStateSink {

    // Same as saveViewState: replaces any state already stored for the view.
    fun save(view: KClass<*>, viewState: ViewState) = saveViewState(view, viewState)
}
