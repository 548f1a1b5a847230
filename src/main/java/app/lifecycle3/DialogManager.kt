package app.lifecycle3

import android.app.Dialog

/**
 * Registry of controlled [Dialog] objects.
 * Create only controlled dialogs by accessible dialog builder interface.
 */
internal class DialogManager : DialogRegistry {

    /**
     * Dialogs are never removed, so the list only grows.
     */
    private val dialogs: MutableList<Dialog> = mutableListOf()

    /** Destroy all controlled dialogs. */
    override fun dismissAll() {
        // Iterate over controlled dialogs.
        dialogs.forEach {
            // Cancel the dialog if showing, then dismiss it.
            it.also {
                // Only a showing dialog is cancelled, which runs its cancel listener; dismiss is
                // called on every dialog.
                if (it.isShowing) it.cancel()
                it.dismiss()
            }
        }
    }

    override fun addDialog(dialog: Dialog) {
        dialogs += dialog
    }

    /** Get a dialog builder instance. */
    override fun newBuilder(): DialogBuilder {
        return DialogBuilderImpl(registry = this)
    }

}
