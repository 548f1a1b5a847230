package app.support

import com.cydaza.rider.domain.support.HelpTicketCounter

/**
 * The API's count becomes totalRequests.
 */
internal fun HelpTicketCounterApiModel.toDomain() =
    HelpTicketCounter(
        totalRequests = count
    )
