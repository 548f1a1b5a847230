/*
 * Notification variant for a main menu item that carries a count, defaulting to one with normal
 * importance.
 */
package com.cydaza.rider.domain.menu

import menu.BadgeEvent
import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class Counter(
    val counter: Int = 1,
    override val notificationIdentifier: BadgeEvent? = null,
    override val notificationImportance: MainMenuItemNotificationImportance = MainMenuItemNotificationImportance.NORMAL,
) : MainMenuItemNotification()
