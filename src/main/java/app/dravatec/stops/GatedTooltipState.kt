/*
 * Wraps a Material3 TooltipState so that showing is serialised through a shared Mutex and skipped
 * entirely when the state was built as unavailable. Visibility, transition, persistence, dismissal
 * and disposal pass straight to the inner state; only show adds the lock, the availability check
 * and the hide callback.
 */
package app.dravatec.stops

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Stable
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.TimeoutCancellationException
import logging3.loggerOf

/**
 * We will use this TooltipState to handle when the tooltip is rendering
 * Will not render if it is not available
 */
@OptIn(ExperimentalMaterial3Api::class)
@Stable
class GatedTooltipState(
    private val mutex: Mutex,
    private val innerToolTipState: TooltipState = TooltipState(isPersistent = false),
    private val available: Boolean,
    val onTooltipHidden: () -> Unit = { },
) : TooltipState {

    // Fixed at construction, so re-enabling needs a new instance.
    val isAvailable: Boolean
        get() = available

    override val transition: MutableTransitionState<Boolean>
        get() = innerToolTipState.transition

    override val isPersistent: Boolean
        get() = innerToolTipState.isPersistent

    override suspend fun show(mutatePriority: MutatePriority) {
        // Tooltips sharing this Mutex show one at a time; a second caller suspends until the first
        // show returns or throws.
        mutex.lock(null)
        try {
            if (isAvailable) {
                loggerOf(this).info("Showing tooltip")
                // Only a timeout calls onTooltipHidden; any other exception propagates after the
                // mutex is unlocked.
                try {
                    innerToolTipState.show(mutatePriority)
                } catch (e: TimeoutCancellationException) {
                    // A timeout of the inner show means the tooltip went away
                    loggerOf(this).info("hiding tooltip")
                    onTooltipHidden()
                }
            }
        } finally {
            // Unlocking in finally keeps a cancelled or failing show from holding the shared
            // mutex.
            mutex.unlock(null)
        }
    }

    override val isVisible: Boolean
        get() = innerToolTipState.isVisible

    override fun dismiss() {
        innerToolTipState.dismiss()
    }

    override fun onDispose() {
        innerToolTipState.onDispose()
    }
}
