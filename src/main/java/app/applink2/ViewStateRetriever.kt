/*
 * Implemented by ViewActionRegistry, which removes the state as it returns it.
 */
package app.applink2

import app.ui.base.StatefulView
import kotlin.reflect.KClass

interface ViewStateRetriever {
    fun <STATE : ViewState> takeViewState(viewJourneyPair: Pair<KClass<out StatefulView>, String>): STATE?
}
