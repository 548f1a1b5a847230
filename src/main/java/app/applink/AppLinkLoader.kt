/*
 * Declares reading back the app-link state saved for an activity class, removing it unless told
 * otherwise.
 */
package app.applink

import app.ui.base.BaseActivity2
import kotlin.reflect.KClass

interface AppLinkLoader {

    fun load(activityClass: KClass<out BaseActivity2>, shouldDeleteAfterLoad: Boolean = true): AppLinkState?

}
