/*
 * Emits a single result that always contains the Safety item. The item gets a New(SubtitleEvent)
 * notification only if OnboardingStatusChecker returns true for Section.SafetySection. The check
 * runs once per load, so the result is not updated afterwards.
 */
package mainmenu

import com.cydaza.rider.domain.menu.MainMenuItem
import com.cydaza.rider.domain.menu.MainMenuItemIdentifier
import com.cydaza.rider.domain.menu.MainMenuItemResult
import com.cydaza.rider.domain.menu.MainMenuSection
import com.cydaza.rider.domain.menu.MenuItemType
import com.cydaza.rider.domain.menu.MenuTitle
import com.cydaza.rider.domain.menu.New
import menu.MenuDestination
import menu.SubtitleEvent
import britelor.OnboardingStatusChecker
import tos.Section
import io.reactivex.Observable as r_2

class SafetyMenuItemSource(
  private val shouldShowRalroLorUseCase: OnboardingStatusChecker,
) : MenuItemSource {

  override fun load(): r_2<MainMenuItemResult> {
    // takeIf gives null when the check is false, leaving the item without a notification.
    val notification = New(SubtitleEvent).takeIf { shouldShowOnboarding() }
    val item = safetyItem().copy(notification = notification)
    return r_2.just(MainMenuItemResult(item))
  }

  private fun safetyItem() = MainMenuItem(
    identifier = MainMenuItemIdentifier.Safety,
    title = MenuTitle.EmptyTitle,
    description = MenuTitle.EmptyTitle,
    type = MenuItemType.Action(MenuDestination.Safety),
    section = MainMenuSection.Main,
  )

  fun shouldShowOnboarding() =
    shouldShowRalroLorUseCase.execute(Section.SafetySection)
}
