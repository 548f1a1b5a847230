/*
 * Builds the menu from one availability check for "my_documents" and emits it as r_2.
 */
package app.menu

import menu3.MenuItemAvailabilityChecker

class RemoteMenuItemsUseCase(
    private val shouldHideRemoteMenuItem: MenuItemAvailabilityChecker
) : MenuItemsUseCase {

    /**
     * When the emitted boolean is true, the fourth slot holds null instead of MyDocuments, so the
     * list always has six slots in a fixed order.
     */
    override fun execute() = shouldHideRemoteMenuItem.isItemAvailable("my_documents")
        .map { isDisabled ->
            listOf(
                MenuItem.Profile,
                MenuItem.Accessibility,
                MenuItem.MyPlaces,
                if (!isDisabled) MenuItem.MyDocuments else null,
                MenuItem.AirlineLoyalty,
                MenuItem.Preferences
            )
        }.toObservable()
}
