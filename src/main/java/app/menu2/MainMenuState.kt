/*
 * Screen state combining the header, the menu items and a loading flag.
 */
package app.menu2

data class MainMenuState(
    val headerState: MainMenuHeaderState = MainMenuHeaderState(),
    val itemsState: MainMenuItemsState = MainMenuItemsState(),
    val isLoading: Boolean = false
)
