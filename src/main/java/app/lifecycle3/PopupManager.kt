package app.lifecycle3

import android.widget.PopupWindow

/**
 * Registry of controlled [PopupWindow] objects.
 * Create only controlled popups by accessible popup builder interface.
 */
internal class PopupManager : PopupRegistry {

    /**
     * Popups are kept after they are dismissed; dismissAll calls dismiss on each one, whether it
     * is showing or not.
     */
    private val popupWindows: MutableList<PopupWindow> = mutableListOf()

    /** Destroy all controlled popups. */
    override fun dismissAll() {
        // Iterate over controlled popups.
        popupWindows.forEach {
            // Dismiss popup.
            it.dismiss()
        }
    }

    override fun addPopup(dialog: PopupWindow) {
        popupWindows += dialog
    }

    /** Get a popup builder instance. */
    override fun newBuilder(): PopupBuilder {
        return PopupBuilderImpl(registry = this)
    }

}
