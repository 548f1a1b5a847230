/*
 * Holds at most one timed success or error overlay in Compose state and lets a coroutine wait
 * until that overlay is finished. A show call publishes a TimedOverlay carrying its continuation,
 * suspends until finish() resumes it, then clears the state.
 */
package app.design.buttons

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

@Stable
class OverlayController {
  val overlayState: MutableState<ButtonAnimation?> = mutableStateOf(null)

  fun getOverlay(): ButtonAnimation? = overlayState.value

  private fun setOverlay(overlay: ButtonAnimation?) {
    overlayState.value = overlay
  }

  suspend fun showError(duration: Long = 2000L) {
    // The finally block clears the overlay both after finish() and when the waiting coroutine is
    // cancelled.
    try {
      suspendCancellableCoroutine { cont ->
        setOverlay(TimedOverlay(duration, ButtonType.Error, cont))
      }
    } finally {
      setOverlay(null)
    }
  }

  suspend fun showSuccess(duration: Long = 2000L) {
    try {
      suspendCancellableCoroutine { cont ->
        setOverlay(TimedOverlay(duration, ButtonType.Success, cont))
      }
    } finally {
      setOverlay(null)
    }
  }

  // Shown until finish() resumes the suspended show call.
  @Stable
  class TimedOverlay(
    override val duration: Long,
    private val overlay: ButtonType,
    private val continuation: CancellableContinuation<Unit>
  ) : ButtonAnimation {

    override val type: ButtonType get() = overlay

    /**
     * The isActive check makes repeated finish() calls, or calls after cancellation, do nothing
     * instead of resuming the continuation twice.
     */
    override fun finish() {
      if (continuation.isActive) continuation.resume(Unit)
    }
  }

  companion object
}
