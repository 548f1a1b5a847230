/*
 * Lets callers file a view action under a view class and string key.
 */
package app.applink2

import app.ui.base.StatefulView
import kotlin.reflect.KClass

interface ViewActionRegistrar {
    fun registerViewAction(viewJourneyPair: Pair<KClass<out StatefulView>, String>, action: ViewState)
}
