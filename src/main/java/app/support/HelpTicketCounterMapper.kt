package app.support

import com.cydaza.rider.domain.support.HelpTicketCounter

/**
 * The API's count becomes unreadCount.
 */
internal fun HelpTicketCounterApiModel.toDomain() =
    HelpTicketCounter(
        unreadCount = count
    )
