package viewstate

import kotlin.reflect.KClass

/**
 * A second pop for the same view returns null until something is saved again.
 */
interface ViewStateReader {

    // Retrieves the saved ViewState for a given view. Removes the state from the store.
    fun <STATE : ViewState> popViewState(view: KClass<*>): STATE?

}
