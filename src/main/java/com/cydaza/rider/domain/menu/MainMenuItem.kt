/*
 * Main menu entry data; the icon is a MenuTitle defaulting to EmptyTitle, and notification,
 * description, link text and priority override default to null.
 */
package com.cydaza.rider.domain.menu

import com.cydaza.rider.domain.utils.DontObfuscate

/**
 * Entity that represents a main menu entry
 */

@DontObfuscate
data class MainMenuItem(
    val identifier: MainMenuItemIdentifier,
    val title: MenuTitle,
    val icon: MenuTitle = MenuTitle.EmptyTitle,
    val type: MenuItemType,
    val section: MainMenuSection,
    val notification: MainMenuItemNotification? = null,
    val description: MenuTitle? = null,
    val linkText: MenuTitle? = null,
    val overriddenPriority: Int? = null,
) {
    /**
     * True only when the section is Highlighted and the title is EmptyTitle.
     */
    fun isHighlightedReduced() = section is MainMenuSection.Highlighted &&
        title is MenuTitle.EmptyTitle
}
