/*
 * In-memory map from a view class and journey string to one pending action. Registering again
 * under the same key replaces the earlier action, and taking an action removes it, so each action
 * is handed back at most once.
 */
package app.applink2

import app.ui.base.StatefulView
import kotlin.reflect.KClass

open class ViewActionRegistry : ViewActionRegistrar, ViewStateRetriever {

    private val viewActions = HashMap<Pair<KClass<out StatefulView>, String>, ViewState>()

    override fun registerViewAction(
        viewJourneyPair: Pair<KClass<out StatefulView>, String>,
        action: ViewState,
    ) {
        viewActions.put(viewJourneyPair, action)
    }

    override fun <STATE : ViewState> takeViewState(
        viewJourneyPair: Pair<KClass<out StatefulView>, String>,
    ): STATE? {
        val viewState = viewActions.remove(viewJourneyPair)
        return if (viewState is ViewState) {
            viewState as STATE?
        } else {
            null
        }
    }
}
