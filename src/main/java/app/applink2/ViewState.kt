/*
 * Marks state that can be filed under a view class and string key.
 */
package app.applink2

import app.ui.base.StatefulView
import kotlin.reflect.KClass

interface ViewState {
    val viewJourneyKey: Pair<KClass<out StatefulView>, String>
}
