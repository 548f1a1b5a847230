/*
 * Maps menu banners and menu items into MainMenuItem display models, wrapping optional strings in
 * MenuTitle values and substituting defaults when fields are null.
 */
package com.cydaza.rider.domain.menu

/**
 * A null image becomes an empty-text icon, and a missing deeplink makes the banner NoAction.
 */
fun bannerToMainMenuItem(banner: MenuBannerItem): MainMenuItem = with(banner) {
    MainMenuItem(
        identifier = MainMenuItemIdentifier.Custom(id),
        title = itemNameToMenuTitle(title),
        icon = MenuTitle.TextTitle(image ?: ""),
        type = deeplink?.let { MenuItemType.Link(it) } ?: MenuItemType.NoAction,
        section = MainMenuSection.Banner,
        notification = null,
        description = description?.let { MenuTitle.TextTitle(it) },
        linkText = ctaText?.let { MenuTitle.TextTitle(it) }
    )
}

/**
 * Unlike banners, the identifier carries priority and a null section falls back to Main.
 */
fun itemToMainMenuItem(item: MenuItem): MainMenuItem = with(item) {
    MainMenuItem(
        identifier = MainMenuItemIdentifier.Custom(id, priority),
        title = itemNameToMenuTitle(title),
        icon = MenuTitle.TextTitle(iconUrl ?: ""),
        type = type,
        section = section ?: MainMenuSection.Main,
        notification = notification?.let { notificationToMainMenuItemNotification(it) },
        description = subtitle?.let { MenuTitle.TextTitle(it) },
        linkText = linkText?.let { MenuTitle.TextTitle(it) }
    )
}

fun notificationToMainMenuItemNotification(notification: MenuItemNotification): MainMenuItemNotification = with(notification) {
    Text(text = text, notificationImportance = importance)
}

/**
 * Only Custom names yield text; null or any other ItemName gives EmptyTitle.
 */
fun itemNameToMenuTitle(itemName: ItemName?): MenuTitle = when (itemName) {
 is ItemName.Custom -> MenuTitle.TextTitle(itemName.customTitle)
    else -> MenuTitle.EmptyTitle
}
