/*
 * Menu section holding an immutable list of notification items; the section's id and order go to
 * MenuSection2, while each item keeps its own id, order and sectionId.
 */
package app.menu2

import androidx.compose.runtime.Immutable
import com.cydaza.rider.domain.menu.MainMenuItemNotification
import com.cydaza.rider.domain.menu.MenuItemType
import com.cydaza.rider.domain.menu.MenuTitle

internal class MenuSection(
    id: String,
    order: Int,
    val items: kotlinx.collections.immutable.ImmutableList<NotificationItemUi>,
) : MenuSection2(id = id, order = order) {

    @Immutable
    data class NotificationItemUi(
        override val id: String,
        override val order: Int,
        override val type: MenuItemType,
        override val sectionId: String,
        override val title: MenuTitle,
        val icon: MenuTitle,
        val notification: MainMenuItemNotification?,
        val description: MenuTitle?,
    ) : MenuItemUi
}
