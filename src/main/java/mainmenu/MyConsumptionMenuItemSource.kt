package mainmenu

import app.user3.UserRepository
import com.cydaza.rider.domain.menu.MainMenuItem
import com.cydaza.rider.domain.menu.MainMenuItemIdentifier
import com.cydaza.rider.domain.menu.MainMenuItemResult
import com.cydaza.rider.domain.menu.MainMenuSection
import com.cydaza.rider.domain.menu.MenuItemType
import com.cydaza.rider.domain.menu.MenuTitle
import com.cydaza.rider.domain.user.DomainUser
import flavor.AppBuildResource
import io.reactivex.Observable
import menu.MenuDestination

class MyConsumptionMenuItemSource(
    private val userResource: UserRepository,
    private val appBuildResource: AppBuildResource
) : MenuItemSource {

    override fun load(): Observable<MainMenuItemResult> {
        // Both checks run when load is called, not on subscription, so the stream never reflects
        // later user or update changes. The version check runs only for company users, and a
        // failing user lookup throws from load itself.
        return if (isCompanyUser() && isAppVersionValid()) {
            Observable.just(MainMenuItemResult(buildMyConsumptionItem()))
        } else {
            Observable.just(MainMenuItemResult(null))
        }
    }

    private fun buildMyConsumptionItem(): MainMenuItem {
        return MainMenuItem(
            identifier = MainMenuItemIdentifier.MyConsumption,
            title = MenuTitle.EmptyTitle,
            description = MenuTitle.EmptyTitle,
            type = MenuItemType.Action(MenuDestination.MyConsumption),
            section = MainMenuSection.Main
        )
    }

    fun getUser(): DomainUser = userResource.getCurrentUserFiltered()

    fun isCompanyUser() = getUser().isCompany

    /**
     * Shown only while no forced update is required.
     */
    fun isAppVersionValid() = !appBuildResource.isUpdateRequired()
}
