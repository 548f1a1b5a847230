/*
 * Makes the user named in a notification the active session before the notification is handled.
 * The result tells whether that user was already current, was switched to, or has no stored
 * session.
 */
package app.notification2

import account.UserProfileGateway
import app.chatroom.ConfigureUserSessionUseCase
import logging3.loggerOf
import io.reactivex.Observable as r_2

class JourneyNotificationUserSwitcher(val getSessions: UserProfileGateway, val initializeUserSessionUseCase: ConfigureUserSessionUseCase) {
    enum class SwitchResult {
        IS_CURRENT,
        NOT_FOUND,
        SWITCHED_SUCCESSFUL
    }

    fun switchUser(userId: String): r_2<SwitchResult> {
        // When the session list is null or has no match, the result is NOT_FOUND and a warning is
        // logged. A match maps each emission of configureUserSession to SWITCHED_SUCCESSFUL.
        return if (getSessions.session?.user?.id != userId) getSessions.execute()
            ?.firstOrNull { it?.user?.id == userId }?.let { initializeUserSessionUseCase.configureUserSession(it, true) }
            ?.map { SwitchResult.SWITCHED_SUCCESSFUL }
            ?: r_2.just(SwitchResult.NOT_FOUND).also { loggerOf(this).warning("Received notification with user id $userId and could not set the user") }
        else
            r_2.just(SwitchResult.IS_CURRENT)
    }
}
