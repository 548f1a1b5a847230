/*
 * Notification variant whose identifier defaults to null and importance to INFO, so New() needs no
 * arguments.
 */
package com.cydaza.rider.domain.menu

import com.cydaza.rider.domain.utils.DontObfuscate
import menu.BadgeEvent

@DontObfuscate
data class New(
    override val notificationIdentifier: BadgeEvent? = null,
    override val notificationImportance: MainMenuItemNotificationImportance = MainMenuItemNotificationImportance.INFO
) : MainMenuItemNotification()
