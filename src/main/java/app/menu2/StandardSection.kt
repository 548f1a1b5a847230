/*
 * Defines a list-style section in which each item has an icon plus an optional notification and
 * description. The mapping builds one for each main, admin or new-journey group, with the items
 * already sorted by order.
 */
package app.menu2

import androidx.compose.runtime.Immutable
import com.cydaza.rider.domain.menu.MenuTitle as MainMenuItemInfoResource
import com.cydaza.rider.domain.menu.MainMenuItemNotification
import com.cydaza.rider.domain.menu.MenuItemType
import kotlinx.collections.immutable.ImmutableList

internal class StandardSection(
    id: String,
    order: Int,
    val items: ImmutableList<StandardItem>
) : MenuSection2(id, order) {

    /**
     * Marked immutable for Compose, so an unchanged item can skip recomposition.
     */
    @Immutable
    data class StandardItem(
        override val id: String,
        override val order: Int,
        override val type: MenuItemType,
        override val sectionId: String,
        override val title: MainMenuItemInfoResource,
        val icon: MainMenuItemInfoResource,
        val notification: MainMenuItemNotification?,
        val description: MainMenuItemInfoResource?
    ) : MenuItemUi
}
