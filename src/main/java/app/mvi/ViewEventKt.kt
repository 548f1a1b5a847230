package app.mvi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Composable that automatically handles cancelling and re-executing a block of code
 * when a [LifecycleOwner] hits a particular lifecycle state.
 *
 * @param state – [Lifecycle.State] that the block should be running in.
 * @param lifecycle – the lifecycle to bind to, defaults to [LocalLifecycleOwner.current].
 * @param block – the block that will be cancelled and restarted by the defined lifecycle state.
 */
@Composable
fun LifecycleEffect(
    state: Lifecycle.State,
    lifecycle: Lifecycle = LocalLifecycleOwner.current.lifecycle,
    block: () -> Unit
) {
    // Keyed only on lifecycle, so a new state or block does not restart the effect. The block runs
    // again each time the lifecycle reaches state.
    LaunchedEffect(lifecycle) { lifecycle.repeatOnLifecycle(state) { block() } }
}

/**
 * Composable that manages cancelling and re-executing a block of code
 * when the [lifecycle] reaches the STARTED state and beyond.
 *
 * @param lifecycle – the lifecycle to bind to, defaults to [LocalLifecycleOwner.current].
 * @param block – the block that will be cancelled and restarted by the defined lifecycle state.
 */
@Composable
fun ResumeEffect(
    lifecycle: Lifecycle = LocalLifecycleOwner.current.lifecycle,
    block: () -> Unit
) {
    LifecycleEffect(Lifecycle.State.STARTED, lifecycle,
        block)
}

/**
 * Collect this [Flow] when it's lifecycle is [STARTED] only.
 *
 * @param owner the lifecycle to bind to
 * @param onEach the collect action to be run for each data item the flow emits.
 */
fun <T> Flow<T>.collectWhenStarted(owner: LifecycleOwner, onEach: (T) -> Unit) {
    // Runs until the owner is destroyed. Each call adds another collector, so calling twice
    // handles every item twice.
    owner.lifecycleScope.launch {
        // When the lifecycle is STARTED, run the flow and cancel it when STOPPED.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Collection starts over on every STARTED, so a cold flow emits again from its
            // beginning.
            collect { onEach(it) }
        }
    }
}

/**
 * Collect this [Flow] when it's lifecycle is [STARTED] only.
 *
 * @param lifecycle the [Lifecycle] to bind to, defaults to [LocalLifecycleOwner.current].
 * @param onEach the collect action to be run for each action the flow emits.
 */
@Composable
fun <T: UiAction> Flow<T>.collectEvents(
    lifecycle: Lifecycle = LocalLifecycleOwner.current.lifecycle,
    onEach: (T) -> Unit
) {
    // Keyed on this flow and the lifecycle, so a new one restarts collection; each item goes to
    // the latest onEach.
    val currentOnEach by rememberUpdatedState(onEach)
    LaunchedEffect(this, lifecycle) {
        // When the lifecycle is STARTED, run the flow and cancel it when STOPPED.
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collect { currentOnEach(it) }
        }
    }
}
