/*
 * Whole profile photo screen state as a ViewEvent: the current stage, which dialogs are open, and
 * the content to render.
 */
package app.safety.photo

import app.mvi.ViewEvent

data class ProfilePhotoState(
    val profilePhotoStateName: ProfilePhotoStateName = ProfilePhotoStateName.Overview,
    val showSourcePickerDialog: Boolean = false,
    val showConfirmExitDialog: Boolean = false,
    val content: ProfilePhotoContent = ProfilePhotoContent.Overview()
) : ViewEvent
