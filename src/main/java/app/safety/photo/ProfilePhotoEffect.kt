/*
 * One-shot UiAction effects for the profile photo screen: closing, showing an unknown-error
 * whisper, or opening the camera or gallery.
 */
package app.safety.photo

import app.mvi.UiAction

sealed class ProfilePhotoEffect : UiAction {
    data object CloseWithSuccess : ProfilePhotoEffect()
    data object Close : ProfilePhotoEffect()
    data object ShowUnknownErrorWhisper : ProfilePhotoEffect()
    data object OpenCamera : ProfilePhotoEffect()
    data object OpenGallery : ProfilePhotoEffect()
}
