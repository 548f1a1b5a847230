/*
 * Contract for one page of recharge history as an Observable.
 */
package renvilin

import app.balance.BalanceHistoryData
import io.reactivex.Observable as r_2

interface RechargeHistoryRepository {

    fun getRechargeHistory(page: Int): r_2<BalanceHistoryData>

}
