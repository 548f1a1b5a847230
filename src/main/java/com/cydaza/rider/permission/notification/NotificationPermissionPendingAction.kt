/*
 * Pending action that records whether to request notification permission.
 */
package com.cydaza.rider.permission.notification

import app.state2.Action2 as PendingAction

data class NotificationPermissionPendingAction(val askPermission: Boolean) : PendingAction
