/*
 * Declares saving app-link state keyed by the activity class that should consume it.
 */
package app.applink

import app.ui.base.BaseActivity2
import kotlin.reflect.KClass

interface AppLinkStore {

    fun store(activityClass: KClass<out BaseActivity2>, appLinkState: AppLinkState)

}
