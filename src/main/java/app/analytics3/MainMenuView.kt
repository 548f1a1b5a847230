/*
 * Defines the screen contract that the presenter drives for loading, menu rendering,
 * account-switch progress and the change-account confirmation.
 */
package app.analytics3

import app.menu.model.MainMenuHeaderInfo
import app.menu.model.MenuItem2
import app.menu2.MenuSection2
import app.ui.base.StatefulView
import kotlinx.collections.immutable.ImmutableList

interface MainMenuView: StatefulView{
    fun hideSwitchingProgress()
    fun showLoading()
    fun setSwitchingAccount(isSwitchingAccount: Boolean)
    fun hideLoading()
    /**
     * Receives the account rows other than the current user, each with its own loading flag.
     */
    fun showAccounts(items: ImmutableList<MenuItem2.AccountItem>)
    fun showMenu(
        headerInfo: MainMenuHeaderInfo,
        otherAccounts: List<MenuItem2.AccountItem>,
        menuItems: List<MenuSection2>
    )

    fun showMenuError()
    fun showChangeAccountConfirmation(accountItem: MenuItem2.AccountItem)
}
