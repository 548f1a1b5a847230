package mvi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Collects one-off events while the lifecycle is at least STARTED, like app.mvi's collectEvents.
 * Keyed on the flow: a new flow restarts collection.
 */
@Composable
fun <T> Flow<T>.collectEvents(
    lifecycle: Lifecycle = LocalLifecycleOwner.current.lifecycle,
    onEvent: (T) -> Unit
) {
    LaunchedEffect(this) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collect { onEvent(it) }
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
