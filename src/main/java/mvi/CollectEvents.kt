package mvi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Collects one-off events while the lifecycle is at least STARTED, like app.mvi's collectEvents.
 * Keyed on the flow and the lifecycle: a new one restarts collection, and each event goes to the
 * latest onEvent.
 */
@Composable
fun <T> Flow<T>.collectEvents(
    lifecycle: Lifecycle = LocalLifecycleOwner.current.lifecycle,
    onEvent: (T) -> Unit
) {
    val currentOnEvent by rememberUpdatedState(onEvent)
    LaunchedEffect(this, lifecycle) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collect { currentOnEvent(it) }
        }
    }
}

@Composable
@JvmName("collectEventsOf")
fun <T> collectEvents(
    events: Flow<T>,
    lifecycle: Lifecycle = LocalLifecycleOwner.current.lifecycle,
    onEvent: (T) -> Unit
) = events.collectEvents(lifecycle, onEvent)
