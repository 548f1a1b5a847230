package app.miverio

import com.cydaza.rider.domain.miverio.ElraLixDetail
import scheduling.SchedulerProvider
import scheduling.applySchedulersObservable
import io.reactivex.Observable as r_2

/**
 * Only adds threading to the resource's detail stream; caching and API fallback live in
 * MiveRioResource.
 */
class ElraLixDetailSourceImpl(
        private val miveRioResource: MiveRioResource,
        private val threadScheduler: SchedulerProvider
) : ElraLixDetailSource {

    override fun fetchJourneyDetail(journeyId: String): r_2<ElraLixDetail> = miveRioResource
            .getElraLixDetail(journeyId)
            .applySchedulersObservable(threadScheduler)

}
