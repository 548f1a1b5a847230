/*
 * Turns the Boolean from ShouldDisplayCheck.execute into either the Credit item or a null result,
 * then converts that to the Observable type load declares. The item never carries a notification
 * from this path.
 */
package mainmenu

import com.cydaza.rider.domain.menu.MainMenuItem
import com.cydaza.rider.domain.menu.MainMenuItemIdentifier
import com.cydaza.rider.domain.menu.MainMenuItemNotification
import com.cydaza.rider.domain.menu.MainMenuItemResult
import com.cydaza.rider.domain.menu.MainMenuSection
import com.cydaza.rider.domain.menu.MenuItemType
import com.cydaza.rider.domain.menu.MenuTitle
import menu.MenuDestination
import app.credit.usecase2.ShouldDisplayCheck
import io.reactivex.Observable as r_2

class CreditMenuItemSource(
  private val shouldDisplayCreditUseCase: ShouldDisplayCheck,
) : MenuItemSource {

  override fun load(): r_2<MainMenuItemResult> =
    shouldDisplayCreditUseCase.execute()
      .map { shouldDisplay ->
        if (shouldDisplay) {
          MainMenuItemResult(creditItem())
        } else {
          // A null item rather than an error or empty stream tells consumers the entry is hidden.
          MainMenuItemResult(null)
        }
      }.toObservable()

  /**
   * load calls this with the default, so the emitted item has no notification.
   */
  fun creditItem(notification: MainMenuItemNotification? = null) = MainMenuItem(
    identifier = MainMenuItemIdentifier.Credit,
    title = MenuTitle.EmptyTitle,
    description = MenuTitle.EmptyTitle,
    type = MenuItemType.Action(MenuDestination.Credit),
    section = MainMenuSection.Main,
    notification = notification,
  )
}
