package mainmenu

import app.bundle.StringSource
import com.cydaza.rider.domain.menu.MainMenuItem
import com.cydaza.rider.domain.menu.MainMenuItemIdentifier
import com.cydaza.rider.domain.menu.MainMenuItemResult
import com.cydaza.rider.domain.menu.MainMenuSection
import com.cydaza.rider.domain.menu.MenuItemType
import com.cydaza.rider.domain.menu.MenuTitle
import io.reactivex.Observable

/**
 * Footer item whose title is the app version; its NoAction type means tapping it never navigates.
 */
class FooterMenuItemSource(
    private val appVersion: StringSource
) : MenuItemSource {

    /**
     * Emits one footer item per version string, and errors from the version source reach
     * subscribers unchanged.
     */
    override fun load(): Observable<MainMenuItemResult> {
        return appVersion.execute()
            .map { buildItemResult(it) }
    }

    private fun buildItemResult(version: String) =
        MainMenuItemResult(buildFooterItem().copy(title = MenuTitle.TextTitle(version)))

    private fun buildFooterItem() = MainMenuItem(
        identifier = MainMenuItemIdentifier.Footer,
        title = MenuTitle.EmptyTitle,
        description = MenuTitle.EmptyTitle,
        type = MenuItemType.NoAction,
        section = MainMenuSection.Footer,
    )
}
