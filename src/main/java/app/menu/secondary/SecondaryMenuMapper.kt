/*
 * Converts the Gson response models into the domain SecondaryMenu, filling defaults wherever the
 * server left a field out. toSecondaryMenu is the entry point: it hands items to toMenuItems and
 * the banner to toBannerItem. Each item's section and notification then go through the private
 * string-to-enum helpers.
 */
package app.menu.secondary

import com.cydaza.rider.domain.menu.ItemName
import com.cydaza.rider.domain.menu.MainMenuItemNotificationImportance
import com.cydaza.rider.domain.menu.MainMenuSection
import com.cydaza.rider.domain.menu.MenuBannerItem
import com.cydaza.rider.domain.menu.MenuItem
import com.cydaza.rider.domain.menu.MenuItemDisplay
import com.cydaza.rider.domain.menu.MenuItemNotification
import com.cydaza.rider.domain.menu.MenuItemType
import com.cydaza.rider.domain.menu.SecondaryMenu

fun toSecondaryMenu(model: MenuSecondaryItemsApiModel): SecondaryMenu {
    // The banner is mapped only when present; otherwise the menu gets a null banner.
    return SecondaryMenu(
        toMenuItems(model.items),
        model.hiddenItems ?: emptyList(),
        model.banner?.let { toBannerItem(it) },
        model.localCache ?: true
    )
}

fun toBannerItem(model: MenuSecondaryBannerApiModel): MenuBannerItem {
    return MenuBannerItem(
        model.id,
        ItemName.Custom(model.title),
        model.description,
        model.image,
        model.ctaText,
        model.deeplink,
        model.maxDaysShown,
        model.maxTimesShown
    )
}

fun toMenuItems(items: List<MenuSecondaryItemApiModel>): List<MenuItem> {
    // Per item, a null title becomes ItemName.ById, a null uri becomes MenuItemType.NoAction and a
    // null priority becomes 99, while display is always MenuItemDisplay.Link.
    return items.map { apiModel: MenuSecondaryItemApiModel ->
        MenuItem(
            apiModel.id,
            if (apiModel.title != null) ItemName.Custom(apiModel.title) else ItemName.ById,
            apiModel.description,
            if (apiModel.uri != null) MenuItemType.Link(apiModel.uri) else MenuItemType.NoAction,
            MenuItemDisplay.Link,
            apiModel.priority ?: 99,
            apiModel.iconUrl,
            apiModel.linkText,
            toMainMenuSection(apiModel.section),
            apiModel.notification?.let { toNotification(it) })
    }
}

private fun toMainMenuSection(section: String?): MainMenuSection? {
    // Matching is exact and case-sensitive, so "Main" or any unknown value falls through.
    when (section) {
        "highlighted" -> return MainMenuSection.Highlighted
        "banner" -> return MainMenuSection.Banner
        "upsell" -> return MainMenuSection.Upsell
        "main" -> return MainMenuSection.Main
    }
    // A null or unrecognised section yields no section.
    return null
}

private fun toNotification(model: ThreadScheduler): MenuItemNotification {
    // Any importance other than "normal" or "warning" is shown as INFO.
    val level =
        when (model.importance) {
            "normal" -> MainMenuItemNotificationImportance.NORMAL
            "warning" -> MainMenuItemNotificationImportance.WARNING
            else -> MainMenuItemNotificationImportance.INFO
            }
    return MenuItemNotification(model.message, level)
}
