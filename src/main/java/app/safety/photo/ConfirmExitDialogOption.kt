/*
 * Maps the ids of the profile photo confirm-exit dialog's two buttons back to enum values; fromId
 * returns the first entry with an equal id and otherwise throws.
 */
package app.safety.photo

import com.cydaza.rider.presentation.renveno.screen.settings.profilephoto.model.InvalidProfilePhotoConfirmExitDialogOptionException

internal enum class ConfirmExitDialogOption(val id: String) {
    CANCEL(id = "cancel"),
    CONFIRM(id = "confirm");

    companion object {
        fun fromId(id: String): ConfirmExitDialogOption = entries.firstOrNull { it.id == id }
            ?: throw InvalidProfilePhotoConfirmExitDialogOptionException()
    }
}
