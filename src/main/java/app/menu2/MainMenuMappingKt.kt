/*
 * Turns domain menu items into display sections. Items are grouped by their section, and each
 * group becomes one section object whose kind depends on the section, carrying that section's
 * priority as its order. List-style groups convert every item with the matching converter and sort
 * the results by order, while upsell and banner groups keep a single item. All four converters
 * share one rule: an item's order is its overridden priority when set, else its identifier
 * priority, so an override of 1 on priority 5 gives order 1.
 */
package app.menu2

import com.cydaza.rider.domain.menu.MainMenuItem
import com.cydaza.rider.domain.menu.MenuTitle as MainMenuItemInfoResource
import com.cydaza.rider.domain.menu.MainMenuSection
import kotlinx.collections.immutable.toImmutableList

/**
 * groupBy keeps sections in the order each first appears in the input and never yields an empty
 * group. As a result, minByOrNull and first() below always find an item, and mapNotNull keeps
 * every group. Sections are not sorted by order here.
 */
internal fun List<MainMenuItem>.toMenuSections(): List<MenuSection2> = groupBy { it.section }
    .mapNotNull { (section, items) ->
        when (section) {
            // Single-item sections show only the item with the lowest priority value
            MainMenuSection.Upsell -> items.minByOrNull { it.identifier.priority }?.let {
                UpsellSection(
                    id = section.toString(),
                    order = section.sectionPriority,
                    item = it.toUpsellItem()
                )
            }
            MainMenuSection.Main,
            MainMenuSection.Admin,
            MainMenuSection.NewJourney -> StandardSection(
                id = section.toString(),
                order = section.sectionPriority,
                items = items.map { menuItem -> menuItem.toStandardItem() }
                    .sortedWith { t1, t2 -> compareValues(t1.order, t2.order) }
                    .toImmutableList(),
            )
            MainMenuSection.Highlighted -> MenuSection(
                id = section.toString(),
                order = section.sectionPriority,
                items = items.map { menuItem -> menuItem.toHighlightedItem() }
                    .sortedWith { t1, t2 -> compareValues(t1.order, t2.order) }
                    .toImmutableList()
            )
            // The footer's app version comes from the custom title of its first item
            MainMenuSection.Footer -> AppVersionItem(
                id = section.toString(),
                order = section.sectionPriority,
                appVersion = (items.first().title as MainMenuItemInfoResource.TextTitle).value
            )
            MainMenuSection.Banner -> items.minByOrNull { it.identifier.priority }?.let {
                ItemModel(
                    id = section.toString(),
                    order = section.sectionPriority,
                    item = it.toBannerItem()
                )
            }
        }
    }

internal fun MainMenuItem.toStandardItem() =
    StandardSection.StandardItem(
        id = identifier.id,
        order = overriddenPriority ?: identifier.priority,
        type = type,
        sectionId = section.id,
        title = title,
        icon = icon,
        notification = notification,
        description = description
    )

internal fun MainMenuItem.toUpsellItem() =
    UpsellSection.UpsellItem(
        id = identifier.id,
        order = overriddenPriority ?: identifier.priority,
        type = type,
        sectionId = section.id,
        title = title,
        description = description,
        image = icon,
        linkText = linkText
    )

internal fun MainMenuItem.toHighlightedItem() =
    MenuSection.NotificationItemUi(
        id = identifier.id,
        order = overriddenPriority ?: identifier.priority,
        type = type,
        sectionId = section.id,
        title = title,
        icon = icon,
        notification = notification,
        description = description
    )

internal fun MainMenuItem.toBannerItem() =
    ItemModel.BannerItem(
        id = identifier.id,
        order = overriddenPriority ?: identifier.priority,
        type = type,
        sectionId = section.id,
        title = title,
        iconUrl = icon,
        description = description,
        linkText = linkText
    )
