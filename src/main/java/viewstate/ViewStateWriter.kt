package viewstate

import kotlin.reflect.KClass

/**
 * States are keyed by view class, so all instances of one view share one slot.
 */
interface ViewStateWriter {

    // Stores a ViewState for a given view, replacing any one already stored.
    fun saveViewState(view: KClass<*>, viewState: ViewState)

}
