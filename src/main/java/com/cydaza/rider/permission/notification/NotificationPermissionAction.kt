/*
 * One-shot UI actions the activity handles; closing the screen is the only one.
 */
package com.cydaza.rider.permission.notification

import app.mvi.UiAction

sealed class NotificationPermissionAction : UiAction {
  data object CloseScreen : NotificationPermissionAction()
}
