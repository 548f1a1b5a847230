/*
 * Grants ordering for others only when both the remote setting and the current user's flag allow
 * it.
 */
package journey.creation

import account.CurrentUserRepository
import app.remotesettings2.RemoteSettingKey
import app.remotesettings2.RemoteSettingsRepository

class CanOrderForOthersChecker(
  private val getCurrentUserUseCase: CurrentUserRepository,
  private val remoteSettings: RemoteSettingsRepository
) : CanOrderForOthersCondition {

  override fun invoke(): Boolean {
    val canRequestForOther = remoteSettings.getBooleanSetting(RemoteSettingKey.REQUEST_FOR_OTHER)
    val currentUser = getCurrentUserUseCase.getCurrentUser()

    // Both values are read before the check. A false or null user flag gives false.
    return canRequestForOther && currentUser.canOrderForOthers == true
  }
}
