/*
 * Shows the NewJourney entry only while the chips stream's latest list contains at least one
 * MenuChip.Active. Each chip list is mapped to a result with the item or a null item, and a null
 * result is emitted first.
 */
package mainmenu

import com.cydaza.rider.domain.menu.MainMenuItem
import com.cydaza.rider.domain.menu.MainMenuItemIdentifier
import com.cydaza.rider.domain.menu.MainMenuItemResult
import com.cydaza.rider.domain.menu.MainMenuSection
import com.cydaza.rider.domain.menu.MenuChip
import com.cydaza.rider.domain.menu.MenuItemType
import com.cydaza.rider.domain.menu.MenuTitle
import menu.MenuDestination
import menu2.MenuChipsSource
import io.reactivex.Observable as r_2

class NewJourneyMenuItemSource(
  private val subscribeToChipChangesUseCase: MenuChipsSource,
) : MenuItemSource {

  /**
   * startWith keeps the entry hidden until the first chip list arrives.
   */
  override fun load(): r_2<MainMenuItemResult> =
    subscribeToChipChangesUseCase.getStream().map { chips ->
      val item = newJourneyItem()
      // The item is only shown while some chip is active
      val result = MainMenuItemResult(
        if (chips.any { chip -> chip is MenuChip.Active }) item else null,
      )
      // An empty chip list makes any return false, so it also hides the item.
      result
    }.startWith(MainMenuItemResult(null))

  private fun newJourneyItem() = MainMenuItem(
    identifier = MainMenuItemIdentifier.NewJourney,
    title = MenuTitle.EmptyTitle,
    description = MenuTitle.EmptyTitle,
    type = MenuItemType.Action(MenuDestination.OrderCydaza),
    section = MainMenuSection.NewJourney,
  )
}
