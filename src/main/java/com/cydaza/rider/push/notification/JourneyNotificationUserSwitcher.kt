/*
 * Makes the user named in a journey notification the active one: it compares that id with the
 * current user, rebuilds the user graph for a different known user, and reports which case
 * happened as a SwitchResult.
 */
package com.cydaza.rider.push.notification

import com.cydaza.rider.domain.log.AppLogs
import com.cydaza.rider.domain.user.usecase.GetAppUserUseCase
import com.cydaza.rider.usecase.SetupUserGraphUseCase

class JourneyNotificationUserSwitcher(private val getAppUserUseCase: GetAppUserUseCase,
                                      private val setupUserGraph: SetupUserGraphUseCase) {

  enum class SwitchResult {
    IS_CURRENT, NOT_FOUND, SWITCHED_SUCCESSFUL
  }

  fun switchToUser(userId: String): SwitchResult =
      getAppUserUseCase.getCurrentUser()!!.let { currentUser ->
        if (currentUser.id != userId) {
          getAppUserUseCase.getUserById(userId)?.let {
            setupUserGraph.execute(it)
            SwitchResult.SWITCHED_SUCCESSFUL
          } ?: SwitchResult.NOT_FOUND.also {
            AppLogs.getLogger(this).warn { "Received notification with user id $userId and could not set the user" }
          }
        } else SwitchResult.IS_CURRENT
      }
}
