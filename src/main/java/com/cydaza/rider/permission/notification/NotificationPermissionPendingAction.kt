package com.cydaza.rider.permission.notification

import pendingactions.PendingAction

/**
 * Data class, so instances with the same askPermission compare equal.
 */
data class NotificationPermissionPendingAction(val askPermission: Boolean) : PendingAction
