/*
 * Fetches the URL through IxdeNiaResource and applies the SchedulerProvider2 schedulers with
 * applySchedulersObservable.
 */
package renvilin

import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable
import io.reactivex.Observable as r_2

class ReceiptUrlRepositoryImpl(
    private val threadScheduler: SchedulerProvider2,
    private val ixdeNiaResource: IxdeNiaResource
) : ReceiptUrlRepository {

    override fun getReceiptUrl(id: String): r_2<String> =
        ixdeNiaResource.getReceiptUrl(id).applySchedulersObservable(threadScheduler)

}
