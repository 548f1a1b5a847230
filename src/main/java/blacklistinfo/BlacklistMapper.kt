/*
 * Copies the blacklist message's title, message and icon unchanged into the screen's display
 * state.
 */
package blacklistinfo

import com.cydaza.rider.domain.user.UserBlacklistInformationMessage

fun UserBlacklistInformationMessage.toState(): UserBlacklistInformationState {
    return UserBlacklistInformationState(
        title = this.title,
        message = this.message,
        icon = this.icon
    )
}
