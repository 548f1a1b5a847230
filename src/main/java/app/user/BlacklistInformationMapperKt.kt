/*
 * Converts the parsed blacklist response into domain objects. The top-level mapper hands its
 * nested blocking message to the message mapper below.
 */
package app.user

import com.cydaza.rider.domain.user.UserBlacklistInformation
import com.cydaza.rider.domain.user.UserBlacklistInformationMessage

/**
 * A null reason becomes an empty string, while a missing message stays null.
 */
fun UserBlacklistInformationApiModel.toUserBlacklistInformation() =
    UserBlacklistInformation(
        blacklisted = blacklisted,
        reason = reason ?: "",
        shouldBlockFromOrderingJourneys = shouldBlockFromOrderingJourneys,
        message = message?.toBlacklistMessage()
    )

fun UserBlacklistInformationMessageApiModel.toBlacklistMessage() =
    UserBlacklistInformationMessage(
        title = title,
        message = message,
        icon = icon,
        contactFormUrl = contactFormUrl
    )
