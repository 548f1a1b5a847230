package viewstate

import kotlin.reflect.KClass

/**
 * Popping twice for one view class without a save in between returns null.
 */
interface ViewStateLookup {

    // Retrieves the saved ViewState for a given view. Removes the state from the registry.
    fun <STATE : ViewState> popViewState(view: KClass<*>): STATE?

}
