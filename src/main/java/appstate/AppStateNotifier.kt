/*
 * Registers the given watcher on the app lifecycle when constructed and forwards listener
 * registration to it.
 */
package appstate

import androidx.lifecycle.Lifecycle

class AppStateNotifier internal constructor(
    private val watcher: AppStateWatcher,
    appLifecycle: Lifecycle
) {

    init {
        appLifecycle.addObserver(watcher)
    }

    fun addListener(listener: AppStateListener) = watcher.addListener(listener)
}
