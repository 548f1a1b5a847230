/*
 * A text-bearing notification, built by the mappers from MenuItemNotification, whose badge event
 * is optional and whose importance defaults to INFO.
 */
package com.cydaza.rider.domain.menu

import menu.BadgeEvent
import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class Text(
    val text: String,
    override val notificationIdentifier: BadgeEvent? = null,
    override val notificationImportance: MainMenuItemNotificationImportance = MainMenuItemNotificationImportance.INFO
) : MainMenuItemNotification()
