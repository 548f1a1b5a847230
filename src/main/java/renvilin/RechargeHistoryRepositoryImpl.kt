/*
 * Passes the page number unchanged to IxdeNiaResource and applies the SchedulerProvider2
 * schedulers, so callers get the threading configured there.
 */
package renvilin

import app.balance.BalanceHistoryData
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable
import io.reactivex.Observable as r_2

class RechargeHistoryRepositoryImpl(
    private val ixdeNiaResource: IxdeNiaResource,
    private val threadScheduler: SchedulerProvider2,
) : RechargeHistoryRepository {

    override fun getRechargeHistory(page: Int): r_2<BalanceHistoryData> =
        ixdeNiaResource.getRechargeHistory(page).applySchedulersObservable(threadScheduler)

}
