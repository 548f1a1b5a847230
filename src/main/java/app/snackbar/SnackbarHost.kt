package app.snackbar

import android.view.View
import com.google.android.material.snackbar.Snackbar
import java.lang.ref.WeakReference

/**
 * Shows one snackbar at a time at the bottom of a screen; a new one replaces the one shown.
 * ACTIVE messages stay until they are dismissed, the others go after a while.
 */
object SnackbarHost {

    private var current: WeakReference<Snackbar>? = null

    fun show(container: View, message: SnackbarMessage): ShownSnackbar {
        dismiss()
        val duration = if (message.type == SnackbarType.ACTIVE) Snackbar.LENGTH_INDEFINITE else Snackbar.LENGTH_LONG
        val snackbar = Snackbar.make(container, message.text.resolve(container.context), duration)
        current = WeakReference(snackbar)
        snackbar.show()
        return ShownSnackbar(snackbar)
    }

    fun create(container: View, message: SnackbarMessage): ShownSnackbar = show(container, message)

    fun snack(container: View, message: SnackbarMessage): ShownSnackbar = show(container, message)

    fun showWhisper(rootLayout: View, message: SnackbarMessage): ShownSnackbar = show(rootLayout, message)

    fun dismiss() {
        current?.get()?.dismiss()
        current = null
    }

    /**
     * A shown snackbar. A tap on it runs the action given here and closes it.
     */
    class ShownSnackbar(private val snackbar: Snackbar) {

        fun onAction(action: () -> Unit): ShownSnackbar {
            snackbar.view.setOnClickListener {
                action()
                snackbar.dismiss()
            }
            return this
        }

        fun setAction(action: () -> Unit): ShownSnackbar = onAction(action)
    }
}
