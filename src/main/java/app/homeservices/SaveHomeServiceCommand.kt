package app.homeservices

import com.cydaza.rider.domain.homeservices.HomeService
import com.cydaza.rider.domain.homeservices.HomeServiceRepository
import scheduling.SchedulerProvider
import scheduling.applySchedulersCompletable
import io.reactivex.Completable as b_2

class SaveHomeServiceCommand(
    private val resource: HomeServiceRepository,
    private val threadScheduler: SchedulerProvider
) : HomeServiceSaver {
    /**
     * The selection is persisted inside the block passed to b_2.fromCallable, not at call time;
     * threadScheduler is then applied to it.
     */
    override fun saveHomeService(homeService: HomeService): b_2 =
        b_2.fromCallable { performSave(homeService) }.applySchedulersCompletable(threadScheduler)

    private fun performSave(homeService: HomeService) {
        resource.persistSelection(homeService)
    }
}
