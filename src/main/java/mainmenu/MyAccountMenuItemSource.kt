package mainmenu

import com.cydaza.rider.domain.menu.MainMenuItem
import com.cydaza.rider.domain.menu.MainMenuItemIdentifier
import com.cydaza.rider.domain.menu.MainMenuItemResult
import com.cydaza.rider.domain.menu.MainMenuSection
import com.cydaza.rider.domain.menu.MenuItemType
import com.cydaza.rider.domain.menu.MenuTitle
import io.reactivex.Observable
import menu.MenuDestination

class MyAccountMenuItemSource : MenuItemSource {

    /**
     * Always present. It emits one fixed item and completes, with no input that could fail or
     * change later.
     */
    override fun load(): Observable<MainMenuItemResult> {
        return Observable.just(MainMenuItemResult(buildMyAccountItem()))
    }

    private fun buildMyAccountItem(): MainMenuItem {
        return MainMenuItem(
            identifier = MainMenuItemIdentifier.MyAccount,
            title = MenuTitle.EmptyTitle,
            description = MenuTitle.EmptyTitle,
            type = MenuItemType.Action(MenuDestination.MyAccount),
            section = MainMenuSection.Main
        )
    }
}
