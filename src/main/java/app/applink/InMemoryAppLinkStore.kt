/*
 * Keeps app-link state in an in-memory map with one entry per activity class. store replaces any
 * earlier entry for that class, and load reads it back, by default removing it so it is consumed
 * once.
 */
package app.applink

import app.ui.base.BaseActivity2
import kotlin.reflect.KClass

class InMemoryAppLinkStore : AppLinkStore, AppLinkLoader {

    private val states = mutableMapOf<KClass<out BaseActivity2>, AppLinkState>()

    override fun store(activityClass: KClass<out BaseActivity2>, appLinkState: AppLinkState) {
        states[activityClass] = appLinkState
    }

    /**
     * An absent class yields null; with shouldDeleteAfterLoad false the entry stays for the next
     * load.
     */
    override fun load(activityClass: KClass<out BaseActivity2>, shouldDeleteAfterLoad: Boolean): AppLinkState? {
        val appLinkState = states[activityClass]
        if (shouldDeleteAfterLoad) {
            states.remove(activityClass)
        }
        return appLinkState
    }
}
