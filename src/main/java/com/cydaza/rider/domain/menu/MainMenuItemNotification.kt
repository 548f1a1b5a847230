/*
 * Base for a menu item's notification, where subclasses supply an optional badge event and an
 * importance level.
 */
package com.cydaza.rider.domain.menu

import com.cydaza.rider.domain.utils.DontObfuscate
import menu.BadgeEvent

@DontObfuscate
sealed class MainMenuItemNotification {
    abstract val notificationIdentifier: BadgeEvent?
    abstract val notificationImportance: MainMenuItemNotificationImportance
}
