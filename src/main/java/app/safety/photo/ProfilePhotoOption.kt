/*
 * Maps the source-picker button ids to the camera, gallery or cancel choice; fromId returns the
 * first entry with an equal id and otherwise throws InvalidProfilePhotoOptionIDException.
 */
package app.safety.photo

import com.cydaza.rider.presentation.renveno.screen.settings.profilephoto.model.InvalidProfilePhotoOptionIDException

internal enum class ProfilePhotoOption(val id: String) {
    CAMERA(id = "camera"),
    GALLERY(id = "gallery"),
    CANCEL(id = "cancel");

    companion object {
        fun fromId(id: String): ProfilePhotoOption =
            entries.firstOrNull { option -> option.id == id }
                ?: throw InvalidProfilePhotoOptionIDException()
    }
}
