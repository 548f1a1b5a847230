/*
 * Returns the connection service's ConnectionState stream with the injected SchedulerProvider2
 * applied; each execute call builds a new chain.
 */
package connectivity

import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable
import io.reactivex.Observable

internal class ObserveConnectionUseCaseImpl(
    private val connectionService: ConnectionService2,
    private val threadScheduler: SchedulerProvider2
) : ObserveConnectionUseCase {
    override fun execute(): Observable<ConnectionState> {
        return connectionService.observeConnection().applySchedulersObservable(threadScheduler)
    }
}
