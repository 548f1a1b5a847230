/*
 * Pairs a required notification text with its importance; neither may be null.
 */
package com.cydaza.rider.domain.menu

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class MenuItemNotification(
    val text: String,
    val importance: MainMenuItemNotificationImportance
)
