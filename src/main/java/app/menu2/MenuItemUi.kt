/*
 * Common fields that every menu item display model exposes, whatever its section kind.
 */
package app.menu2

import com.cydaza.rider.domain.menu.MenuTitle as MainMenuItemInfoResource
import com.cydaza.rider.domain.menu.MenuItemType

interface MenuItemUi {
    val sectionId: String
    val id: String
    val order: Int
    val title: MainMenuItemInfoResource
    val type: MenuItemType
}
