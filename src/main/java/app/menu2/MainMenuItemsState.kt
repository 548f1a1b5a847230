/*
 * Holds the display sections of the menu; the list is empty by default.
 */
package app.menu2

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class MainMenuItemsState(
    val menuSections: ImmutableList<MenuSection2> = persistentListOf()
)
