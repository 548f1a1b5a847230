/*
 * Exposes the help ticket counter as a stream. The stream first emits the cached counter, with the
 * remote API as fallback, and then any counters pushed through a shared subject. refresh only
 * clears the cache entries; it emits nothing to current observers.
 */
package app.help2

import app.cache.ReactiveCache
import app.cache.withFallbackItem
import app.cache.withKey
import app.disposal.RxSubject
import app.disposal.RxSubjectWrapper
import com.cydaza.rider.domain.support.HelpTicketCounter
import help.TicketCounterProvider
import io.reactivex.Completable
import io.reactivex.Observable

class HelpTicketCounterResourceImpl(
    private val api: TicketCounterProvider,
    private val repository: ReactiveCache<String, HelpTicketCounter>
) : TicketCounterResource {

    private val ticketCounterSubject: RxSubject<HelpTicketCounter> = RxSubjectWrapper.create()

    /**
     * This is a getter, so each access builds a new API observable instead of reusing one.
     */
    private val remoteTicketCounter: Observable<HelpTicketCounter> get() = api.getTicketCounter()
    /**
     * The cache is read under the fixed key help_ticket_counter.
     */
    private val cachedOrRemoteCounter: Observable<HelpTicketCounter> get() = repository.withKey("help_ticket_counter").withFallbackItem(remoteTicketCounter)

    override fun refresh(): Completable = repository.deleteAllRx()

    override fun observeCounter(): Observable<HelpTicketCounter> {
        // startWith makes each new subscriber receive the cached-or-remote items before subject
        // items. doOnNext forwards those items into the subject, so subscribers that are already
        // listening also receive them.
        return ticketCounterSubject.asObservable().startWith(cachedOrRemoteCounter.doOnNext { counter -> ticketCounterSubject.onNext(counter) })
    }
}
