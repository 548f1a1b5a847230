/*
 * Relays lifecycle start and stop to every registered listener as foreground and background
 * events, and the copy-on-write list lets listeners be added while a dispatch iterates.
 */
package appstate

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.CopyOnWriteArrayList

internal class AppStateWatcher : DefaultLifecycleObserver {
    private val listeners = CopyOnWriteArrayList<AppStateListener>()

    fun addListener(listener: AppStateListener) {
        listeners.add(listener)
    }

    override fun onStart(owner: LifecycleOwner) = listeners.forEach { it.onForeground() }

    override fun onStop(owner: LifecycleOwner) = listeners.forEach { it.onBackground() }
}
