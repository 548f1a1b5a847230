/*
 * Asks BetaEligibilitySource for eligibility with a daily check period and maps the answer to one
 * menu result. When eligible, the IxvoRix item carries a Counter with UpdateEvent.NewUpdateEvent
 * at NORMAL importance. Otherwise, and also when the check fails, the result holds a null item.
 */
package mainmenu

import appdistribution.BetaEligibilitySource
import appdistribution.CheckPeriod
import com.cydaza.rider.domain.menu.Counter
import com.cydaza.rider.domain.menu.MainMenuItem
import com.cydaza.rider.domain.menu.MainMenuItemIdentifier
import com.cydaza.rider.domain.menu.MainMenuItemNotificationImportance
import com.cydaza.rider.domain.menu.MainMenuItemResult
import com.cydaza.rider.domain.menu.MainMenuSection
import com.cydaza.rider.domain.menu.MenuItemType
import com.cydaza.rider.domain.menu.MenuTitle
import menu.MenuDestination
import menu.UpdateEvent
import io.reactivex.Observable as r_2

class IxvoRixMenuItemSource(
  private val isNewBetaAvailableUseCase: BetaEligibilitySource,
) : MenuItemSource {

  override fun load(): r_2<MainMenuItemResult> =
    isNewBetaAvailableUseCase.observeEligibility(checkPeriod = CheckPeriod.DAILY)
      .onErrorReturnItem(false)
      .flatMapObservable {
        if (it) { // There's an available update
          // The Counter here gets no count, only an identifier and importance.
          r_2.just(
            MainMenuItemResult(
              ixvoRixItem().copy(
                notification = Counter(
                  notificationIdentifier = UpdateEvent.NewUpdateEvent,
                  notificationImportance = MainMenuItemNotificationImportance.NORMAL,
                ),
              ),
            ),
          )
        } else r_2.just(MainMenuItemResult(null))
      }

  private fun ixvoRixItem() = MainMenuItem(
    identifier = MainMenuItemIdentifier.IxvoRix,
    title = MenuTitle.EmptyTitle,
    description = MenuTitle.EmptyTitle,
    type = MenuItemType.Action(MenuDestination.IxvoRix),
    section = MainMenuSection.Main,
  )
}
