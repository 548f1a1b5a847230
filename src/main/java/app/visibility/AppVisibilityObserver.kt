/*
 * Tracks whether the app process is in the foreground by mapping process lifecycle start and stop
 * events onto a state flow; create registers a new observer.
 */
package app.visibility

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow

class AppVisibilityObserver : LifecycleEventObserver {

    private val mutableForegroundState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val foregroundState: Flow<Boolean> get() = mutableForegroundState

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when (event) {
            Lifecycle.Event.ON_START -> mutableForegroundState.value = true
            Lifecycle.Event.ON_STOP -> mutableForegroundState.value = false
            else -> Unit
        }
    }

    companion object Factory {

        /**
         * Adding the observer replays events up to the current state, so an already started
         * process reads true at once.
         */
        fun create() = AppVisibilityObserver().also { observer ->
            ProcessLifecycleOwner.get()
                .lifecycle
                .addObserver(observer)
        }
    }
}
