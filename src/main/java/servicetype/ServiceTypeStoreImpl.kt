/*
 * Keeps two subjects, one for selected and one for available service types, each created through
 * createDefault2 with NoService. select pushes onto the selected subject and deselect pushes onto
 * the available subject. Both observe methods read their subject on the injected schedulers.
 */
package servicetype

import app.disposal.RxSubject
import app.disposal.RxSubjectWrapper
import io.reactivex.Observable
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable

class ServiceTypeStoreImpl(private val threadScheduler: SchedulerProvider2) : ServiceTypeStore {

    override fun observeAvailable(): Observable<ServiceType> =
        availableSubject.asObservable()
            .applySchedulersObservable(threadScheduler)

    override fun select(item: ServiceType) {
        selectedSubject.onNext(item)
    }

    /**
     * deselect leaves the selected stream untouched and only emits the item on the available
     * stream.
     */
    override fun deselect(item: ServiceType) {
        availableSubject.onNext(item)
    }

    override fun observeSelected(): Observable<ServiceType> =
        selectedSubject.asObservable()
            .applySchedulersObservable(threadScheduler)

    private val availableSubject: RxSubject<ServiceType> =
        RxSubjectWrapper.createDefault2(ServiceType.NoService)

    private val selectedSubject: RxSubject<ServiceType> =
        RxSubjectWrapper.createDefault2(ServiceType.NoService)
}
