/*
 * Menu section wrapping one banner item, passing its id and order up to MenuSection2.
 */
package app.menu2

import androidx.compose.runtime.Immutable
import com.cydaza.rider.domain.menu.MenuItemType
import com.cydaza.rider.domain.menu.MenuTitle

internal class ItemModel(
    id: String,
    order: Int,
    val item: BannerItem,
) : MenuSection2(id = id, order = order) {
    @Immutable
    data class BannerItem(
        override val id: String,
        override val order: Int,
        override val type: MenuItemType,
        override val sectionId: String,
        override val title: MenuTitle,
        val iconUrl: MenuTitle,
        val description: MenuTitle?,
        val linkText: MenuTitle?,
    ) : MenuItemUi
}
