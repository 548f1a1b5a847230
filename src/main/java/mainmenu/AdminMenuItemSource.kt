/*
 * Emits a single result for the Admin entry, or a null item when AppBuildResource reports a
 * production build, so the entry only appears in non-production builds.
 */
package mainmenu

import com.cydaza.rider.domain.menu.MainMenuItem
import com.cydaza.rider.domain.menu.MainMenuItemIdentifier
import com.cydaza.rider.domain.menu.MainMenuItemResult
import com.cydaza.rider.domain.menu.MainMenuSection
import com.cydaza.rider.domain.menu.MenuItemType
import com.cydaza.rider.domain.menu.MenuTitle
import flavor.AppBuildResource
import menu.MenuDestination
import io.reactivex.Observable as r_2

class AdminMenuItemSource(private val appBuildResource: AppBuildResource) : MenuItemSource {

  override fun load(): r_2<MainMenuItemResult> {
    // takeUnless turns the item into null when shouldHideAdmin is true.
    val item = adminItem().takeUnless { shouldHideAdmin() }
    // just emits this one value and completes, so the entry is decided once per load.
    return r_2.just(MainMenuItemResult(item))
  }

  private fun adminItem() = MainMenuItem(
    identifier = MainMenuItemIdentifier.Admin,
    title = MenuTitle.EmptyTitle,
    description = MenuTitle.EmptyTitle,
    type = MenuItemType.Action(MenuDestination.Admin),
    section = MainMenuSection.Admin,
  )

  fun shouldHideAdmin() = appBuildResource.isProduction()
}
