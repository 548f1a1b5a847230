/*
 * Immutable view state for the notification permission screen; the defaults give a disabled button
 * with fixed text and no sample messages.
 */
package com.cydaza.rider.permission.notification

import app.mvi.ViewEvent
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

data class NotificationPermissionState(
    val buttonEnabled: Boolean = false,
    val buttonText: String = "Enable notifications",
    val messages: PersistentList<NotificationMessage> = persistentListOf(),
) : ViewEvent
