/*
 * A notification carrying no text, only an optional badge event and an importance that defaults to
 * INFO.
 */
package com.cydaza.rider.domain.menu

import menu.BadgeEvent
import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class Subtitle(
    override val notificationIdentifier: BadgeEvent? = null,
    override val notificationImportance: MainMenuItemNotificationImportance = MainMenuItemNotificationImportance.INFO
) : MainMenuItemNotification()
