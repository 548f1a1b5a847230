package viewstate

import kotlin.reflect.KClass

/**
 * Keyed by view class, so all instances of one view share one slot.
 */
interface ViewStateSink {

    // Stores a ViewState for a given view, replacing any one already stored.
    fun saveViewState(view: KClass<*>, viewState: ViewState)

}
