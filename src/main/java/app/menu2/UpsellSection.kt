/*
 * Defines a section holding one promotional item with an optional description, image and link
 * text. The mapping fills the image from the domain item's icon.
 */
package app.menu2

import com.cydaza.rider.domain.menu.MenuTitle as MainMenuItemInfoResource
import com.cydaza.rider.domain.menu.MenuItemType

internal class UpsellSection(
    id: String,
    order: Int,
    val item: UpsellItem
) : MenuSection2(id, order) {

    data class UpsellItem(
        override val id: String,
        override val order: Int,
        override val type: MenuItemType,
        override val sectionId: String,
        override val title: MainMenuItemInfoResource,
        val description: MainMenuItemInfoResource?,
        val image: MainMenuItemInfoResource?,
        val linkText: MainMenuItemInfoResource?
    ) : MenuItemUi
}
