package snackbar

import android.view.View
import whisper2.WhisperViewController
import whisper2.SnackbarHost as WhisperHost

/**
 * Shows snackbar messages as whispers at the top of the screen. One shows at a time: a new one
 * replaces the current one.
 */
object SnackbarHost {

    fun show(
        view: View? = null,
        message: SnackbarMessage? = null,
        anchorView: View? = null,
        parent: View? = null,
        snackbarMessage: SnackbarMessage? = null,
    ): Shown = Shown(
        WhisperHost.showWhisper(
            requireNotNull(view ?: anchorView ?: parent),
            requireNotNull(message ?: snackbarMessage).toWhisperContent(),
        )
    )

    fun create(view: View, message: SnackbarMessage): Shown = show(view, message)

    fun dismiss() {
        WhisperHost.hideCurrent()
    }

    /** The message on screen; a tap on it runs the action set here. */
    class Shown(private val controller: WhisperViewController) {

        fun setAction(action: () -> Unit): Shown {
            controller.view?.setOnTapped(action)
            return this
        }

        fun withAction(action: () -> Unit): Shown = setAction(action)
    }
}
