/*
 * Collects a view-event flow from a composable only while the lifecycle is at least STARTED,
 * restarting collection each time it returns to that state.
 */
package mvvm

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

@Composable
fun <T : ViewEvent> Flow<T>.collectEvents(
    lifecycle: Lifecycle = LocalLifecycleOwner.current.lifecycle,
    onEach: (T) -> Unit
) {
    val flow = this
    // onEach is one of the keys, so passing a new lambda on recomposition rebuilds the collector
    // and restarts the LaunchedEffect.
    val collector = remember(lifecycle, flow, onEach) {
        suspend {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { onEach(it) }
            }
        }
    }
    LaunchedEffect(collector) { collector() }
}
