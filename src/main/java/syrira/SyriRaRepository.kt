/*
 * Implements SyriRaGateway by forwarding each download to SyriRaApi unchanged and applying the
 * provider's schedulers to the returned Completable.
 */
package syrira

import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable

import io.reactivex.Completable as b_2

class SyriRaRepository(private val api: SyriRaApi, private val threadScheduler: SchedulerProvider2) :
    SyriRaGateway {

    override fun downloadFile(journeyId: String, filePath: String): b_2 {
        return api.downloadFile(journeyId, filePath).applySchedulersCompletable(threadScheduler)
    }
}
