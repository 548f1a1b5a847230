/*
 * Reads the WORK_PROFILE remote setting once per load. When it is off, a single null result is
 * emitted. When it is on, the user stream is filtered to changes in work-profile state. Each
 * remaining user maps to the WorkProfile item, or to a null item when the user has no work profile
 * and is not eligible.
 */
package mainmenu

import com.cydaza.rider.domain.menu.MainMenuItem
import com.cydaza.rider.domain.menu.MainMenuItemIdentifier
import com.cydaza.rider.domain.menu.MainMenuItemResult
import com.cydaza.rider.domain.menu.MainMenuSection
import com.cydaza.rider.domain.menu.MenuItemType
import com.cydaza.rider.domain.menu.MenuTitle
import com.cydaza.rider.domain.user.DomainUser
import menu.MenuDestination
import app.remotesettings2.RemoteSettingKey
import app.remotesettings2.RemoteSettingsReader
import app.user3.UserResource
import io.reactivex.Observable as r_2

class WorkProfileMenuItemSource(
  private val userResource: UserResource,
  private val remoteSettingsUseCase: RemoteSettingsReader,
) : MenuItemSource {

  override fun load(): r_2<MainMenuItemResult> {
    return if (isRemoteWorkProfileEnabled()) {
      // A setting change after load is not picked up until load is called again.
      userResource.fetchUserOrCurrent()
        .distinctUntilChanged { old, new -> hasSameWorkProfileState(old, new) }
        .map { currentUser ->
          val item = if (currentUser.hasWorkProfile || currentUser.isEligibleForWorkProfile == true) {
            // Eligibility is compared with == true, so only an explicit true value counts and null
            // means not eligible.
            workProfileItem()
          } else {
            null
          }
          MainMenuItemResult(item)
        }
    } else {
      r_2.just(MainMenuItemResult(null))
    }
  }

  private fun workProfileItem() = MainMenuItem(
    identifier = MainMenuItemIdentifier.WorkProfile,
    title = MenuTitle.EmptyTitle,
    description = MenuTitle.EmptyTitle,
    type = MenuItemType.Action(MenuDestination.OpenWorkProfile),
    section = MainMenuSection.Main,
  )

  fun isRemoteWorkProfileEnabled(): Boolean {
    return remoteSettingsUseCase.getBooleanSetting(RemoteSettingKey.WORK_PROFILE)
  }

  /**
   * Both fields must match to skip an emission; a change in either one produces a new result.
   */
  private fun hasSameWorkProfileState(old: DomainUser, new: DomainUser) =
    new.hasWorkProfile == old.hasWorkProfile &&
      new.isEligibleForWorkProfile == old.isEligibleForWorkProfile
}
