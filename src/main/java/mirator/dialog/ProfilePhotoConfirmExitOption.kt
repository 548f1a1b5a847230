/*
 * Maps dialog option ids to exit-confirmation choices. An unknown id throws
 * InvalidProfilePhotoConfirmExitDialogOptionException.
 */
package mirator.dialog

import com.cydaza.rider.presentation.renveno.screen.mirator.model.InvalidProfilePhotoConfirmExitDialogOptionException

internal enum class ProfilePhotoConfirmExitOption(val id: String) {
    CANCEL(id = "cancel"),
    CONFIRM(id = "confirm");

    companion object {
        /**
         * Matching is an exact string compare, so "Confirm" or "" throws.
         */
        fun fromId(id: String): ProfilePhotoConfirmExitOption = entries.firstOrNull { it.id == id }
            ?: throw InvalidProfilePhotoConfirmExitDialogOptionException()
    }
}
