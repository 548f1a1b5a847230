/*
 * Manages the one visible whisper host and its auto-hide timer. show resets any previous host and
 * then shows the new one. SUCCESS, ERROR and ACCOUNT also schedule a hide, while ACTIVE stays
 * until hide or reset is called.
 */
package whisper2

import android.os.Handler
import android.os.Looper

class WhisperViewController {

  var view: SnackbarHost? = null
  var hideRunnable: Runnable? = null
  var handler = Handler(Looper.getMainLooper())

  fun reset() {
    cancelHide()
    view?.removeFromParent()
    view = null
  }

  fun cancelHide() {
    hideRunnable?.let { runnable -> handler.removeCallbacks(runnable) }
  }

  fun hide() {
    view?.hide()
  }

  fun setOnHidden(onHidden: () -> Unit) {
    view?.setOnHidden(onHidden)
  }

  fun show(newWhisperView: SnackbarHost, whisperType: SnackbarType) {
    reset()
    view = newWhisperView
    when (whisperType) {
      SnackbarType.SUCCESS, SnackbarType.ERROR, SnackbarType.ACCOUNT -> scheduleHide()
      SnackbarType.ACTIVE -> newWhisperView.show()
    }
  }

  private fun onHideTimeout(whisperViewController: WhisperViewController) {
    whisperViewController.hide()
  }

  fun scheduleHide() {
    view?.show()
    hideRunnable = Runnable { onHideTimeout(this) }
    // Posted on the main looper, so after 2750 ms the timeout hides the view on the UI thread.
    handler.postDelayed(hideRunnable!!, 2750)
  }

  companion object
}
