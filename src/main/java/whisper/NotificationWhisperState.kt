/*
 * Holds the shown flag as Compose state and runs an optional auto-dismiss timer in a main-thread
 * coroutine scope. show starts the timer, and dismiss cancels it and hides. Drag start pauses the
 * timer, and drag end restarts the full delay. At most one timer job is pending, because each
 * scheduling cancels the previous one.
 */
package whisper

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Stable
class NotificationWhisperState(
  initialShow: Boolean = false,
  val autoDismiss: Boolean = true,
  val autoDismissDelay: Long = 3000L
) {

  private val showState = mutableStateOf(initialShow)
  /**
   * MainScope runs the timer on the main dispatcher, so the timed dismiss writes the snapshot
   * state from the main thread.
   */
  private var scope = MainScope()
  private var autoDismissJob: Job? = null

  val isShown: Boolean
    get() = showState.value

  fun dismiss() {
    cancelAutoDismiss()
    setShown(false)
  }

  fun show() {
    setShown(true)
    if (autoDismiss) scheduleAutoDismiss()
  }

  internal fun onDragEnded() {
    if (autoDismiss) scheduleAutoDismiss()
  }

  internal fun onDragStarted() {
    if (autoDismiss) cancelAutoDismiss()
  }

  private fun setShown(shown: Boolean) {
    showState.value = shown
  }

  private fun cancelAutoDismiss() {
    autoDismissJob?.cancel()
    autoDismissJob = null
  }

  /**
   * Cancelling first keeps a single pending job. For example, with the default 3000 ms, a show at
   * t=0 and a drag end at t=2000 dismiss at t=5000, not t=3000.
   */
  private fun scheduleAutoDismiss() {
    cancelAutoDismiss()
    autoDismissJob = scope.launch {
      delay(autoDismissDelay)
      // dismiss cancels this same job from inside it, but no suspension point follows, so
      // setShown(false) still runs.
      dismiss()
    }
  }

  companion object {
    fun saver(): Saver<NotificationWhisperState, *> =
      listSaver(
        save = {
          buildList {
            // Restore destructures this list by position, so the order must stay: shown,
            // autoDismiss, delay.
            add(it.isShown)
            add(it.autoDismiss)
            add(it.autoDismissDelay)
          }
        },
        restore = { data ->
          val (isShown, autoDismiss, autoDismissDelay) = data
          NotificationWhisperState(
            initialShow = isShown as Boolean,
            autoDismiss = autoDismiss as Boolean,
            autoDismissDelay = autoDismissDelay as Long
          ).apply {
//            Restore the auto dismiss job as well
            if (autoDismiss && isShown as Boolean) {
              // A restored shown state waits the full delay again, not the time that was left.
              scheduleAutoDismiss()
            }
          }
        }
      )
  }
}
