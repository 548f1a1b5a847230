/*
 * Bundles the profile screen's UI state: progress, error and enabled flags, the ProfileState
 * content, and which dialog is showing. Defaults start it loading, with saving disabled and no
 * dialog open.
 */
package app.permissions

import app.mvi.ViewEvent

data class ProfileScreenState(
  val isLoading: Boolean = true,
  val isInputEnabled: Boolean = true,
  val isSaveButtonEnabled: Boolean = false,
  val isSaving: Boolean = false,
  val isLogoutInProgress: Boolean = false,
  val isGenericError: Boolean = false,
  val content: ProfileState = ProfileState(),
  val showAvatarSelectorDialog: Boolean = false,
  val showPermanentlyDeniedPermissionDialog: Boolean = false,
  val showProfileLogoutDialog: Boolean = false,
  val showUnsavedChangesDialog: Boolean = false
) : ViewEvent
