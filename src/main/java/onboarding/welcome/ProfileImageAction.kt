/*
 * Defines three UI actions for a profile image: gallery pick, camera capture, and error.
 */
package onboarding.welcome

import app.mvi.UiAction

sealed class ProfileImageAction : UiAction {
    data object PickFromGallery : ProfileImageAction()
    data object SetImageError : ProfileImageAction()
    data object TakePicture : ProfileImageAction()
}
