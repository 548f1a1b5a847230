package blacklistinfo

import com.cydaza.rider.domain.user.UserBlacklistInformation
import viewstate.ViewState

/**
 * The blacklist information the screen shows, handed over by the screen that opens it.
 */
data class UserBlacklistViewState(
    val information: UserBlacklistInformation
) : ViewState
