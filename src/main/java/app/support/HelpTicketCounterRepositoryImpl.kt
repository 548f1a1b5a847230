/*
 * Serves the help ticket counter by mapping each API response to the domain HelpTicketCounter.
 */
package app.support

import com.cydaza.rider.data.support.ticket.HelpTicketCounterApiClientDefinition
import com.cydaza.rider.domain.support.HelpTicketCounter
import help.TicketCounterProvider
import io.reactivex.Observable as r_2

internal class HelpTicketCounterRepositoryImpl(
    private val api: HelpTicketCounterApiClientDefinition
) : TicketCounterProvider {

    override fun getTicketCounter(): r_2<HelpTicketCounter> =
        api.getTicketCounter().map { it.toDomain() }
}
