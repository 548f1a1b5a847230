/*
 * Contract exposing HelpTicketCounter values as an RxJava Observable stream.
 */
package help

import com.cydaza.rider.domain.support.HelpTicketCounter
import io.reactivex.Observable as r_2

interface TicketCounterProvider {

    fun getTicketCounter(): r_2<HelpTicketCounter>
}
