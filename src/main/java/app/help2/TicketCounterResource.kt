package app.help2

import com.cydaza.rider.domain.support.HelpTicketCounter
import io.reactivex.Completable
import io.reactivex.Observable

interface TicketCounterResource {

    /** Clears the stored counter so the next observer loads it again. */
    fun refresh(): Completable

    fun observeCounter(): Observable<HelpTicketCounter>
}
