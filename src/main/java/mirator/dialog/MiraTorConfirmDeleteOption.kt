/*
 * Maps dialog option ids to delete-confirmation choices. An id matching no entry throws
 * InvalidMiraTorConfirmDeleteDialogOptionException.
 */
package mirator.dialog

import com.cydaza.rider.presentation.renveno.screen.mirator.model.InvalidMiraTorConfirmDeleteDialogOptionException

internal enum class MiraTorConfirmDeleteOption(val id: String) {
    CANCEL(id = "cancel"),
    DELETE(id = "delete");

    companion object {
        /**
         * Matching is an exact, case-sensitive string compare, so "Delete" throws.
         */
        fun fromId(id: String): MiraTorConfirmDeleteOption = entries.firstOrNull { it.id == id }
            ?: throw InvalidMiraTorConfirmDeleteDialogOptionException()
    }
}
