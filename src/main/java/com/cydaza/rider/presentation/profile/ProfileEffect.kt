/*
 * One-shot actions that the profile screen sends to the UI; each is a singleton data object with
 * no payload.
 */
package com.cydaza.rider.presentation.profile

import app.mvi.UiAction

sealed class ProfileEffect : UiAction {
    data object TakePicture : ProfileEffect()

    data object PickFromGallery : ProfileEffect()

    data object SetImageError : ProfileEffect()

    data object ShowPhoneNotValidatedError : ProfileEffect()

    data object UpdateError : ProfileEffect()
}
